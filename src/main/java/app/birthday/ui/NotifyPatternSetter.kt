/*
 * Function object that copies a record, replacing its notifyPattern with the constructor's value.
 */
package app.birthday.ui

import com.pelralin.birthday.data.BirthdayRecord

class NotifyPatternSetter(val value: Int) : (BirthdayRecord) -> BirthdayRecord {
    override fun invoke(record: BirthdayRecord): BirthdayRecord {
        return record.copy(notifyPattern = value)
    }
}
