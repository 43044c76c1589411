/*
 * Replaces the stored record keyed by oldRecord.uniString() with newRecord.
 */
package app.birthday.ui

import com.pelralin.birthday.data.BirthdayRecord

suspend fun updateRecordJob(
    vm: BirthdayViewModel,
    oldRecord: BirthdayRecord,
    newRecord: BirthdayRecord
) {
    vm.repository.update(oldRecord.uniString(), newRecord)
}
