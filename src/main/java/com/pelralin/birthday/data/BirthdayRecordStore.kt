/*
 * Keeps an in-memory list of birthday records, read once through the loadText hook and written
 * back through saveText after each change. Every public method calls ensureLoaded first, so both
 * hooks should be set before the first access. Methods that change the list store copies with
 * their own birthTime and recompute age and days left. They then re-sort and return whatever
 * persist reports. Readers get snapshot copies rather than the live list.
 */
package com.pelralin.birthday.data

object BirthdayRecordStore {

    private val records = mutableListOf<BirthdayRecord>()
    private var loaded = false

    var loadText: (() -> String?)? = null
    var saveText: ((String) -> Boolean)? = null

    private fun ensureLoaded() {
        if (loaded) return
        // The flag is set before reading, so a null text, or an exception from the hook or the
        // decoder, is never retried on later calls.
        loaded = true
        val text: String = loadText?.invoke() ?: return
        BirthdayDataCodec.decodeInto(text, records)
        BirthdayLogic.sort(records)
    }

    private fun persist(): Boolean {
        // Without a saveText hook, changes stay only in memory but still count as saved.
        val callback = saveText ?: return true
        return callback(BirthdayDataCodec.encode(records))
    }

    private fun snapshot(): List<BirthdayRecord> = records.toList()

    fun all(): List<BirthdayRecord> {
        ensureLoaded()
        return snapshot()
    }

    fun count(): Int {
        ensureLoaded()
        return records.size
    }

    fun add(record: BirthdayRecord): Boolean {
        ensureLoaded()
        // uniString is the identity key: a record whose key already exists is rejected with false
        // and nothing is saved.
        if (records.any { it.uniString() == record.uniString() }) return false
        // Store a copy with its own birth time so later edits of the caller's object don't leak in
        val copy = record.copy(birthTime = record.birthTime.copy())
        copy.calculateAgeAndDayLeft()
        records.add(copy)
        BirthdayLogic.sort(records)
        return persist()
    }

    fun update(oldUni: String, record: BirthdayRecord): Boolean {
        ensureLoaded()
        // The record is located by its previous key, so an edit may change the fields that make up
        // uniString.
        val index = records.indexOfFirst { it.uniString() == oldUni }
        if (index < 0) return false
        // As in add, a key that another record already has is rejected.
        if (records.withIndex().any { (i, r) -> i != index && r.uniString() == record.uniString() }) return false
        val copy = record.copy(birthTime = record.birthTime.copy())
        // Query and alarm timestamps carry over from the stored record, so an edit never resets
        // them.
        copy.lastQueryTime = records[index].lastQueryTime
        copy.lastAlarmTime = records[index].lastAlarmTime
        copy.calculateAgeAndDayLeft()
        records[index] = copy
        BirthdayLogic.sort(records)
        return persist()
    }

    fun delete(record: BirthdayRecord): Boolean {
        ensureLoaded()
        // Removal goes by equals and drops the first matching entry; no match means false with no
        // save.
        if (!records.remove(record)) return false
        return persist()
    }

    fun deleteAt(index: Int): Boolean {
        ensureLoaded()
        if (index < 0 || index >= records.size) return false
        records.removeAt(index)
        return persist()
    }

    fun clearAll(): Boolean {
        ensureLoaded()
        records.clear()
        return persist()
    }

    fun recalculate() {
        ensureLoaded()
        records.forEach { r ->
            try { r.calculateAgeAndDayLeft() } catch (_: Exception) {}
        }
        BirthdayLogic.sort(records)
    }

    fun exportText(): String {
        ensureLoaded()
        return BirthdayDataCodec.encode(records)
    }

    fun importText(content: String): Int = importAll(BirthdayDataCodec.decode(content))

    fun importAll(incoming: List<BirthdayRecord>): Int {
        ensureLoaded()
        // The set grows as records are added, so duplicates inside incoming are skipped too:
        // existing {A} with incoming [A, B, B] adds 1.
        val existingUnis = records.map { it.uniString() }.toMutableSet()
        var added = 0
        incoming.forEach {
            if (existingUnis.add(it.uniString())) {
                val copy = it.copy(birthTime = it.birthTime.copy())
                copy.calculateAgeAndDayLeft()
                records.add(copy)
                added++
            }
        }
        if (added > 0) {
            BirthdayLogic.sort(records)
            persist()
        }
        // The count reflects additions only, not whether saving succeeded.
        return added
    }

    fun sort(type: BirthdayLogic.SortType): List<BirthdayRecord> {
        ensureLoaded()
        // Reorders the stored list itself rather than only the returned copy, and does not
        // persist.
        BirthdayLogic.sort(records, type)
        return snapshot()
    }
}
