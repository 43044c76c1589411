/*
 * Routes one untyped callback value to one of four view-model operations, casting it to the type
 * that operation needs. Kinds 0 to 2 start a coroutine in viewModelScope, and any other kind goes
 * through runCatchingTask.
 */
package app.birthday.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// kind selects which view-model action receives the value
class SettingsValueCallback(
    private val viewModel: BirthdayViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast runs before any coroutine starts, so a value of the wrong type throws
                // ClassCastException on the caller's thread.
                val password = value as String
                // An empty password is passed on unhashed instead of being run through
                // hashPassword.
                val hash = if (password.isEmpty()) {
                    ""
                } else {
                    viewModel.preferences.hashPassword(password)
                }
                viewModel.viewModelScope.launch {
                    viewModel.savePasswordHash(hash)
                }
            }

            1 -> {
                val text = value as String
                viewModel.viewModelScope.launch {
                    viewModel.changePassword(text)
                }
            }

            2 -> {
                val seconds = value as Int
                viewModel.viewModelScope.launch {
                    viewModel.setRingSeconds(seconds)
                }
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here, so an unexpected kind still
                // requires an Int value.
                val mode = value as Int
                viewModel.runCatchingTask {
                    viewModel.updateReminderMode(mode)
                }
            }
        }
    }
}
