/*
 * Routes one argument from UI code to the view model by kind: a single record is saved, a list of
 * contact entries is converted to records and saved, or a string starts a refresh in the view
 * model's scope.
 */
package app.birthday.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.birthday.contacts.BirthdayEntry
import com.pelralin.birthday.data.BirthdayRecord
import kotlinx.coroutines.launch

class BirthdayCallback(
    val viewModel: BirthdayViewModel,
    val savingState: MutableState<Boolean>,
    val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * Every branch sets savingState to false right after handing off the work, so the UI stops
     * showing saving before that work is known to be done.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val newRecord = value as BirthdayRecord
                viewModel.runCatchingTask(RecordSaveAction(0, viewModel, newRecord))
                savingState.value = false
            }

            1 -> {
                val contacts = value as List<BirthdayEntry>
                // Presized to the entry count; an empty list yields an empty record list that is
                // still passed on to be saved.
                val records: ArrayList<BirthdayRecord> =
                    ArrayList(contacts.size)

                for (entry in contacts) {
                    records.add(
                        BirthdayRecord(
                            entry.name,
                            entry.birthTime
                        )
                    )
                }

                viewModel.runCatchingTask(RecordSaveAction(2, viewModel, records))
                savingState.value = false
            }

            else -> {
                val text = value as String
                viewModel.viewModelScope.launch(block = PreferenceSaveLambda(viewModel, text, 3))
                savingState.value = false
            }
        }
    }
}
