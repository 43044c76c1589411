/*
 * Runs one suspend repository write chosen by kind: 0 adds a single record, 1 deletes one, and any
 * other value adds a list.
 */
package app.birthday.ui

import com.pelralin.birthday.data.BirthdayRecord

/**
 * The payload must match kind, or a cast fails with ClassCastException. The list cast does not
 * check element types.
 */
@Suppress("UNCHECKED_CAST")
internal class RecordSaveAction(
    private val kind: Int,
    private val viewModel: BirthdayViewModel,
    private val payload: Any,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> {
                // Until the records have loaded, both add paths do nothing, but delete still runs.
                if (viewModel.recordsLoaded.value) {
                    // Pro users pass no limit; others pass 2
                    val limit: Int? = if (viewModel.isProUser()) null else 2
                    viewModel.repository.add(payload as BirthdayRecord, limit)
                }
            }
            1 -> viewModel.repository.delete(payload as BirthdayRecord)
            else -> {
                if (viewModel.recordsLoaded.value) {
                    val limit: Int? = if (viewModel.isProUser()) null else 2
                    viewModel.repository.addMany(payload as ArrayList<BirthdayRecord>, limit)
                }
            }
        }
    }
}
