/*
 * Checks, once per screen state, which system settings may block reminders and raises a warning
 * flag for each problem it finds. The flags are Compose states owned by the caller, and this code
 * only ever sets them to true, never back to false. Checks that depend on newer APIs are skipped
 * on older releases.
 */
package app.birthday.ui

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.compose.runtime.MutableState
import com.pelralin.birthday.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

class PermissionStatusTask(
    private val activity: MainActivity,
    private val viewModel: BirthdayViewModel,
    private val permissionsChecked: MutableState<Boolean>,
    private val batteryOptimizationWarning: MutableState<Boolean>,
    private val exactAlarmWarning: MutableState<Boolean>,
    private val notificationBlockedPermanently: MutableState<Boolean>,
    private val fullScreenIntentWarning: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    // Started as MainActivityContent's LaunchedEffect block.
    override suspend fun invoke(scope: CoroutineScope) = checkPermissionsJob()

    suspend fun checkPermissionsJob() {
        if (permissionsChecked.value) { return }
        // The flag is set before the checks run, so later calls return at once.
        permissionsChecked.value = true

        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!powerManager.isIgnoringBatteryOptimizations(activity.packageName)) {
            batteryOptimizationWarning.value = true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmMgr = activity.getSystemService(AlarmManager::class.java)
            if (alarmMgr != null && !alarmMgr.canScheduleExactAlarms()) {
                exactAlarmWarning.value = true
            }
        }
        // Notification permission missing although it was already requested once
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
            activity.getSharedPreferences("permission_prompts", Context.MODE_PRIVATE).getBoolean("notification_requested", false)
        ) {
            // A warning is raised only when the notification_requested flag in permission_prompts
            // is true, so a permission that was never requested raises no warning.
            notificationBlockedPermanently.value = true
        }
        // Full-screen intents matter only when some record uses an alarm reminder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val notificationMgr = activity.getSystemService(NotificationManager::class.java)
            if (notificationMgr != null && !notificationMgr.canUseFullScreenIntent() &&
                viewModel.records.value.any { it.alarmReminder }
            ) {
                // Uses the records loaded at this moment; records that arrive later are not
                // checked again.
                fullScreenIntentWarning.value = true
            }
        }
    }
}
