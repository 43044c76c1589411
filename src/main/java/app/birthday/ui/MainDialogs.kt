/*
 * Provides the main screen's Material 3 prompts: four dialogs that share one layout, and a banner
 * shown while an alarm rings. The dialogs hold no state, so the caller decides when each one is
 * shown. The outlined dismiss button and any outside tap or back press all reach the same
 * onDismiss, which must hide the dialog. onConfirm only reports the choice; opening any setting is
 * left to the caller.
 */
package app.birthday.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.R

/**
 * Holds no fields, so it only groups the composables under one name and keeps nothing between
 * calls.
 */
object MainDialogs {

    /**
     * Judging by its string resource names, this is the lock-screen pop-up prompt. The title is
     * bold, and the confirm button uses the primary and onPrimary colour pair.
     */
    @Composable
    fun FsiPermissionDialog(
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // onDismissRequest fires on back press or an outside tap, so a gesture dismissal behaves
        // exactly like pressing the outlined button.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = {
                Text(stringResource(R.string.s264_锁屏弹窗授权提醒), fontWeight = FontWeight.Bold)
            },
            text = {
                Text(stringResource(R.string.s265_未开锁屏弹窗))
            },
            confirmButton = {
                Button(
                    onClick = onConfirm,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    )
                ) { Text(stringResource(R.string.s266_去开启弹窗吧)) }
            },
            dismissButton = {
                OutlinedButton(
                    onClick = onDismiss,
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = MaterialTheme.colorScheme.onSurfaceVariant
                    ),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
                ) { Text(stringResource(R.string.s052_暂不开启)) }
            }
        )
    }

    /**
     * Has the same layout as FsiPermissionDialog and differs only in its three string resources,
     * so a styling change has to be made in all four dialogs alike.
     */
    @Composable
    fun ExactAlarmDialog(
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = {
                Text(stringResource(R.string.s199_精准闹钟授权提醒), fontWeight = FontWeight.Bold)
            },
            text = {
                Text(stringResource(R.string.s262_未开精准闹钟))
            },
            confirmButton = {
                Button(
                    onClick = onConfirm,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    )
                ) { Text(stringResource(R.string.s267_去开启闹铃吧)) }
            },
            dismissButton = {
                OutlinedButton(
                    onClick = onDismiss,
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = MaterialTheme.colorScheme.onSurfaceVariant
                    ),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
                ) { Text(stringResource(R.string.s052_暂不开启)) }
            }
        )
    }

    /**
     * Its dismiss label reuses s052_暂不开启, like every other dialog here, so rewording that resource
     * changes every dismiss button at once.
     */
    @Composable
    fun BatteryOptimizationDialog(
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = {
                Text(stringResource(R.string.s112_省电优化提示), fontWeight = FontWeight.Bold)
            },
            text = {
                Text(stringResource(R.string.s263_未取消省电优化))
            },
            confirmButton = {
                Button(
                    onClick = onConfirm,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    )
                ) { Text(stringResource(R.string.s268_去取消省电吧)) }
            },
            dismissButton = {
                OutlinedButton(
                    onClick = onDismiss,
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = MaterialTheme.colorScheme.onSurfaceVariant
                    ),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
                ) { Text(stringResource(R.string.s052_暂不开启)) }
            }
        )
    }

    /**
     * Unlike the dialogs, this is a non-modal strip with nothing to click, and the caller places
     * it through modifier.
     */
    @Composable
    fun AlarmRingingBanner(
        modifier: Modifier,
    ) {
        // fillMaxWidth comes before padding, so the surface is inset 16dp on each side and ends up
        // 32dp narrower than its parent. The errorContainer colour makes it stand out from
        // ordinary content.
        Surface(
            modifier = modifier.fillMaxWidth().padding(16.dp),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.errorContainer,
            tonalElevation = 6.dp
        ) {
            Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the text the row's remaining width, so long text wraps inside
                // the row instead of pushing past it.
                Text(stringResource(R.string.s131_闹铃正在响), color = MaterialTheme.colorScheme.onErrorContainer, modifier = Modifier.weight(1f))
            }
        }
    }

    /**
     * Unlike the other dialogs, it renders the body text in bold as well as the title.
     */
    @Composable
    fun NotifyPermissionDialog(
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = {
                Text(stringResource(R.string.s070_开启通知权限吧), fontWeight = FontWeight.Bold)
            },
            text = {
                Text(stringResource(R.string.s071_没有授予后台运行和状态栏), fontWeight = FontWeight.Bold)
            },
            confirmButton = {
                Button(
                    onClick = onConfirm,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    )
                ) { Text(stringResource(R.string.s072_去授予权限)) }
            },
            dismissButton = {
                OutlinedButton(
                    onClick = onDismiss,
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = MaterialTheme.colorScheme.onSurfaceVariant
                    ),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
                ) { Text(stringResource(R.string.s052_暂不开启)) }
            }
        )
    }

    // Compiled forms (explicit composer and change flags) under the names MainActivityContent and the
    // restart wrappers call.
    @JvmStatic
    fun fsiPermissionDialog(onConfirm: () -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int) =
        FsiPermissionDialog({ onConfirm() }, { onDismiss() })

    @JvmStatic
    fun exactAlarmDialog(onConfirm: () -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int) =
        ExactAlarmDialog({ onConfirm() }, { onDismiss() })

    @JvmStatic
    fun batteryOptimizationDialog(onConfirm: () -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int) =
        BatteryOptimizationDialog({ onConfirm() }, { onDismiss() })

    @JvmStatic
    fun notifyPermissionDialog(onConfirm: () -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int) =
        NotifyPermissionDialog({ onConfirm() }, { onDismiss() })

    @JvmStatic
    fun alarmRingingBanner(modifier: Modifier, composer: Composer, changed: Int) = AlarmRingingBanner(modifier)
}
