/*
 * The application. onCreate runs before any activity, receiver or widget: it applies the saved
 * language, loads the lunar conversion table (raw/lunar_table, 5-byte nodes
 * 1900-01-01..2101-01-28) into CalendarTransTable and installs the AppStrings hooks, which look
 * keys up among the app's string and string-array resources by entry name.
 */
package com.pelralin.birthday

import android.app.Application
import app.birthday.ui.applySavedLanguage
import app.reminder.ReminderScheduler
import com.pelralin.birthday.calendar.CalendarTransTable
import core.AppContextHolder
import kotlinx.coroutines.runBlocking
import strings.AppStrings

class BirthdayApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.appContext = this
        runBlocking(block = applySavedLanguage(this))
        CalendarTransTable.init(resources.openRawResource(R.raw.lunar_table).use { it.readBytes() })
        AppStrings.lookup = { key, args ->
            resources.getIdentifier(key, "string", packageName).takeIf { it != 0 }
                ?.let { if (args.isEmpty()) getString(it) else getString(it, *args) }
        }
        AppStrings.stringArrayProvider = { key ->
            resources.getIdentifier(key, "array", packageName).takeIf { it != 0 }?.let { resources.getStringArray(it) }
        }
        ReminderScheduler.createNotificationChannels(this)
        ReminderScheduler.rescheduleInBackground(this)
    }
}
