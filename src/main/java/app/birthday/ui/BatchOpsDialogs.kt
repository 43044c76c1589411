/*
 * Shows the batch operations page and owns its form state: the chosen operation, the alarm switch,
 * hour and minute text, and seven day toggles. The state lives in remember here and goes down to
 * BatchOpsPageContent, which edits it in place and keeps no state of its own, so the form resets
 * whenever this dialog leaves composition.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.R
import ui.components.FullScreenPage

object BatchOpsDialogs {

    @Composable
    fun BatchOpsDialog(
        onDismiss: () -> Unit,
        onBatchNotify: (Any?) -> Unit,
        onBatchAlarm: (Any?, Any?) -> Unit,
    ) {
        val opType = remember { mutableStateOf(0) }
        // opType starts at 0, which selects the first label, the alarm option.
        val labels = listOf(stringResource(R.string.s160_闹铃提醒), stringResource(R.string.s019_状态栏提醒))
        val alarmOn = remember { mutableStateOf(true) }
        // Hour and minute are kept as text and default to 9 and 0.
        val hourText = remember { mutableStateOf("9") }
        val minuteText = remember { mutableStateOf("0") }
        // One flag per reminder day, index 0 being the day itself.
        val selectedDays = remember { mutableStateListOf(false, false, false, false, false, false, false) }

        FullScreenPage(
            title = stringResource(R.string.s020_批量操作),
            onDismiss = onDismiss,
        ) { padding ->
            Column(Modifier.padding(padding).padding(16.dp)) {
                // The alarm tab hands the switch and the time in minutes after midnight to
                // onBatchAlarm; the day tab hands the checked days as a bit mask to onBatchNotify.
                BatchOpsPageContent(
                    opType, labels, alarmOn, hourText, minuteText, selectedDays,
                    onSaveAction = { _, _ -> StateActionLambda(onBatchAlarm, {}, hourText, minuteText, alarmOn).invoke() },
                    onDaysSelected = { UiCallback(0, it.toMutableStateList(), onBatchNotify, {}).invoke() },
                    onDismissAction = onDismiss
                )
            }
        }
    }

    /** The compiled form that restart callbacks call, with the composer and change flags. */
    @JvmStatic
    fun batchOpsDialog(
        onDismiss: () -> Unit,
        onBatchNotify: (Any?) -> Unit,
        onBatchAlarm: (Any?, Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) = BatchOpsDialog(onDismiss, onBatchNotify, onBatchAlarm)
}
