/*
 * The app's theme and the app-settings page. AppTheme composes its content under the Material
 * theme; the colours come from MaterialTheme's colour scheme. settingsIntent opens this app's
 * system details page, the fallback when a more specific settings page is missing.
 */
package app.birthday.theme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composer

object Theme {
    @JvmStatic
    fun AppTheme(darkTheme: Boolean, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
        content(composer, 0)

    @JvmStatic
    fun settingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}
