/*
 * Shows the batch operations page and owns its form state: the chosen operation, a deselect flag,
 * hour and minute text, and seven day toggles. The state lives in remember here and goes down to
 * BatchOpsContent together with one setter per field. BatchOpsContent therefore keeps no state of
 * its own, and the form resets whenever this dialog leaves composition.
 */
package app.birthday.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.pelralin.birthday.R

object BatchOpsDialogs {

    @Composable
    fun BatchOpsDialog(
        onDismiss: () -> Unit,
        onBatchNotify: (Any?) -> Unit,
        onBatchAlarm: (Any?, Any?) -> Unit,
    ) {
        var opType by remember { mutableStateOf(0) }
        // opType starts at 0, which selects the first label, the alarm option.
        val labels = listOf(stringResource(R.string.s160_闹铃提醒), stringResource(R.string.s019_状态栏提醒))
        var applyDeselect by remember { mutableStateOf(true) }
        // Hour and minute are kept as text and default to 9 and 0.
        var hourText by remember { mutableStateOf("9") }
        var minuteText by remember { mutableStateOf("0") }
        // onToggleDay flips the flag at the index it is given, so valid indices run from 0 to 6.
        val selectedDays = remember { mutableStateListOf(false, false, false, false, false, false, false) }

        FullScreenPage(
            title = stringResource(R.string.s020_批量操作),
            onDismiss = onDismiss,
        ) { BatchOpsContent(onBatchAlarm = onBatchAlarm, onDismiss = onDismiss, onBatchNotify = onBatchNotify, opType = opType, labels = labels, applyDeselect = applyDeselect, hourText = hourText, minuteText = minuteText, selectedDays = selectedDays, onOpTypeChange = { opType = it }, onApplyDeselectChange = { applyDeselect = it }, onHourChange = { hourText = it }, onMinuteChange = { minuteText = it }, onToggleDay = { selectedDays[it] = !selectedDays[it] }) }
    }
}
