/*
 * Function object that copies a record, replacing its notifyPattern with the constructor's value.
 */
package app.birthday.ui

import com.pelralin.birthday.data.BirthdayRecord

class RecordValueUpdater(val value: Int) : (BirthdayRecord) -> BirthdayRecord {
    override fun invoke(value: BirthdayRecord): BirthdayRecord {
        return value.copy(notifyPattern = this@RecordValueUpdater.value)
    }
}
