/*
 * Routes a two-argument callback to the ViewModel by kind. Kinds 0 and 1 launch a BackupCoroutine
 * or a RestoreFromUriCoroutine in viewModelScope with the given Uri and result callback. Any other
 * kind runs UpdateAllRecordsAction through runCatchingTask with an alarm flag and a time in minutes after midnight.
 */
package app.birthday.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.pelralin.birthday.data.BirthdayDataIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 按 kind 把 Uri 与回调、或提醒开关与时间转交给 ViewModel */
internal class CallbackDispatcher(
    private val viewModel: BirthdayViewModel,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
            when (kind) {
                0 -> {
                    // A p1 that is not a Uri, or a p2 that is not a one-argument function, throws
                    // ClassCastException before anything is launched.
                    val uri = p1 as Uri
                    val cb = p2 as (Boolean) -> Unit
                    viewModel.viewModelScope.launch(block = BackupCoroutine(viewModel, cb, uri, null) as suspend CoroutineScope.() -> Unit)
                }
                1 -> {
                    val uri = p1 as Uri
                    val cb = p2 as (BirthdayDataIO.RestoreResult) -> Unit
                    viewModel.viewModelScope.launch { RestoreFromUriCoroutine(viewModel, cb, uri)(this) }
                }
                else -> {
                    val notify = p1 as Boolean
                    val minutes = p2 as Int
                    viewModel.runCatchingTask(UpdateAllRecordsAction(viewModel, notify, minutes))
                }
            }
    }
}
