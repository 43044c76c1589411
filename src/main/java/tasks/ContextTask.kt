/*
 * Work run on a worker thread for an application context, picked by kind: kind 2 (from
 * ReminderScheduler.rescheduleInBackground) schedules the next reminder check.
 */
package tasks

import android.content.Context
import app.reminder.ReminderScheduler

class ContextTask(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) ReminderScheduler.scheduleNextCheck(context)
    }
}
