/*
 * The transform that batch reminder settings apply to every record: a copy with the alarm switch
 * and the alarm time (minutes after midnight) replaced.
 */
package app.birthday.ui

import com.pelralin.birthday.data.BirthdayRecord

class BirthdayCopier(val alarmOn: Boolean, val minutes: Int) : (BirthdayRecord) -> BirthdayRecord {
    override fun invoke(record: BirthdayRecord): BirthdayRecord =
        record.copy(alarmReminder = alarmOn, alarmReminderTimeMinute = minutes)
}
