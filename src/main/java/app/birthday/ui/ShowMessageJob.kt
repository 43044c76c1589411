/*
 * Shows the first non-null message from the list in a snackbar, following list order, then clears
 * all three message fields together.
 */
package app.birthday.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

/**
 * 显示消息任务
 *
 * 通过 SnackbarHostState 显示第一条非空消息，显示后清空消息状态。
 */
suspend fun showMessageJob(
    snackbarHostState: SnackbarHostState,
    messages: List<State<String?>>,
    vm: BirthdayViewModel
) {
    val msg = messages.firstNotNullOfOrNull { it.value }
    if (msg != null) {
        // showSnackbar suspends until the snackbar is dismissed, so the fields are cleared only
        // after that.
        snackbarHostState.showSnackbar(msg)
        vm.backupMessage.value = null
        vm.errorMessage.value = null
        vm.infoMessage.value = null
    }
}
