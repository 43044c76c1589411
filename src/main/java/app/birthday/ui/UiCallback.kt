/*
 * Combines several Compose event handlers into one no-argument callback. It picks the action by
 * kind and casts its three arguments to match. Each branch either changes the caller's Compose
 * state or starts a view-model job.
 */
package app.birthday.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.viewModelScope
import com.pelralin.birthday.data.BirthdayRecord
import kotlinx.coroutines.launch

class UiCallback(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val checked = arg1 as SnapshotStateList<Boolean>
                val onConfirm = arg2 as (Int) -> Unit
                val onDismiss = arg3 as () -> Unit
                // Bit i of the mask is set when entry i is checked
                var mask = 0
                for (index in 0 until checked.size) {
                    if (checked[index]) {
                        // Example: checked = [true, false, true] gives 1 or 4, so the mask is 5.
                        mask = mask or (1 shl index)
                    }
                }
                onConfirm(mask)
                onDismiss()
            }
            1 -> {
                val record = arg1 as BirthdayRecord
                val showDeleteDialog = arg2 as MutableState<BirthdayRecord?>
                val showDupRecord = arg3 as MutableState<Any?>
                showDeleteDialog.value = record
                // Opening the delete dialog also clears the duplicate-record state.
                showDupRecord.value = null
            }
            2 -> {
                val vm = arg1 as BirthdayViewModel
                val showPaywall = arg2 as MutableState<Boolean>
                val showAddMenu = arg3 as MutableState<Boolean>
                // Non-pro users can add only while fewer than two records exist. With one record
                // the add menu opens; with two, the paywall opens.
                if (vm.isProUser() || vm.records.value.size < 2) showAddMenu.value = true
                else showPaywall.value = true
            }
            3 -> {
                val selected = arg1 as SnapshotStateMap<String, Boolean>
                val vm = arg2 as BirthdayViewModel
                val showRegionPicker = arg3 as MutableState<Boolean>
                // Only entries whose value is true become selected regions.
                val regions = selected.filter { it.value }.keys.toSet()
                vm.viewModelScope.launch {
                    BackgroundTask(3, vm, regions).run()
                }
                // The picker closes right away, without waiting for the launched save to finish.
                showRegionPicker.value = false
            }
            else -> {
                val context = arg1 as Context
                val message = arg2 as String
                val lastShownAt = arg3 as MutableLongState
                val now = System.currentTimeMillis()
                // Toasts are limited to one per 2.5 seconds. If the last one was shown at 1000 and
                // now is 3000, the gap is 2000, so nothing is shown.
                if (now - lastShownAt.longValue > 2500L) {
                    lastShownAt.longValue = now
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
