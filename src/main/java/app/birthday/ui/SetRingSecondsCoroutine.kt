/*
 * Saves a ring duration to preferences, then pushes it into the view model's ringSeconds flow.
 */
package app.birthday.ui

import com.pelralin.birthday.data.AppPreferences

class SetRingSecondsCoroutine(
    private val seconds: Int,
    private val viewModel: BirthdayViewModel,
) {
    suspend operator fun invoke() {
        // The preference keeps the value clamped to 15..600. For example, 5 is saved and shown as 15.
        viewModel.preferences.setRingSeconds(seconds)
        // Mirror the stored value into UI state, limited to 15..600 seconds
        viewModel.ringSeconds.value = seconds.coerceIn(AppPreferences.RING_SECONDS_MIN, AppPreferences.RING_SECONDS_MAX)
    }
}
