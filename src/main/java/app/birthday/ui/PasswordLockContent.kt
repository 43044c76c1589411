/*
 * Draws a centred password lock screen with the app icon and title, a lock icon and prompt, a
 * masked one-line password field, an error line, an unlock button and a forgot button. The typed
 * text and the error flag live in the caller's password and showError states. The screen passes
 * these states, with viewModel and onUnlock, to the field's change handler, the keyboard Done
 * action and the unlock button. It does not write either state itself.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.Image
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.R

/**
 * Everything the screen uses comes in through the constructor, so invoke takes only the scaffold
 * padding. The caller creates password, showError and passwordFocus and keeps them between
 * recompositions, because this class reads them and hands them on but never builds them.
 */
class PasswordLockContent(
    val viewModel: BirthdayViewModel,
    val onUnlock: () -> Unit,
    val passwordFocus: FocusRequester,
    val onForgot: () -> Unit,
    val password: MutableState<String>,
    val showError: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The padding goes after fillMaxSize, so the form is centred in the space left inside the
        // caller's insets and not under them.
        Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(R.drawable.harvest_icon), contentDescription = null, modifier = Modifier.size(72.dp))
                Text(stringResource(R.string.s253_大丰收万年历), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(8.dp))

                Icon(Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(32.dp), tint = MaterialTheme.colorScheme.primary)

                Text(stringResource(R.string.s254_请输入密码以), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)

                // focusRequester ties the field to passwordFocus, so code outside this screen can
                // put the cursor here. Done on the password keyboard runs the remembered keyboard
                // handler, whose inputs match those of the unlock button.
                OutlinedTextField(
                    value = password.value,
                    onValueChange = remember { FlagUpdateLambda(password, showError, 1) },
                    modifier = Modifier.fillMaxWidth().focusRequester(passwordFocus),
                    label = PasswordScreenLambdas.passwordLabel,
                    isError = showError.value,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = remember(viewModel, onUnlock) { SettingsActionHandler(viewModel, onUnlock, password, showError, 1) }),
                    singleLine = true
                )

                // The error line shows only while showError is true. Since nothing here resets the
                // flag, the handlers that set it decide when the message goes away.
                if (showError.value) {
                    Text(stringResource(R.string.s256_密码错误请重), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                }

                Spacer(Modifier.height(8.dp))

                // remember is keyed on viewModel and onUnlock, so the click handler is reused
                // across recompositions and rebuilt only when one of those two changes.
                Button(
                    onClick = remember(viewModel, onUnlock) { UnlockButtonAction(viewModel, onUnlock, password, showError) },
                    modifier = Modifier.fillMaxWidth(),
                    content = PasswordScreenLambdas.unlockButtonContent
                )

                // onForgot is passed as it is, so the caller alone decides what the forgot button
                // does.
                TextButton(onClick = onForgot, modifier = Modifier.fillMaxWidth(), content = PasswordScreenLambdas.forgotButtonContent)
            }
        }
    }
}
