/*
 * Renders the settings screen body as a fixed series of sections: reminder permission diagnosis,
 * ring duration, backup, restore, language, avatar style, app password, reminder tests, sharing
 * the app and the privacy options.
 * SettingsPageContent receives current values, callbacks and caller-owned MutableState holders
 * through its constructor, and its invoke emits the composables into the caller's column. User
 * choices leave through the callbacks. The message and password states are read here and also
 * handed to the action objects built here, so the caller and those actions share them. Permission
 * rows are read again each time the lifecycle owner resumes, so a grant made in system settings
 * shows up on return.
 */
package app.birthday.ui

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material.icons.filled.UploadFile
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.birthday.permission.PermissionKind
import app.birthday.permission.PermissionRequest
import com.pelralin.birthday.R

/**
 * Holds everything one render needs. Plain values such as ringSeconds, currentLanguage and
 * selectedAvatarStyle are snapshots, so a change only appears once the caller supplies a new
 * instance. The MutableState parameters are read inside composition, so a write to them from
 * anywhere recomposes the parts that show them.
 */
internal class SettingsPageContent(
    private val ringSeconds: Int,
    private val context: Context,
    private val onRingDurationChange: (Int) -> Unit,
    private val backupEnabled: Boolean,
    private val onProRequired: () -> Unit,
    private val backupLauncher: ActivityResultLauncher<*>,
    private val restoreLauncher: ActivityResultLauncher<*>,
    private val showRestart: Boolean,
    private val onRestart: () -> Unit,
    private val onPasswordSave: (String) -> Unit,
    private val cancelPasswordMsg: String,
    private val passwordSetMsg: String,
    private val backupMessage: MutableState<String>,
    private val backupError: MutableState<Boolean>,
    private val restoreMessage: MutableState<String>,
    private val restoreError: MutableState<Boolean>,
    private val currentLanguage: String,
    private val onLanguageSelect: (String) -> Unit,
    private val selectedAvatarStyle: String,
    private val onAvatarStyleSelect: (String) -> Unit,
    private val passwordText: MutableState<String>,
    private val passwordMessage: MutableState<String>
) {
    /**
     * Emits every section top to bottom with no layout of its own, so all spacing between sections
     * comes from the spacers and dividers placed here.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
            Text(
                stringResource(R.string.s358_提醒诊断),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
            Text(
                stringResource(R.string.s359_诊断说明),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.height(8.dp))

            // 回到前台时计数加一，使下面的权限状态重新读取
            val recheckCount = remember { mutableIntStateOf(0) }
            val lifecycleOwner = LocalLifecycleOwner.current
            // Registers the observer once per lifecycle owner and removes it in onDispose. Without
            // the removal, a left composition would keep bumping a stale counter, and a changed
            // owner would leave the old observer attached.
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // Adding an observer to a lifecycle that is already resumed replays
                        // ON_RESUME, so the count normally goes from 0 to 1 right after first
                        // display. After that it only rises when the screen comes back to the
                        // foreground, for example after a permission screen.
                        recheckCount.intValue++
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            // Labels and status words are resolved here in composition because the remember
            // calculation below disallows composable calls such as stringResource.
            val permissionLabels = mapOf(
                PermissionKind.NOTIFICATIONS to stringResource(R.string.s360_通知权限),
                PermissionKind.EXACT_ALARM to stringResource(R.string.s361_精确闹钟),
                PermissionKind.FULL_SCREEN_INTENT to stringResource(R.string.s362_全屏闹铃),
                PermissionKind.BATTERY_OPTIMIZATION to stringResource(R.string.s363_电池优化白名单)
            )
            val ok = stringResource(R.string.s364_正常)
            val needAuth = stringResource(R.string.s365_需授权)
            // 计数变化时才重新读取权限状态
            val recheck = recheckCount.intValue

            // Recomputed only when recheck changes, so ordinary recompositions such as slider
            // drags do not query the system services again. Each check counts as granted below the
            // OS level that introduced it: notifications below API 33, exact alarms below 31 and
            // full-screen intents below 34. Battery optimization exemption is queried on every
            // level. The list order fixes the row order on screen.
            val permissionStatus = remember(recheck) {
                val notifyGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED else true
                val alarmGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms() else true
                val fsiGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).canUseFullScreenIntent() else true
                val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                val batteryGranted = pm.isIgnoringBatteryOptimizations(context.packageName)
                listOf(
                    PermissionRequest(PermissionKind.NOTIFICATIONS, notifyGranted),
                    PermissionRequest(PermissionKind.EXACT_ALARM, alarmGranted),
                    PermissionRequest(PermissionKind.FULL_SCREEN_INTENT, fsiGranted),
                    PermissionRequest(PermissionKind.BATTERY_OPTIMIZATION, batteryGranted)
                )
            }
            permissionStatus.forEach { status ->
                val kind = status.kind
                val granted = status.granted
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                    // The weight pushes the status text and any button to the right edge. A kind
                    // with no entry in permissionLabels would get a blank label.
                    Text(permissionLabels[kind] ?: "", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                    Text(
                        if (granted) ok else needAuth,
                        color = if (granted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The fix button appears only on denied rows, so a fully granted device shows
                    // just labels and status words.
                    if (!granted) {
                        // The remembered lambda passes this row's status to openPermissionSettings
                        // and is rebuilt when context or status changes.
                        val fixAction = remember(context, status) { { openPermissionSettings(context, status) } }
                        TextButton(onClick = fixAction) {
                            Text(stringResource(R.string.s366_去授权))
                        }
                    }
                }
            }

            Text(stringResource(R.string.s383_响铃时长), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(
                stringResource(R.string.s384_响铃时长说明),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.height(4.dp))
            // Local slider state starts at ringSeconds and is reset whenever the caller passes a
            // different ringSeconds. Between resets it follows the thumb without reporting each
            // move.
            val sliderPosition = remember(ringSeconds) { mutableFloatStateOf(ringSeconds.toFloat()) }
            val sec = sliderPosition.value.toInt()
            // Worked cases: 75 seconds is over 60 with remainder 15, so s387 gets 1 and 15. 120
            // has no remainder, so s386 gets 2. Exactly 60 also takes the minutes branch with 1.
            // 45 falls to s385 with 45.
            val durationText = when {
                sec > 60 && sec % 60 != 0 -> context.getString(R.string.s387_分秒, sec / 60, sec % 60)
                sec >= 60 -> context.getString(R.string.s386_分钟, sec / 60)
                else      -> context.getString(R.string.s385_秒, sec)
            }
            Text(
                durationText,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.primary
            )
            // The range 15..600 with 38 steps gives 40 stops, 15 seconds apart (585 / 39 = 15):
            // 15, 30, 45 and so on up to 600. Stops are whole numbers, so toInt loses nothing.
            Slider(
                value = sliderPosition.value,
                onValueChange = remember(sliderPosition) {
                    {
                        sliderPosition.value = it
                    }
                },
                valueRange = 15f..600f,
                steps = 38,
                onValueChangeFinished = remember(onRingDurationChange, sliderPosition) {
                    {
                        // Reports once, when the drag or tap ends, truncated to whole seconds. The
                        // caller therefore receives a single value instead of one per movement.
                        onRingDurationChange(sliderPosition.value.toInt())
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )

            HorizontalDivider(Modifier.padding(vertical = 16.dp))
            Text(
                stringResource(R.string.s277_数据备份),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
            Text(
                stringResource(R.string.s278_选择保存位置),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.height(8.dp))
            // The backup and restore buttons both build ActionLambda from the same backupEnabled
            // flag and onProRequired callback. Only the launcher and the trailing argument differ:
            // 0 here and 1 for restore.
            Button(
                onClick = remember(backupEnabled, onProRequired, backupLauncher) {
                    ActionLambda(backupEnabled, onProRequired, backupLauncher, 0)
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Icon(Icons.Default.UploadFile, null)
                Spacer(Modifier.width(4.dp))
                Text(stringResource(R.string.s279_备份到文件))
            }
            // The status line appears only once something writes a non-empty backupMessage, and
            // backupError selects the error color instead of primary.
            if (backupMessage.value.isNotEmpty()) {
                Text(
                    backupMessage.value,
                    color = if (backupError.value) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            HorizontalDivider(Modifier.padding(vertical = 16.dp))
            Text(
                stringResource(R.string.s280_数据恢复),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
            Text(
                stringResource(R.string.s281_选择备份文件),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.height(8.dp))
            // Keyed on restoreLauncher rather than backupLauncher, so each button keeps its own
            // remembered action while sharing the flag and callback.
            Button(
                onClick = remember(backupEnabled, onProRequired, restoreLauncher) {
                    ActionLambda(backupEnabled, onProRequired, restoreLauncher, 1)
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Icon(Icons.Default.Download, null)
                Spacer(Modifier.width(4.dp))
                Text(stringResource(R.string.s282_从文件恢复))
            }
            // Same rule as the backup message: hidden while empty, error color only while
            // restoreError is true.
            if (restoreMessage.value.isNotEmpty()) {
                Text(
                    restoreMessage.value,
                    color = if (restoreError.value) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            HorizontalDivider(Modifier.padding(vertical = 16.dp))
            // 语言设置
            Text(
                stringResource(R.string.s293_语言设置),
                style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold
            )
            Text(stringResource(R.string.s294_选择应用界面), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(Modifier.height(8.dp))
            // Each pair links the code handed to onLanguageSelect to its label resource. A radio
            // shows as selected only when currentLanguage equals a code exactly, so a value
            // outside this list leaves every radio unselected.
            val languages = listOf(
                "system" to R.string.s295_跟随系统,
                "zh-CN" to R.string.s296_简体中文,
                "zh-TW" to R.string.s297_繁体中文,
                "en" to R.string.s298_英文,
                "ja" to R.string.s406_日语,
                "ko" to R.string.s407_韩语
            )
            languages.forEach { (code, labelRes) ->
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                    // Remembered per code, so each row keeps its own click lambda across
                    // recompositions.
                    RadioButton(selected = currentLanguage == code, onClick = remember(onLanguageSelect, code) { { onLanguageSelect(code) } })
                    Text(stringResource(labelRes))
                }
            }
            // The restart hint is always shown. The restart button below is shown only while
            // showRestart is true, and its click goes straight to onRestart.
            Text(stringResource(R.string.s299_重启生效), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.outline)
            if (showRestart) {
                Spacer(Modifier.height(8.dp))
                OutlinedButton(onClick = onRestart, modifier = Modifier.fillMaxWidth()) {
                    Icon(Icons.Default.RestartAlt, null)
                    Spacer(Modifier.width(4.dp))
                    Text(stringResource(R.string.s300_重启应用))
                }
            }

            // 头像风格
            HorizontalDivider(Modifier.padding(vertical = 16.dp))
            Text(
                stringResource(R.string.s283_头像风格),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
            Text(
                stringResource(R.string.s284_选择列表中生),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.height(8.dp))
            SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                // One segment per option. Selection compares selectedAvatarStyle with each
                // styleKey, and a click passes that key to onAvatarStyleSelect.
                val avatarStyles = AvatarStyleOptions()
                avatarStyles.forEachIndexed { index, (styleKey, labelRes) ->
                    SegmentedButton(
                        selected = selectedAvatarStyle == styleKey,
                        onClick = remember(onAvatarStyleSelect, styleKey) { { onAvatarStyleSelect(styleKey) } },
                        shape = SegmentedButtonDefaults.itemShape(index = index, count = avatarStyles.size)
                    ) {
                        Text(stringResource(labelRes))
                    }
                }
            }

            // 程序密码
            HorizontalDivider(Modifier.padding(vertical = 16.dp))
            Text(
                stringResource(R.string.s287_程序密码),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
            Text(
                stringResource(R.string.s288_设置后启动应),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.height(8.dp))
            // The field edits the caller-owned passwordText directly, so the typed text is shared
            // with the caller and with the save action. PasswordVisualTransformation only masks
            // what is displayed; the stored text is unchanged.
            OutlinedTextField(
                value = passwordText.value,
                onValueChange = { passwordText.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.s289_新密码)) },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true
            )
            Spacer(Modifier.height(8.dp))
            Button(
                onClick = remember(
                    onPasswordSave,
                    cancelPasswordMsg,
                    passwordSetMsg
                ) {
                    // The action receives the passwordText and passwordMessage holders rather than
                    // their current values. Anything it reads from them at click time is therefore
                    // current, even though the action is remembered only on onPasswordSave,
                    // cancelPasswordMsg and passwordSetMsg.
                    StateActionLambda(
                        onPasswordSave,
                        cancelPasswordMsg,
                        passwordSetMsg,
                        passwordText,
                        passwordMessage
                    )
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.对调_保存密码))
            }
            // Unlike the backup and restore messages, this one has no error flag and is always
            // drawn in the primary color.
            if (passwordMessage.value.isNotEmpty()) {
                Text(
                    passwordMessage.value,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // --- 测试提醒 ---
            HorizontalDivider(Modifier.padding(vertical = 16.dp))
            Text(
                stringResource(R.string.s372_提醒测试),
                style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold
            )
            Text(
                stringResource(R.string.s373_测试说明),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.height(8.dp))
            // The two test buttons run TestActionTask built from context with 2 (test
            // notification) and 3 (test alarm). Each is remembered per context, so a new context
            // produces a new action.
            val testNotificationAction = remember(context) { TestActionTask(context, 2) }
            Button(onClick = testNotificationAction, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.s374_后弹出))
            }
            Spacer(Modifier.height(8.dp))
            val testFullScreenAction = remember(context) { TestActionTask(context, 3) }
            OutlinedButton(onClick = testFullScreenAction, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.s375_全屏闹铃))
            }
            Spacer(Modifier.height(8.dp))
            // TestActionTask 0 shares the app and 1 opens the consent privacy options form.
            val shareAction = remember(context) { TestActionTask(context, 0) }
            OutlinedButton(onClick = shareAction, modifier = Modifier.fillMaxWidth(), content = SettingsButtonLabels.shareAppLabel)
            Spacer(Modifier.height(8.dp))
            val privacyAction = remember(context) { TestActionTask(context, 1) }
            OutlinedButton(onClick = privacyAction, modifier = Modifier.fillMaxWidth()) { ButtonTextLambda(16)(this, currentComposer, 0) }
            Spacer(Modifier.height(8.dp))
            // Remembered with no keys, so the same StopRingingAction(26) instance serves every
            // recomposition for as long as this content stays composed.
            val closeAction = remember { StopRingingAction(26) }
            TextButton(onClick = closeAction, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.s376_关闭))
            }
    }
}
