/*
 * Connects the record editor to the view model's failure-reporting task runner.
 */
package app.birthday.ui

import androidx.compose.runtime.MutableState
import com.pelralin.birthday.data.BirthdayRecord

/**
 * Saves the edited record in place of the old one and closes the editor.
 */
class RecordUpdateCallback(
    private val viewModel: BirthdayViewModel,
    private val oldRecord: BirthdayRecord,
    private val editingRecord: MutableState<BirthdayRecord?>
) : (BirthdayRecord) -> Unit {
    override fun invoke(record: BirthdayRecord) {
        // The editor closes as soon as the update is launched; a failed save is reported through
        // errorMessage, not here.
        viewModel.runCatchingTask { updateRecordJob(viewModel, oldRecord, record) }; editingRecord.value = null
    }
}
