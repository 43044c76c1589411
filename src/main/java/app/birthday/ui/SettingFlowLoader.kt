/*
 * Loads one stored setting from the view model's preference flows into a shared state flow,
 * picking the setting by caseIndex. Calling the instance suspends until that flow emits, then
 * copies only its first value, so later changes are not followed.
 */
package app.birthday.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class SettingFlowLoader(
    val caseIndex: Int,
    val target: MutableStateFlow<Any?>,
    val settings: BirthdayViewModel
) {
    suspend operator fun invoke() {
        // Indices 0 to 5 pick fixed settings, and any other value, such as 6 or -1, falls through
        // to ringSeconds.
        when (caseIndex) {
            0 -> target.value = settings.preferences.avatarStyle.first()
            1 -> target.value = settings.preferences.calendarRegions.first()
            2 -> target.value = settings.preferences.language.first()
            // a password that cannot be read falls back to empty
            3 -> { try { target.value = settings.preferences.password.first() } catch (e: Exception) { target.value = "" } }
            4 -> target.value = settings.preferences.proPurchased.first()
            5 -> target.value = settings.preferences.proUntil.first()
            else -> target.value = settings.preferences.ringSeconds.first()
        }
    }
}
