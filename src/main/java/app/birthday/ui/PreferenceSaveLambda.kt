/*
 * Runs one preference write in a coroutine, chosen by kind. Each kind persists value through
 * viewModel.preferences or, for kind 3, the repository. Every kind except 3 also pushes the value
 * into a view-model state flow, so observers update without rereading preferences.
 */
package app.birthday.ui

import kotlinx.coroutines.CoroutineScope

class PreferenceSaveLambda(
    val viewModel: BirthdayViewModel,
    val value: String,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                viewModel.preferences.setAvatarStyle(value)
                viewModel.avatarStyle.value = value
            }
            1 -> {
                viewModel.preferences.setLanguage(value)
                viewModel.language.value = value
            }
            2 -> {
                viewModel.preferences.setPasswordHash(value)
                viewModel.passwordHash.value = value
                // An empty hash marks the password as verified. Any non-empty hash sets
                // passwordVerified to false.
                viewModel.passwordVerified.value = value.isEmpty()
            }
            3 -> viewModel.repository.sortBySearch(value)
            else -> {
                viewModel.preferences.setPasswordHash(value)
                viewModel.passwordHash.value = value
            }
        }
    }
}
