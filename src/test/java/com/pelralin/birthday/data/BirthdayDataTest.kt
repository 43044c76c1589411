/*
 * Robolectric tests for the data layer. They cover storing, reloading, backing up and restoring
 * birthday records through BirthdayRepository and BirthdayDataIO, password and pro-expiry handling
 * in AppPreferences, listener removal, lunar-mode age and the on-this-day asset lookup. Before
 * each test the data file and default shared preferences are wiped, and the repository singleton
 * is cleared by reflection. That way every BirthdayRepository.get builds a new instance that
 * rereads disk. Reading results back through freshRepository proves that values survived in the
 * file and not just in memory.
 */
package com.pelralin.birthday.data

import android.app.Application
import android.net.Uri
import android.preference.PreferenceManager
import androidx.datastore.preferences.core.edit
import com.pelralin.birthday.R
import com.pelralin.birthday.calendar.BirthTime
import com.pelralin.birthday.calendar.BirthdayMode
import com.pelralin.birthday.calendar.CalendarType
import com.tyme.lunar.LunarDay
import com.tyme.solar.SolarDay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDate
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BirthdayDataTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** A fresh repository over the app's current files, as after a restart. */
    private fun freshRepository(): BirthdayRepository {
        // Nulling the private static field "instance" makes the next get construct a new
        // repository; without it get would hand back the cached instance with its in-memory list.
        BirthdayRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        return BirthdayRepository.get(app)
    }

    /**
     * Birth year 1990 with month and day taken from today plus `days`, so the expected dayLeft
     * equals `days`: solarIn(3, ...) should load with dayLeft 3.
     */
    private fun solarIn(days: Long, name: String): BirthdayRecord {
        val d = LocalDate.now().plusDays(days)
        return BirthdayRecord(name, BirthTime(CalendarType.SOLAR, 1990, d.monthValue, d.dayOfMonth))
    }

    /**
     * Serves the bytes to restoreFromUri through a Robolectric content-resolver stream, on a
     * repository that has just loaded the current file.
     */
    private fun restore(bytes: ByteArray): BirthdayDataIO.RestoreResult = runBlocking {
        val uri = Uri.parse("content://backup/in-${bytes.size}")
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        freshRepository().apply { load() }.restoreFromUri(uri)
    }

    @Before
    fun emptyInstall() {
        // Wipes the data file and preferences, then loads a new repository so the singleton starts
        // empty; the backup test also calls this mid-test to start over.
        File(BirthdayDataIO.birthdayDataPath(app)).delete()
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit()
        runBlocking { freshRepository().load() }
    }

    @Test
    fun addedRecordsAreSavedAndComeBackSortedWithDayCounts() = runBlocking {
        val repo = freshRepository()
        repo.add(solarIn(40, "Later"))
        // With "Later" already stored and maxRecords = 2, the expected result keeps only one
        // "Soon", so the repeated "Soon" and "Third" are not stored.
        repo.addMany(listOf(solarIn(3, "Soon"), solarIn(3, "Soon"), solarIn(10, "Third")), maxRecords = 2)
        assertTrue(File(BirthdayDataIO.birthdayDataPath(app)).length() > 0)

        val loaded = freshRepository().load()
        // Records come back ordered by days left, Soon (3) before Later (40).
        assertEquals(listOf("Soon" to 3, "Later" to 40), loaded.map { it.name to it.dayLeft })
        // The age is the one before the coming birthday: if that birthday falls in year Y, the
        // expected value is Y − 1990 − 1.
        assertEquals(LocalDate.now().plusDays(3).year - 1990 - 1, loaded[0].alreadyAge)
    }

    @Test
    fun backupRestoresIntoEmptyInstallWithoutDuplicates() = runBlocking {
        val repo = freshRepository()
        repo.add(solarIn(5, "Alice"))
        repo.add(solarIn(8, "Bob"))
        val out = ByteArrayOutputStream()
        val backupUri = Uri.parse("content://backup/out")
        shadowOf(app.contentResolver).registerOutputStream(backupUri, out)
        assertTrue(repo.backupToUri(backupUri))

        emptyInstall()
        val first = restore(out.toByteArray())
        // The backup written by backupToUri is read back as UTF-8 with a BOM, and both of its
        // records are parsed and stored with no duplicates.
        assertEquals(BirthdayDataIO.RestoreResult(true, 2, 2, 0, encoding = "UTF-8 (BOM)"), first)
        val again = restore(out.toByteArray())
        // Restoring the same bytes again parses both records, counts both as duplicates and adds
        // none.
        assertEquals(listOf(0, 2, 2), listOf(again.addedCount, again.totalParsed, again.duplicates))
        assertEquals(listOf("Alice", "Bob"), freshRepository().load().map { it.name })
    }

    @Test
    fun restoreRefusesFilesWithoutRecords() {
        // Each rejected input maps to its own string resource: empty bytes, text without records,
        // a line whose fields yield no record, and bytes that do not decode as UTF-8.
        assertEquals(app.getString(R.string.s048_文件为空), restore(ByteArray(0)).error)
        assertEquals(app.getString(R.string.s050_文件格式不正), restore("no records here".toByteArray()).error)
        assertEquals(app.getString(R.string.s052_文件中未找到), restore("{}{G0-0-0-0}\r\n".toByteArray()).error)
        assertEquals(app.getString(R.string.s398_疑似非utf8), restore(byteArrayOf(0xC9.toByte(), 0xFA.toByte(), 0x7B)).error)
        // One byte over 10 MiB; its message is the size error, with the limit 10 filled in, placed
        // inside the general import-error string.
        val tooBig = restore(ByteArray(10 * 1024 * 1024 + 1) { '{'.code.toByte() })
        assertEquals(app.getString(R.string.s353_导入异常详情, app.getString(R.string.s399_备份文件过大, 10)), tooBig.error)
        // None of the rejected restores creates the data file.
        assertFalse(File(BirthdayDataIO.birthdayDataPath(app)).exists())
    }

    @Test
    fun passwordSetThroughPreferencesVerifies() = runBlocking {
        val prefs = AppPreferences(app)
        prefs.setPassword("2580")
        // Only the stored value from the password flow is checked against: the right PIN matches
        // and a reordered one does not.
        val stored = prefs.password.first()
        assertTrue(prefs.verifyPassword("2580", stored))
        assertFalse(prefs.verifyPassword("0852", stored))
    }

    @Test
    fun proUntilWithForeignSignatureReadsAsZero() = runBlocking {
        val prefs = AppPreferences(app)
        val until = System.currentTimeMillis() + 3_600_000L
        prefs.setProUntil(until)
        assertEquals(until, prefs.proUntil.first())
        // Writing PRO_UNTIL directly, one day later and without going through setProUntil, makes
        // proUntil read 0, so the read depends on more than the raw value.
        app.dataStore.edit { it[AppPreferences.PRO_UNTIL] = until + 86_400_000L }
        assertEquals(0L, prefs.proUntil.first())
    }

    @Test
    fun aListenerMayRemoveItselfWhileItIsTold() = runBlocking {
        val repo = freshRepository()
        var told = 0
        // lateinit lets the lambda refer to itself, so it can unregister while it is being called.
        lateinit var once: (List<BirthdayRecord>) -> Unit
        once = { told++; repo.removeListener(once) }
        repo.addListener(once)
        repo.add(solarIn(5, "Alice"))
        repo.add(solarIn(6, "Bob"))
        // The removal takes effect during the first notification, so the second add reaches no
        // listener.
        assertEquals(1, told)
    }

    @Test
    fun lunarModeAgeCountsThisLunarYearsBirthday() {
        val today = LocalDate.now()
        val lunarYear = SolarDay.fromYmd(today.year, today.monthValue, today.dayOfMonth).lunarDay.year
        // Every solar day of 1990 to 1992 is tried as a birth date.
        for (birth in generateSequence(LocalDate.of(1990, 1, 1)) { it.plusDays(1) }.takeWhile { it.year < 1993 }) {
            val l = SolarDay.fromYmd(birth.year, birth.monthValue, birth.dayOfMonth).lunarDay
            // Lunar months below zero and lunar day 30 are skipped, so LunarDay.fromYmd is only
            // built for the current lunar year with the month and day the loop relies on.
            if (l.month < 0 || l.day == 30) continue
            val s = LunarDay.fromYmd(lunarYear, l.month, l.day).solarDay
            val passed = !LocalDate.of(s.year, s.month, s.day).isAfter(today)
            val r = BirthdayRecord("A", BirthTime(CalendarType.SOLAR, birth.year, birth.monthValue, birth.dayOfMonth), BirthdayMode.LUNAR)
            r.calculateAgeAndDayLeft()
            // The expected age is the current lunar year minus the birth lunar year, less one
            // while this lunar year's birthday is still after today; the birth date labels a
            // failing case.
            assertEquals("$birth", lunarYear - l.year - (if (passed) 0 else 1), r.alreadyAge)
        }
    }

    @Test
    fun onThisDayReadsTheDatesAsset() {
        val christmas = OnThisDayRepository.load(app, 12, 25)
        assertTrue(christmas.holidays.any { it.text == "Christmas Day" })
        assertTrue(christmas.events.isNotEmpty())
        // March 2 is expected to have no holidays or events at all.
        assertTrue(OnThisDayRepository.load(app, 3, 2).isEmpty)
        // A locale with its own digits still finds the asset named in ASCII digits.
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        try {
            assertFalse(OnThisDayRepository.load(app, 1, 1).isEmpty)
        } finally {
            // The saved default locale is restored even when the assertion fails, so later tests
            // run under the usual locale.
            Locale.setDefault(saved)
        }
    }
}
