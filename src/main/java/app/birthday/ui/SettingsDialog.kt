/*
 * Builds a full-screen settings page that runs backup and restore through the system document
 * pickers and passes password, avatar, language and ring-duration changes on to caller callbacks.
 * Local state lives in remembered holders, localized messages are resolved up front, and two
 * activity-result launchers are created before everything goes to SettingsPageContent.
 */
@file:JvmName("SettingsDialog")

package app.birthday.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.R
import com.pelralin.birthday.data.BirthdayDataIO
import ui.components.FullScreenPage

/** Java's restart wrappers (SettingsDialogWrapper) call it as settingsDialog, with the composer and change flags. */
@Composable
@JvmName("settingsDialog")
@Suppress("UNUSED_PARAMETER")
fun SettingsDialog(
    onDismiss: () -> Unit,
    onBackupToUri: (Uri, (Boolean) -> Unit) -> Unit,
    onRestoreFromUri: (Uri, (BirthdayDataIO.RestoreResult) -> Unit) -> Unit,
    onSetPassword: (String) -> Unit,
    avatarStyle: String,
    onSetAvatarStyle: (String) -> Unit,
    currentLanguage: String,
    onLanguageSelect: (String) -> Unit,
    showRestart: Boolean,
    onRestart: () -> Unit,
    backupEnabled: Boolean,
    onProRequired: () -> Unit,
    ringDuration: Int,
    onRingDurationChange: (Int) -> Unit,
    composer: Composer? = null,
    changed: Int = 0,
    changed1: Int = 0,
) {
    // These holders survive recomposition but not leaving composition; the message and visibility
    // pairs go both to the launcher callbacks and to the page content, and the password field and
    // its message hold the only copy of the typed input and its outcome.
    val backupMessage = remember { mutableStateOf("") }
    val restoreMessage = remember { mutableStateOf("") }
    val backupError = remember { mutableStateOf(false) }
    val restoreError = remember { mutableStateOf(false) }
    val passwordInput = remember { mutableStateOf("") }
    val passwordMessage = remember { mutableStateOf("") }
    val context = LocalContext.current

    // Strings are resolved here in composable scope because stringResource cannot be called from
    // the non-composable result callbacks that use them.
    val backupSuccessMsg = stringResource(R.string.s273_备份成功)
    val backupFailMsg = stringResource(R.string.s274_备份失败)
    val restoreFailMsg = stringResource(R.string.s275_恢复失败)
    val cancelPasswordMsg = stringResource(R.string.s290_已取消密码)
    val passwordSetMsg = stringResource(R.string.s291_密码已设置)

    // The remember keys rebuild the callback only when a key changes, so a caller passing a fresh
    // onBackupToUri lambda each recomposition yields a new callback every time.
    val backupLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.CreateDocument(),
        onResult = remember(onBackupToUri, backupSuccessMsg, backupFailMsg, context) { BackupPickedHandler(onBackupToUri, backupSuccessMsg, backupFailMsg, context, backupError, backupMessage) }
    )

    val restoreLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = remember(onRestoreFromUri, restoreFailMsg, context) { RestorePickedHandler(onRestoreFromUri, restoreFailMsg, context, restoreError, restoreMessage) }
    )

    FullScreenPage(stringResource(R.string.s033_设置), onDismiss) { padding ->
        // Arguments are positional, so their order must match the parameter order of
        // SettingsPageContent.
        val page = SettingsPageContent(
            ringDuration, context, onRingDurationChange, backupEnabled, onProRequired,
            backupLauncher, restoreLauncher, showRestart, onRestart, onSetPassword,
            cancelPasswordMsg, passwordSetMsg, backupMessage, backupError, restoreMessage,
            restoreError, currentLanguage, onLanguageSelect, avatarStyle, onSetAvatarStyle,
            passwordInput, passwordMessage
        )
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) { page(this) }
    }
}
