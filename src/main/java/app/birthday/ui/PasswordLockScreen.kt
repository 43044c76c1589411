/*
 * The lock screen shown at launch while an app password is set and not yet entered. It keeps the
 * typed password and the error flag and lays PasswordLockContent out in a Scaffold. A right
 * password marks the view model verified (checkPassword), so the caller swaps in the list; a
 * wrong one sets the error flag, which shows the wrong-password line. onForgot is the exit button.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import com.pelralin.birthday.R

object PasswordLockScreenKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PasswordLockScreen(changed: Int, viewModel: BirthdayViewModel, composer: Composer, onUnlock: () -> Any?, onForgot: () -> Any?) {
        val password = remember { mutableStateOf("") }
        val showError = remember { mutableStateOf(false) }
        val passwordFocus = remember { FocusRequester() }
        val content = PasswordLockContent(viewModel, { onUnlock() }, passwordFocus, { onForgot() }, password, showError)
        Scaffold { padding -> content(padding) }
    }
}

object PasswordScreenLambdas {
    val passwordLabel: @Composable () -> Unit = { Text(stringResource(R.string.s255_密码)) }
    val unlockButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.s257_确定)) }
    val forgotButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.s258_退出应用)) }
}
