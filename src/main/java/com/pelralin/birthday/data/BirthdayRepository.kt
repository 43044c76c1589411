/*
 * Keeps one process-wide list of birthday records in memory, saves it through BirthdayDataIO and
 * pushes copies out through a StateFlow and plain listener callbacks. Each suspending operation
 * switches to the IO dispatcher, takes the same mutex, works on a copy of the current list and
 * installs that copy only at the end. Edits go through persistAndPublish, which saves before
 * replacing the list. Re-ordering, loading and restore go through publish, which replaces the list
 * without saving. Callers always get copies back, never the internal list.
 */
package com.pelralin.birthday.data

import android.content.Context
import android.net.Uri
import core.AppContextHolder
import com.pelralin.birthday.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Built only through get, which passes the application context, so the stored context outlives any
 * single screen.
 */
class BirthdayRepository private constructor(private val context: Context) {
    /**
     * Returned by the callback of atomicReminderUpdate: value is handed back to the caller, and
     * changed decides whether the edited list is saved.
     */
    data class ReminderUpdate<T>(val value: T, val changed: Boolean)

    private val io = BirthdayDataIO()
    private val _recordsFlow = MutableStateFlow<List<BirthdayRecord>>(emptyList())
    /**
     * Replaced as a whole by publish or persistAndPublish rather than edited in place; snapshots
     * already handed out stay untouched.
     */
    private var records: MutableList<BirthdayRecord> = ArrayList()
    /**
     * Stays false until the first publish, so the reminder methods know the in-memory list may not
     * reflect the stored data yet.
     */
    private var initialized = false
    /** Copied on each change, so a listener may be added or removed, even by itself, while others are told. */
    private val listeners = CopyOnWriteArrayList<(List<BirthdayRecord>) -> Unit>()
    private val mutex = Mutex()

    val recordsFlow = _recordsFlow.asStateFlow()

    companion object {
        @Volatile
        private var instance: BirthdayRepository? = null

        // Double-checked locking: the volatile read skips the lock once an instance exists, and
        // the second check inside synchronized stops two threads from each building one.
        fun get(context: Context): BirthdayRepository {
            return instance ?: synchronized(this) {
                instance ?: BirthdayRepository(context.applicationContext).also { instance = it }
            }
        }
    }

    // Copies each record together with its birth time so callers never share mutable state with the repository.
    private fun copyRecords(list: List<BirthdayRecord>): MutableList<BirthdayRecord> = list.map { it.copy(birthTime = it.birthTime.copy()) }.toMutableList()

    /**
     * One snapshot is shared by the flow and every listener.
     */
    private fun notifyListeners() {
        val snapshot = copyRecords(records)
        _recordsFlow.value = snapshot
        listeners.forEach { it.invoke(snapshot) }
    }

    /**
     * Saving comes first: if io.save returns false the IOException leaves records, initialized and
     * subscribers as they were.
     */
    private fun persistAndPublish(list: MutableList<BirthdayRecord>): MutableList<BirthdayRecord> {
        val saved = io.save(context, list)
        if (!saved) throw IOException(AppContextHolder.appContext?.getString(R.string.s400_保存生日数据失败) ?: "保存生日数据失败")
        records = list
        initialized = true
        notifyListeners()
        return copyRecords(records)
    }

    private fun publish(list: MutableList<BirthdayRecord>): MutableList<BirthdayRecord> {
        records = list
        initialized = true
        notifyListeners()
        return copyRecords(records)
    }

    /**
     * Returns the unchanged list when the record's uniString already exists or when the list has
     * already reached maxRecords; a null maxRecords means no limit.
     */
    suspend fun add(record: BirthdayRecord, maxRecords: Int? = null): MutableList<BirthdayRecord> = withContext(Dispatchers.IO) {
        mutex.withLock {
            val currentList = copyRecords(records)
            if (currentList.any { it.uniString() == record.uniString() }) return@withContext copyRecords(records)
            if (maxRecords != null && currentList.size >= maxRecords) return@withContext copyRecords(records)

            val newRecord = record.copy(birthTime = record.birthTime.copy())
            newRecord.calculateAgeAndDayLeft()
            currentList.add(newRecord)
            BirthdayLogic.sort(currentList)
            persistAndPublish(currentList)
        }
    }

    fun addListener(listener: (List<BirthdayRecord>) -> Unit) {
        listeners.add(listener)
    }

    suspend fun addMany(newRecords: List<BirthdayRecord>, maxRecords: Int? = null): MutableList<BirthdayRecord> = withContext(Dispatchers.IO) {
        mutex.withLock {
            val currentList = copyRecords(records)
            val existing = currentList.mapTo(HashSet()) { it.uniString() }
            // HashSet.add returns false for keys already seen, so this drops both records already
            // stored and repeats within newRecords itself.
            val filtered = newRecords.filter { existing.add(it.uniString()) }
            // With maxRecords 10 and 8 stored, remaining is 2 and only the first two new records
            // are kept. With 12 stored, -2 is raised to 0 and nothing is added. With no limit,
            // every filtered record fits.
            val remaining = maxRecords?.minus(currentList.size)?.coerceAtLeast(0) ?: filtered.size
            if (remaining == 0 || filtered.isEmpty()) return@withContext copyRecords(records)

            val toAdd = copyRecords(filtered.take(remaining))
            toAdd.forEach { it.calculateAgeAndDayLeft() }
            currentList.addAll(toAdd)
            BirthdayLogic.sort(currentList)
            persistAndPublish(currentList)
        }
    }

    /**
     * The callback edits the working list in place under the lock, so nothing else can change
     * records between its read and its save.
     */
    suspend fun <T> atomicReminderUpdate(update: (MutableList<BirthdayRecord>) -> ReminderUpdate<T>): T = withContext(Dispatchers.IO) {
        mutex.withLock {
            val workingList = if (initialized) copyRecords(records) else io.loadAndSorted(context)
            workingList.forEach { it.calculateAgeAndDayLeft() }
            val actualUpdate = update(workingList)
            // An unchanged list is still published on first use, so the data loaded from storage
            // becomes the in-memory list without being saved again.
            if (actualUpdate.changed) persistAndPublish(workingList) else if (!initialized) publish(workingList)
            actualUpdate.value
        }
    }

    /**
     * Hands each record whose notifyPattern has the bit for its days left (0 = the day itself, up
     * to 6 days early) to notify, at most once per dayKey: lastQueryTime keeps the day key of the
     * last shown reminder and is saved only for records that notify reports as shown.
     */
    suspend fun processDueReminders(dayKey: Long, notify: (BirthdayRecord, Int, Int) -> Boolean) {
        atomicReminderUpdate { list ->
            var changed = false
            for (r in list) {
                if (r.dayLeft !in 0 until BirthdayRecord.KNP_LEN || r.notifyPattern and BirthdayRecord.knp(r.dayLeft) == 0) continue
                if (r.lastQueryTime == dayKey) continue
                if (notify(r, r.dayLeft, r.alreadyAge)) {
                    r.lastQueryTime = dayKey
                    changed = true
                }
            }
            ReminderUpdate(Unit, changed)
        }
    }

    /**
     * True once per record and day: the record, found by the id ReminderScheduler.reminderKey
     * builds, still has its alarm on at alarmTime, its birthday is today and alarmDay is today's
     * day key. lastAlarmTime then keeps alarmDay, so a repeated alarm for that day stays silent.
     */
    suspend fun shouldTriggerAlarm(recordId: String, alarmTime: Int, alarmDay: Long): Boolean = atomicReminderUpdate { list ->
        val today = Calendar.getInstance().run { get(Calendar.YEAR) * 1000L + get(Calendar.DAY_OF_YEAR) }
        val r = list.firstOrNull { "${it.uniString()}|${it.group}|${it.alarmReminderTimeMinute}" == recordId }
        val due = r != null && r.alarmReminder && r.alarmReminderTimeMinute == alarmTime &&
            alarmDay == today && r.dayLeft == 0 && r.lastAlarmTime != alarmDay
        if (due) r!!.lastAlarmTime = alarmDay
        ReminderUpdate(due, due)
    }

    suspend fun backupToUri(uri: Uri) = withContext(Dispatchers.IO) {
        mutex.withLock { io.backupToUri(context, uri) }
    }

    /**
     * Removes the first element equal to record; if there is none, the same list is still saved
     * and published.
     */
    suspend fun delete(record: BirthdayRecord): MutableList<BirthdayRecord> = withContext(Dispatchers.IO) {
        mutex.withLock {
            val nextList = copyRecords(records)
            nextList.remove(record)
            persistAndPublish(nextList)
        }
    }

    suspend fun deleteAt(index: Int): MutableList<BirthdayRecord> = withContext(Dispatchers.IO) {
        mutex.withLock {
            val nextList = copyRecords(records)
            // An index out of range is not an error: it republishes the current list without
            // saving.
            if (index !in nextList.indices) return@withContext publish(nextList)
            nextList.removeAt(index)
            persistAndPublish(nextList)
        }
    }

    /**
     * Reads the last published snapshot without the mutex, so it is empty until something has been
     * published.
     */
    fun getRecords(): MutableList<BirthdayRecord> = copyRecords(_recordsFlow.value)

    suspend fun load(): MutableList<BirthdayRecord> = withContext(Dispatchers.IO) {
        mutex.withLock { publish(io.loadAndSorted(context)) }
    }

    /**
     * Refreshes age and days left on a copy only; nothing is published or saved, even when it had
     * to read from storage.
     */
    suspend fun reminderSnapshot(): MutableList<BirthdayRecord> = withContext(Dispatchers.IO) {
        mutex.withLock {
            val snapshot = if (initialized) copyRecords(records) else io.loadAndSorted(context)
            snapshot.forEach { it.calculateAgeAndDayLeft() }
            copyRecords(snapshot)
        }
    }

    fun removeListener(listener: (List<BirthdayRecord>) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * Hands io a copy of the current list and publishes that same list only when result.success is
     * true; no save happens here.
     */
    suspend fun restoreFromUri(uri: Uri): BirthdayDataIO.RestoreResult = withContext(Dispatchers.IO) {
        mutex.withLock {
            val restoredList = copyRecords(records)
            val result = io.restoreFromUri(context, uri, restoredList)
            if (result.success) publish(restoredList)
            result
        }
    }

    /**
     * Only publishes the new order; storage keeps its own order until the next save.
     */
    suspend fun sort(type: BirthdayLogic.SortType): MutableList<BirthdayRecord> = withContext(Dispatchers.IO) {
        mutex.withLock {
            val sortedList = copyRecords(records)
            BirthdayLogic.sort(sortedList, type)
            publish(sortedList)
        }
    }

    suspend fun sortBySearch(text: String): MutableList<BirthdayRecord> = withContext(Dispatchers.IO) {
        mutex.withLock {
            val searchList = copyRecords(records)
            BirthdayLogic.sortBySearch(searchList, text)
            publish(searchList)
        }
    }

    /**
     * oldId is matched against uniString. The last query and alarm times carry over from the
     * stored record, so editing a birthday does not reset them.
     */
    suspend fun update(oldId: String, record: BirthdayRecord): MutableList<BirthdayRecord> = withContext(Dispatchers.IO) {
        mutex.withLock {
            val updateList = copyRecords(records)
            val index = updateList.indexOfFirst { it.uniString() == oldId }
            if (index < 0) return@withContext copyRecords(records)
            // As in add, a key that another record already has is rejected.
            if (updateList.withIndex().any { (i, r) -> i != index && r.uniString() == record.uniString() }) return@withContext copyRecords(records)

            val newRecord = record.copy(birthTime = record.birthTime.copy())
            newRecord.lastQueryTime = updateList[index].lastQueryTime
            newRecord.lastAlarmTime = updateList[index].lastAlarmTime
            newRecord.calculateAgeAndDayLeft()
            updateList[index] = newRecord
            BirthdayLogic.sort(updateList)
            persistAndPublish(updateList)
        }
    }

    /**
     * Any times set by transform are replaced by the old record's values before recalculating and
     * saving.
     */
    suspend fun updateAll(transform: (BirthdayRecord) -> BirthdayRecord): MutableList<BirthdayRecord> = withContext(Dispatchers.IO) {
        mutex.withLock {
            val updateList = copyRecords(records).map { oldRecord ->
                val transformed = transform(oldRecord)
                val result = transformed.copy(birthTime = transformed.birthTime.copy())
                result.lastQueryTime = oldRecord.lastQueryTime
                result.lastAlarmTime = oldRecord.lastAlarmTime
                result.calculateAgeAndDayLeft()
                result
            }.toMutableList()
            BirthdayLogic.sort(updateList)
            persistAndPublish(updateList)
        }
    }
}

/** The stored records with fresh age and days left, for code that runs outside the app's screens. */
suspend fun loadRecords(context: Context): List<BirthdayRecord> = BirthdayRepository.get(context).reminderSnapshot()
