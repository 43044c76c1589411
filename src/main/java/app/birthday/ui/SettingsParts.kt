/*
 * Small pieces the settings page and the lock screen hand to their buttons and pickers: the
 * restore-file callback, the backup outcome, the permission fix button, the avatar style choices,
 * the stop-ringing button, the unlock button and the ad reload after a language change.
 */
package app.birthday.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.ads.RewardedAdManager
import app.birthday.permission.PermissionRequest
import app.reminder.ReminderScheduler
import com.pelralin.birthday.R
import com.pelralin.birthday.data.BirthdayDataIO

/** The restore picker's result: a picked file goes to onRestore with the handler that reports the outcome. */
internal class RestorePickedHandler(
    private val onRestore: (Uri, (BirthdayDataIO.RestoreResult) -> Unit) -> Unit,
    private val failMessage: String,
    private val context: Context,
    private val errorState: MutableState<Boolean>,
    private val messageState: MutableState<String>,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // A null uri means the picker was cancelled.
        if (uri != null) onRestore(uri, SettingsActionHandler(failMessage, context, errorState, messageState, 2))
    }
}

/** The backup's outcome: the success or failure text goes to the page's status line and a toast. */
class BackupResultAction(
    private val successMessage: String,
    private val failMessage: String,
    private val context: Context,
    private val errorState: MutableState<Boolean>,
    private val messageState: MutableState<String>,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        errorState.value = !success
        messageState.value = if (success) successMessage else failMessage
        Toast.makeText(context, messageState.value, Toast.LENGTH_LONG).show()
    }
}

/** Opens the system page where the permission of a denied diagnosis row is granted. */
fun openPermissionSettings(context: Context, request: PermissionRequest) {
    ActionLambda(9, request, context).invoke()
}

/** Avatar styles offered on the settings page: the stored key and its label. */
fun AvatarStyleOptions(): List<Pair<String, Int>> = listOf("cake" to R.string.s285_蛋糕, "zodiac" to R.string.s286_生肖)

/** The stop buttons of a ringing alarm (the reminder test's close, the alarm bar): stops the ringtone. */
internal class StopRingingAction(private val kind: Int) : () -> Unit {
    override fun invoke() = ReminderScheduler.stopRingtone()
}

/** The lock screen's unlock button: checks the typed password like the keyboard's Done action. */
internal fun UnlockButtonAction(
    viewModel: BirthdayViewModel,
    onUnlock: () -> Unit,
    password: MutableState<String>,
    showError: MutableState<Boolean>,
): () -> Unit = { SettingsActionHandler(viewModel, onUnlock, password, showError, 1)(null) }

/** Requests a new rewarded ad once the language has changed. */
fun loadRewardedAd(context: Context, languageCode: String) = RewardedAdManager.loadAd(context)
