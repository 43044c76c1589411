/*
 * Hands a new SaveRecordCoroutine, built from viewModel and record with null and 1, to
 * viewModel.runCatchingTask.
 */
package app.birthday.ui

import com.pelralin.birthday.data.BirthdayRecord

/**
 * Runs [SaveRecordCoroutine] for [record] on [viewModel]; every [kind] behaves the same.
 */
class RecordActionLambda(
    val viewModel: BirthdayViewModel,
    val record: BirthdayRecord,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke(): Unit {
        viewModel.runCatchingTask(SaveRecordCoroutine(viewModel, record, null, 1))
    }
}
