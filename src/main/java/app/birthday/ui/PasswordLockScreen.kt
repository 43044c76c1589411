/*
 * The password lock screen that MainActivityContent shows while a stored password is not yet
 * verified: a Scaffold around PasswordLockContent, which keeps the typed text and the error flag in
 * the states held here. Unlocking sets the view model's passwordVerified; onForgot is the caller's.
 */
package app.birthday.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

fun PasswordLockScreen(changed: Int, viewModel: BirthdayViewModel, composer: Composer, onUnlock: () -> Any?, onForgot: () -> Any?) {
    val password = remember { mutableStateOf("") }
    val showError = remember { mutableStateOf(false) }
    val focus = remember { FocusRequester() }
    Scaffold { padding -> PasswordLockContent(viewModel, { onUnlock() }, focus, { onForgot() }, password, showError)(padding) }
}
