/*
 * Reschedules the next reminder check when the wall-clock time, time zone or date changes, or when
 * the exact-alarm permission state changes. Scheduling runs on a worker thread under goAsync.
 */
package com.pelralin.birthday.reminder

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.reminder.ReminderScheduler

/**
 * Listens for system time, timezone and date changes and for changes of the
 * exact alarm permission state.
 */
class TimeChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_TIME_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED,
            Intent.ACTION_DATE_CHANGED,
            AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED -> {
                // finish in finally releases the broadcast even if scheduleNextCheck throws.
                val pending = goAsync()
                Thread { try { ReminderScheduler.scheduleNextCheck(context) } finally { pending.finish() } }.start()
            }
        }
    }
}
