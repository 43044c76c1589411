/*
 * Reschedules the next reminder check after the device boots or the user unlocks it. Each action
 * runs on a worker thread under goAsync and calls finish in finally, so the broadcast is released
 * even if scheduling throws.
 */
package com.pelralin.birthday.reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.reminder.ReminderScheduler

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                val pending = goAsync()
                Thread { try { ReminderScheduler.scheduleNextCheck(context) } finally { pending.finish() } }.start()
            }
            Intent.ACTION_USER_PRESENT -> {
                val pending = goAsync()
                Thread { try { ReminderScheduler.scheduleNextCheck(context) } finally { pending.finish() } }.start()
            }
        }
    }
}
