/*
 * Hands a new RecordSaveAction, built with 1 from viewModel and record, to
 * viewModel.runCatchingTask.
 */
package app.birthday.ui

import com.pelralin.birthday.data.BirthdayRecord

/**
 * Runs [RecordSaveAction] for [record] on [viewModel]; every [kind] behaves the same.
 */
class RecordActionLambda(
    val viewModel: BirthdayViewModel,
    val record: BirthdayRecord,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke(): Unit {
        viewModel.runCatchingTask(RecordSaveAction(1, viewModel, record))
    }
}
