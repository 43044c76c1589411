/*
 * Robolectric UI tests that drive MainActivity's composition tree the way a user would, with
 * click, input, find and dump. They reach the perpetual calendar, the region picker, the holiday
 * list, the encyclopedia and on-this-day pages from the settings menu or from a record's detail.
 * Before each test the data file, default preferences and DataStore are wiped and the repository
 * singleton is cleared; afterwards test purchases are reset. Screens load data off the main
 * thread, so idle repeats main-looper idling with short sleeps until a condition holds. One test
 * calls StateActionLambda, the month-swipe end handler, directly with its own state holders.
 */
package com.pelralin.birthday.ui

import android.os.Looper
import android.preference.PreferenceManager
import androidx.compose.runtime.Node
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import app.birthday.ui.StateActionLambda
import com.android.billingclient.api.BillingClient
import com.pelralin.birthday.calendar.BirthTime
import com.pelralin.birthday.calendar.CalendarType
import com.pelralin.birthday.data.AppPreferences
import com.pelralin.birthday.data.BirthdayDataIO
import com.pelralin.birthday.data.BirthdayRecord
import com.pelralin.birthday.data.BirthdayRepository
import com.pelralin.birthday.data.dataStore
import kotlinx.coroutines.flow.first
import com.tyme.solar.SolarDay
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.annotation.Config
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** The calendar and on-this-day screens, opened from where the app opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CalendarScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    /**
     * Read on every access, so each lookup sees the composition as it is now.
     */
    private val tree get() = activity.composition!!.tree

    private fun idle(until: () -> Boolean = { true }) {
        // Up to 250 rounds of idle plus a 20 ms sleep, about 5 s, returning as soon as until()
        // holds; the default condition returns after the first idle.
        repeat(250) { shadowOf(Looper.getMainLooper()).idle(); if (until()) return; Thread.sleep(20) }
    }

    private fun start(vararg records: BirthdayRecord) {
        // Records are stored before the activity starts, so its first load shows them.
        runBlocking { BirthdayRepository.get(app).apply { load() }.let { r -> records.forEach { r.add(it) } } }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Taps 暂不开启 twice, once for each first-launch prompt the tests expect.
        repeat(2) { tree.click("暂不开启"); idle() }
    }

    private fun openCalendar() {
        // The calendar is opened from settings via 万年历黄历.
        tree.click("设置"); idle(); tree.click("万年历黄历"); idle()
    }

    /** Types a date into the jump dialog that the month title opens, and jumps. */
    private fun jump(y: Int, m: Int, d: Int, lunar: Boolean = false) {
        tree.click("跳转"); idle()
        val fields = tree.findAll("TextField")
        // The dialog's first three text fields take year, month and day; each onValueChange is
        // called with the number as text.
        listOf(y, m, d).forEachIndexed { i, v -> fields[i].onValueChange!!("$v") }
        // The last checkbox in the tree is taken as the dialog's lunar switch.
        if (lunar) tree.findAll("Checkbox").last().click()
        idle(); confirmJump()
    }

    /**
     * The region codes saved in preferences, read straight from AppPreferences.
     */
    private fun regions() = runBlocking { AppPreferences(app).calendarRegions.first() }

    /** Ticks or unticks [labels] in the region picker and confirms. */
    private fun pickRegions(vararg labels: String) {
        // The picker is the topmost dialog; each label toggles its region before 确定 confirms the
        // choice.
        tree.click("地区选择"); idle(); labels.forEach { tree.findAll("Dialog").last().click(it); idle() }; tree.click("确定")
    }

    /**
     * The confirm button is looked up inside the topmost dialog, because 跳转 also labels the button
     * that opens it.
     */
    private fun confirmJump() { tree.findAll("Dialog").last().click("跳转"); idle() }

    /**
     * A day cell is the first Box whose first text is the day number.
     */
    private fun cell(day: Int): Node = tree.findAll("Box").first { it.all().firstOrNull { n -> n.text != null }?.text == "$day" }
    private fun Node.texts() = all().mapNotNull { it.text }

    @Before
    fun freshInstall() {
        File(BirthdayDataIO.birthdayDataPath(app)).delete()
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit()
        runBlocking { app.dataStore.edit { it.clear() } }
        BirthdayRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun unpaid() { BillingClient.testPaidPurchases = null }

    @Test
    fun october2025ShowsMidAutumnOnThe6thAndNationalDayRestDays() {
        start(); openCalendar()
        jump(2025, 10, 1)
        assertNotNull(tree.find("2025年10月"))
        assertTrue(cell(6).texts().toString(), "中秋节" in cell(6).texts())
        // Days 1 to 8 must all carry 休, and day 11 carries 班.
        for (d in 1..8) assertTrue("10/$d ${cell(d).texts()}", "休" in cell(d).texts())
        assertTrue("班" in cell(11).texts())
    }

    @Test
    fun lunarJumpTo2025_08_15SelectsOctober6() {
        start(); openCalendar()
        // Lunar 2025-8-15 must land on solar 2025-10-6, which the title, the selected-date line
        // and the holiday name confirm.
        jump(2025, 8, 15, lunar = true)
        assertNotNull(tree.find("2025年10月"))
        assertNotNull(tree.find("2025 年 10 月 6 日"))
        assertNotNull(tree.find("中秋节"))
    }

    @Test
    fun impossibleOrEmptyDatesShowTheRangeMessageAndStay() {
        start(); openCalendar()
        // The current month title is captured so the test can check it is still shown after
        // cancelling.
        val title = tree.findAll("Text").first { it.text!!.matches(Regex("\\d+年\\d+月")) }.text!!
        // February 30 is rejected with the range message, and so is an empty year; cancelling
        // leaves the month unchanged.
        jump(2025, 2, 30)
        assertNotNull(tree.find("日期范围错误"))
        tree.findAll("TextField")[0].onValueChange!!(""); idle(); confirmJump()
        assertNotNull(tree.find("日期范围错误"))
        tree.click("取消"); idle()
        assertNotNull(tree.find(title))
    }

    @Test
    fun choosingUsAddsLaborDayOnSeptember1() {
        start(); openCalendar()
        pickRegions("美国")
        // Waits until the preference holds exactly US before jumping, so the month is drawn with
        // that region.
        idle { regions() == setOf("US") }
        jump(2025, 9, 1)
        idle { tree.find("Labor Day") != null }
        assertNotNull(tree.dump(), tree.find("Labor Day"))
    }

    @Test
    fun untickedRegionIsNotSavedAndItsHolidaysLeaveTheDay() {
        start(); openCalendar()
        pickRegions("美国", "日本"); idle { regions().size == 2 }
        jump(2025, 9, 1); idle { tree.find("Labor Day") != null }
        // Unticking 美国 from US and JP must save only JP and remove Labor Day from the day.
        pickRegions("美国"); idle { regions() == setOf("JP") && tree.find("Labor Day") == null }
        assertEquals(setOf("JP"), regions())
        assertNull(tree.find("Labor Day"))
    }

    @Test
    fun monthButtonsWrapTheYearResetTheDayAndTodayComesBack() {
        start(); openCalendar()
        val thisMonth = tree.findAll("Text").first { it.text!!.matches(Regex("\\d+年\\d+月")) }.text!!
        jump(2025, 1, 31)
        // Going back from January 31, 2025 wraps to December 2024 with the day reset to 1; two
        // steps forward reach February 2025, again on day 1.
        tree.click("上个月"); idle()
        assertNotNull(tree.find("2024年12月")); assertNotNull(tree.find("2024 年 12 月 1 日"))
        repeat(2) { tree.click("下个月"); idle() }
        assertNotNull(tree.find("2025年2月")); assertNotNull(tree.find("2025 年 2 月 1 日"))
        tree.click("Today"); idle()
        assertNotNull(tree.find(thisMonth))
    }

    /** The swipe's end handler: a drag past 80 px either way pages the month; a shorter one only resets. */
    @Test
    fun dragPast80PxPagesTheMonthAndShorterDragsStay() {
        // An offset of 81 is past 80, so the month pages back: 2025-1-31 becomes 2024-12-1,
        // direction -1, and the offset resets to 0.
        val offset = mutableStateOf(81f); val direction = mutableStateOf(0)
        val year = mutableStateOf(2025); val month = mutableStateOf(1); val day = mutableStateOf(31)
        val dragEnd = StateActionLambda(offset, direction, year, month, day)
        dragEnd.invoke()
        assertEquals(listOf(2024, 12, 1, -1), listOf(year.value, month.value, day.value, direction.value))
        assertEquals(0f, offset.value)
        // Exactly -80 is not past the threshold, so the month stays December 2024.
        offset.value = -80f; dragEnd.invoke()
        assertEquals(listOf(2024, 12), listOf(year.value, month.value))
        // -81 pages forward to January 2025 with direction 1.
        offset.value = -81f; dragEnd.invoke()
        assertEquals(listOf(2025, 1, 1), listOf(year.value, month.value, direction.value))
    }

    @Test
    fun almanacIsBlurredWithLockCardForFreeAndShownForPro() {
        start(); openCalendar()
        assertNotNull(tree.find("黄历锁定提示"))
        // For free users the almanac's 宜 line is masked with bullets, and the lock card is shown.
        assertTrue(tree.find("宜: ")!!.text!!.contains("••••"))
        activity.onBackPressed(); idle()
        // A non-null testPaidPurchases lets the purchase dialog finish; the test waits until the
        // 免费版 label is gone.
        BillingClient.testPaidPurchases = mutableListOf()
        tree.click("购买专业版"); idle()
        tree.findAll("Dialog").last().click("购买专业版")
        idle { tree.find("免费版") == null }
        openCalendar()
        idle { tree.find("黄历锁定提示") == null }
        assertNull(tree.find("黄历锁定提示"))
        assertNull(tree.dump(), tree.find("••••"))
        // For pro users the lock card and bullets are gone and the full almanac, including 纳音, is
        // shown.
        assertNotNull(tree.find("纳音"))
    }

    @Test
    fun onThisDayShowsTheDaysEntriesAndItsEmptyMessageWithoutAnAsset() {
        start(BirthdayRecord("Alice", BirthTime(CalendarType.SOLAR, 1990, 10, 1)), BirthdayRecord("Bob", BirthTime(CalendarType.SOLAR, 1990, 9, 3)))
        tree.click("Alice"); idle(); tree.click("生日百科历史")
        // Alice's October 1 shows that day's entries; Bob's September 3 is expected to show the
        // empty message instead.
        idle { tree.find("People's Republic of China") != null }
        assertNotNull(tree.find("10月1日 历史上的今天"))
        assertNotNull(tree.dump(), tree.find("People's Republic of China"))
        // Two back presses return from the on-this-day page and the detail to the list.
        activity.onBackPressed(); idle(); activity.onBackPressed(); idle()
        tree.click("Bob"); idle(); tree.click("生日百科历史")
        idle { tree.find("暂无历史上的今天数据") != null }
        assertNotNull(tree.dump(), tree.find("暂无历史上的今天数据"))
    }

    @Test
    fun lunarBirthdayGoesToItsBirthYearsSolarDayAndLinkCardsOpenTheirUrl() {
        start(BirthdayRecord("Carol", BirthTime(CalendarType.LUNAR, 1990, 8, 15)))
        tree.click("Carol"); idle(); tree.click("生日百科历史")
        idle { tree.find("Germany") != null }
        // Lunar 1990-8-15 is converted to a solar day in the birth year, shown as 10月3日.
        assertNotNull(tree.find("10月3日 历史上的今天"))
        (tree.find("Germany") ?: error(tree.dump())).click(); idle()
        // Tapping a link card starts a VIEW intent whose URL begins with https.
        val opened = shadowOf(app).nextStartedActivity ?: error(tree.dump())
        assertEquals("android.intent.action.VIEW", opened.action)
        assertTrue(opened.dataString!!, opened.dataString!!.startsWith("https://"))
    }

    /** The page that the calendar's top bar opened over it. */
    private fun page(): Node = tree.findAll("Scaffold").last()

    @Test
    fun holidayListShowsTheChosenRegionsYear() {
        start(); openCalendar()
        tree.click("节日列表"); idle()
        val lastYear = LocalDate.now().year - 1
        // Choosing last year and 美国 must list Labor Day on the first Monday of September, with no
        // 今天 tag, because that year is not the current one.
        page().click("$lastYear"); idle(); page().click("美国"); idle()
        val laborDay = LocalDate.of(lastYear, 9, 1).with(TemporalAdjusters.firstInMonth(DayOfWeek.MONDAY))
        val texts = page().texts()
        assertTrue(texts.toString(), "9月${laborDay.dayOfMonth}日" in texts && "Labor Day" in texts.joinToString() && "今天" !in texts)
        page().click("返回"); idle()
        // After 返回, the list page is gone and the calendar's 节日列表 entry is visible again.
        assertNull(tree.find("Labor Day"))
        assertNotNull(tree.find("节日列表"))
    }

    @Test
    fun encyclopediaLists12Zodiacs12ConstellationsAnd24TermsWithTodaysTagged() {
        start(); openCalendar()
        tree.click("趣味百科"); idle()
        // Twelve zodiac cards, then twelve constellation cards.
        assertEquals(12, page().findAll("Card").size)
        page().click("星座"); idle()
        assertEquals(12, page().findAll("Card").size)
        page().click("节气"); idle()
        // Solar-term cards are the ones with 物候 text; there must be 24 of them.
        val cards = page().findAll("Card").filter { c -> c.texts().any { it.contains("物候") } }
        assertEquals(tree.dump(), 24, cards.size)
        val now = LocalDate.now()
        val term = SolarDay.fromYmd(now.year, now.monthValue, now.dayOfMonth).getTermDay().getSolarTerm().getName()
        val tagged = cards.filter { c -> c.texts().any { it.contains("今日") } }
        assertEquals(1, tagged.size)
        // Exactly one term card is tagged 今日, and it names the term tyme reports for today.
        assertTrue(tagged[0].texts().toString(), tagged[0].texts().any { term in it })
    }
}
