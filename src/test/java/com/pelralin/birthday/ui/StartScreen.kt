/*
 * Robolectric tests that launch MainActivity the way a launcher would and check the screen it
 * composes. start() clears the BirthdayRepository singleton, builds and resumes the activity, and
 * returns the tree that screen() reads after idling the main looper. Tests call screen() again
 * after each click, so the change is composed before they look. Records are seeded before start(),
 * so after the reset they are expected to come back from the data file that freshInstall deletes
 * before every test. Checks look for the app's Chinese labels, their order in the tree, and the
 * dialog that a click opens.
 */
package com.pelralin.birthday.ui

import android.os.Looper
import androidx.compose.runtime.Node
import com.pelralin.birthday.calendar.BirthTime
import com.pelralin.birthday.calendar.CalendarType
import com.pelralin.birthday.data.BirthdayDataIO
import com.pelralin.birthday.data.BirthdayRecord
import com.pelralin.birthday.data.BirthdayRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.io.File
import java.time.LocalDate

/**
 * The start (README: `mvn -B -q test -Dtest=StartScreen`): runs MainActivity as a launcher would, on
 * a fresh install and with stored records, and prints each screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartScreen {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read once when the test instance is built. The day offsets and ages in the tests are counted
     * from it.
     */
    private val today = LocalDate.now()

    /**
     * Sets the private field named instance to null through reflection, so the next
     * BirthdayRepository.get makes a new repository. The null receiver only works because the
     * field is static.
     */
    private fun resetRepository() =
        BirthdayRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    private lateinit var activity: MainActivity

    /** The screen after pending recompositions and effects, printed. */
    private fun screen(): Node {
        shadowOf(Looper.getMainLooper()).idle()
        // composition!! throws if setContent has not run on this activity.
        return activity.composition!!.tree.also { println(it.dump()) }
    }

    private fun start(): Node {
        resetRepository()
        // setup() takes the activity through create, start and resume, so setContent has run
        // before screen() reads the tree.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return screen()
    }

    /** Stores a solar birthday in two days and a lunar one later; returns the lunar one's days left. */
    private fun storeTwo(): Long {
        val soon = today.plusDays(2)
        // Tries offsets 40 to 80 in turn and keeps the first whose lunar date is outside a leap
        // month and before day 30. For example, if day 40 falls in a leap month, day 41 is tried
        // next. first throws if no day in the range qualifies.
        val (lunarDays, lunar) = (40L..80L).map { d -> today.plusDays(d).let { d to BirthTime(CalendarType.SOLAR, it.year, it.monthValue, it.dayOfMonth).toLunar() } }
            .first { !it.second.isLunarLeapMonth && it.second.day < 30 }
        runBlocking {
            // load() runs on the same instance before addMany. Bob is stored by lunar month and
            // day only, so his next birthday should be lunarDays away.
            BirthdayRepository.get(app).apply { load() }.addMany(listOf(
                BirthdayRecord("Alice", BirthTime(CalendarType.SOLAR, 1992, soon.monthValue, soon.dayOfMonth)),
                BirthdayRecord("Bob", BirthTime(CalendarType.LUNAR, 1985L, lunar.month, lunar.day)),
            ), maxRecords = 10)
        }
        return lunarDays
    }

    @Before
    fun freshInstall() {
        // delete returns false when there is no file yet, and that result is ignored. Together
        // with the reset, this makes each test start as a fresh install.
        File(BirthdayDataIO.birthdayDataPath(app)).delete()
        resetRepository()
    }

    @Test
    fun freshInstallShowsTheEmptyStateAndTheStartupPrompts() {
        val screen = start()
        assertNotNull(screen.find("生日提醒"))
        assertNotNull(screen.find("暂无生日记录"))
        assertNotNull(screen.find("省电优化提示"))
        assertNotNull(screen.find("精准闹钟授权提醒"))
        assertNotNull(screen.find("免费版"))
    }

    @Test
    fun storedRecordsShowInTheirSectionsWithTheirDayCounts() {
        val lunarDays = storeTwo()
        runBlocking {
            // Carol's birthday is today, so she belongs in the 今天生日 section.
            BirthdayRepository.get(app).add(BirthdayRecord("Carol", BirthTime(CalendarType.SOLAR, 2000, today.monthValue, today.dayOfMonth)))
        }
        val texts = start().all().mapNotNull { it.text }
        // Each expected text is built from dates. If today is in 2025, Carol reads 今天25岁生日.
        // Alice's age uses the year of the day two days ahead, so across New Year it counts the
        // new year.
        val order = listOf("今天生日", "Carol", "今天${today.year - 2000}岁生日", "近期生日", "Alice",
            "后天${today.plusDays(2).year - 1992}岁生日", "更多", "Bob").map { texts.indexOf(it) }
        // indexOf gives -1 for a missing text, so the first check catches absence. Comparing with
        // the sorted list requires the texts to appear in exactly this order in the tree.
        assertTrue("$order", order.all { it >= 0 } && order == order.sorted())
        assertTrue(texts.any { it.endsWith("还有${lunarDays}天") })
        assertNull(texts.firstOrNull { it == "暂无生日记录" })
        // The avatars follow the default style, 生肖: Alice, born 1992, has the monkey.
        assertTrue(texts.contains("🐵"))
    }

    @Test
    fun theEditIconOfACardOpensItsConfirmation() {
        storeTwo()
        // The dialog checked next is Alice's, whose card comes before Bob's.
        start().click("Edit")
        // The confirmation text's parent is taken to be the dialog. If find returns null, the !!
        // throws.
        val dialog = screen().find("确认要删除Alice的生日吗？")!!.parent!!
        assertEquals("Dialog", dialog.kind)
        assertNotNull(dialog.find("Alice"))
        // Each button's label is the first text in its subtree, so the buttons must read 删除 and
        // then 取消.
        assertEquals(listOf("删除", "取消"), dialog.findAll("Button").map { it.all().firstNotNullOf { n -> n.text } })
    }

    @Test
    fun startupPromptsShowOnlyForWhatIsNotPermitted() {
        // With exact alarms allowed, only the battery prompt is expected. Clicking its 暂不开启 must
        // remove it once screen() has idled the looper.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val screen = start()
        assertNull(screen.find("精准闹钟授权提醒"))
        screen.click("暂不开启")
        assertNull(screen().find("省电优化提示"))
    }
}
