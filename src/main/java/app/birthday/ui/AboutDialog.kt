/*
 * Shows a full-screen About page whose back action calls onDismiss, listing the app name, the
 * installed version and three fixed notes from string resources. The version is read from
 * PackageManager once and kept with remember while the page stays in composition, so
 * recompositions do not query it again.
 */
package app.birthday.ui

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.R
import ui.components.FullScreenPage

/**
 * 展示关于对话框。
 *
 * @param onDismiss 当对话框被取消时的回调。
 */
@Composable
fun AboutDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current

    // 获取真实版本号。
    val versionName = remember {
        try {
            // Android 13 (TIRAMISU) and later take a PackageInfoFlags object, and earlier releases
            // take an int; both calls pass no flags.
            val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0)
            }
            // A null versionName, or any exception from the lookup such as NameNotFoundException,
            // falls back to "1.0", so the page always has a version to show.
            packageInfo.versionName ?: "1.0"
        } catch (e: Exception) {
            "1.0"
        }
    }

    FullScreenPage(
        title = stringResource(R.string.s001_关于),
        onDismiss = onDismiss
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            Text(stringResource(R.string.app_name))
            // The version string resource is formatted with versionName, for example with "1.0"
            // when the lookup failed.
            Text(stringResource(R.string.version, versionName))
            Spacer(modifier = Modifier.height(8.dp))
            Text(stringResource(R.string.about_data_sync))
            Spacer(modifier = Modifier.height(8.dp))
            Text(stringResource(R.string.about_reminder_listing))
            Spacer(modifier = Modifier.height(8.dp))
            Text(stringResource(R.string.about_center_anniversary))
        }
    }
}
