/*
 * Robolectric UI tests for record tasks in MainActivity. They cover adding, editing, validating
 * and deleting records, the detail page and share text, search and name sort, text and contacts
 * import, statistics and help, batch alarm time, and the free-version limits. Each test clears the
 * data file, preferences and repository singleton, and may seed BillingClient.testPaidPurchases
 * with a purchased PRODUCT_ID. It then stores the named records and starts the activity. Results
 * are checked both on screen, through the composition tree, and in the stored text file, where
 * each record is a line of brace-delimited fields.
 */
package com.pelralin.birthday.ui

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.ContactsContract
import app.billing.BillingRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.pelralin.birthday.R
import com.pelralin.birthday.calendar.BirthTime
import com.pelralin.birthday.calendar.CalendarType
import com.pelralin.birthday.data.BirthdayDataIO
import com.pelralin.birthday.data.BirthdayRecord
import com.pelralin.birthday.data.BirthdayRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File
import java.time.LocalDate
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class RecordJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use builds the path again and sees the file's current state.
     */
    private val dataFile get() = File(BirthdayDataIO.birthdayDataPath(app))
    private lateinit var activity: MainActivity
    private val screen get() = activity.composition!!.tree

    @Before
    fun emptyInstall() {
        dataFile.delete()
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit()
        BirthdayRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun unpaid() { BillingClient.testPaidPurchases = null }

    /** Lets the main looper and the view model's IO work finish. */
    private fun idle() = repeat(8) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    private fun start(paid: Boolean = false, vararg names: String) {
        // A paid start seeds one PURCHASED purchase of PRODUCT_ID; unpaid clears it after each
        // test.
        if (paid) BillingClient.testPaidPurchases =
            mutableListOf(Purchase(listOf(BillingRepository.PRODUCT_ID), Purchase.PurchaseState.PURCHASED, "t"))
        // Named records are stored with birth date 1990-5-1 before the activity starts.
        runBlocking { BirthdayRepository.get(app).apply { load() }.addMany(names.map { BirthdayRecord(it, BirthTime(CalendarType.SOLAR, 1990, 5, 1)) }) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /** FAB → edit form → fields → 保存. */
    private fun add(name: String, year: String = "1990", month: String = "9", day: String = "3") {
        screen.click("Add"); idle()
        fill(name, year, month, day)
    }

    private fun fill(name: String, year: String, month: String, day: String) {
        // Fields are found by their labels; the save runs only after the typed values have
        // settled.
        screen.input("姓名称呼", name); screen.input("年", year); screen.input("月", month); screen.input("日", day)
        idle(); screen.click("保存"); idle()
    }

    private fun dismiss(text: String) {
        // Climbs from the node showing the text to the first ancestor with onDismiss and calls it,
        // closing that dialog.
        generateSequence(screen.find(text)) { it.parent }.first { it.onDismiss != null }.onDismiss!!(); idle()
    }

    /**
     * The coming September 3: this year's, or next year's if it has passed; today counts as
     * coming.
     */
    private fun nextSep3() = LocalDate.now().withMonth(9).withDayOfMonth(3).let { if (it.isBefore(LocalDate.now())) it.plusYears(1) else it }

    /** The first text of each card that is not its avatar's zodiac emoji. */
    private fun cardNames() = screen.findAll("Card").mapNotNull { c -> c.all().drop(1).firstOrNull { it.kind == "Text" && !Character.isSupplementaryCodePoint(it.text!!.codePointAt(0)) }?.text }
        .filter { it != "免费版" && it != "专业版" }

    @Test
    fun addedAliceShowsHerCardWithItsDayCount() {
        start()
        add("Alice")
        val today = LocalDate.now()
        val next = nextSep3()
        // Age is next.year − 1990, and the day count runs from today to that date.
        assertNotNull(screen.dump(), screen.find("距${next.year - 1990}岁生日还有${ChronoUnit.DAYS.between(today, next)}天"))
        // The whole stored line is checked, including the trailing CRLF.
        assertTrue(dataFile.readText().contains("{Alice}{G1990-9-3-0}{0}{0}{9:00}{0}{0000111}{A}{}\r\n"))
    }

    @Test
    fun theFormsAlarmSwitchIsSaved() {
        start()
        screen.click("Add"); idle()
        screen.find("闹铃提醒")!!.parent!!.children.first { it.kind == "Switch" }.click(); idle()
        fill("Alice", "1990", "9", "3")
        assertTrue(dataFile.readText().contains("{Alice}{G1990-9-3-0}{0}{1}{9:00}"))
    }

    @Test
    fun invalidFormsShowTheCodesMessageAndAddNothing() {
        start()
        for ((fields, message) in listOf(
            listOf("", "1990", "9", "3") to "请输入姓名",
            listOf("Bob", "1990", "13", "3") to "月份应在之间",
            listOf("Bob", "2023", "2", "29") to "公历日期不合",
        )) {
            screen.click("Add"); idle()
            fill(fields[0], fields[1], fields[2], fields[3])
            // Each bad form shows its message and stays open; back closes it before the next case.
            assertNotNull(screen.dump(), screen.find(message))
            activity.onBackPressed(); idle()
        }
        // After all three failures no record line has been written.
        assertFalse(dataFile.exists() && dataFile.readText().contains("{"))
    }

    @Test
    fun editedYearChangesTheAge() {
        start()
        add("Alice")
        screen.click("Alice"); idle()
        screen.click("编辑"); idle()
        screen.input("年", "1980"); idle()
        screen.click("保存"); idle()
        // The age shown is recomputed from 1980 and the stored line changes to match.
        assertNotNull(screen.dump(), screen.find("距${nextSep3().year - 1980}岁生日"))
        assertTrue(dataFile.readText().contains("{Alice}{G1980-9-3-0}"))
    }

    @Test
    fun deleteRemovesTheCardAndTheStoredLine() {
        start()
        add("Alice")
        screen.click("Edit"); idle()
        // The first Edit is cancelled and the card stays; the second confirms 删除, which removes
        // both the card and the stored line.
        screen.findAll("Dialog").last().click("取消"); idle()
        assertEquals(listOf("Alice"), cardNames())
        screen.click("Edit"); idle()
        assertNotNull(screen.find("确认要删除Alice的生日吗？"))
        screen.findAll("Dialog").last().click("删除"); idle()
        assertEquals(listOf<String>(), cardNames())
        assertFalse(dataFile.readText().contains("Alice"))
    }

    @Test
    fun detailShowsNextBirthdayConstellationZodiacAndSharesTheText() {
        start()
        add("Alice")
        screen.click("Alice"); idle()
        val next = nextSep3()
        // 1990-9-3 gives 处女座 and 属马.
        for (text in listOf("下次生日", "${next.year}年9月3日", "处女座", "属马")) assertNotNull(text, screen.find(text))
        screen.click("分享"); idle()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Share opens a chooser that wraps a SEND intent; its text must contain the name, next
        // birthday, constellation and zodiac lines.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        for (line in listOf("〔Alice〕", "下次生日：${next.year}年9月3日", "星座：处女座", "生肖：马【庚午年】")) assertTrue(text, text.contains(line))
    }

    @Test
    fun searchPutsMatchesFirstAndSortByNameUsesPinyin() {
        start(false, "张三", "Tom", "李四")
        screen.click("按下次生日排序"); idle()
        screen.click("按姓名检索排"); idle()
        screen.input("姓名", "李"); idle()
        screen.click("搜索"); idle()
        // A search for 李 puts the match first and keeps the rest after it.
        assertEquals(listOf("李四", "张三", "Tom"), cardNames())
        screen.click("按下次生日排序"); idle()
        screen.click("按姓名排序"); idle()
        // Name sort orders by pinyin, so 李四 (Li) comes before Tom and 张三 (Zhang) after.
        assertEquals(listOf("李四", "Tom", "张三"), cardNames())
    }

    @Test
    fun pastedTextImportsItsRecordsAndSkipsOnesAlreadyThere() {
        start(false, "张三")
        screen.click("按下次生日排序"); idle()
        screen.click("从文本导入"); idle()
        // Two pasted lines, one of which matches the stored 张三; only Bob is added, leaving two
        // stored lines.
        screen.input("粘贴导出的生日数据", "{Bob}{G1990-9-3-0}{0}{0}{9:00}{0}{0000111}{A}{}\r\n{张三}{G1990-5-1-0}{0}{0}{9:00}{0}{0000111}{A}{}\r\n"); idle()
        screen.click("导入"); idle()
        assertEquals(setOf("张三", "Bob"), cardNames().toSet())
        assertEquals(2, dataFile.readLines().count { it.contains("{") })
    }

    @Test
    fun statisticsCountTheRecordsAndHelpOpens() {
        start(false, "张三")
        val inThreeDays = LocalDate.now().plusDays(3)
        add("Alice", month = "${inThreeDays.monthValue}", day = "${inThreeDays.dayOfMonth}")
        screen.click("设置"); idle(); screen.click("统计"); idle()
        val rows = screen.findAll("Row").map { r -> r.all().mapNotNull { it.text } }.filter { it.size == 2 }
        // Two records, Alice three days out counted as recent, and none today.
        assertTrue(rows.toString(), listOf("记录数", "2") in rows && listOf("近期生日", "1") in rows && listOf("今天生日", "0") in rows)
        activity.onBackPressed(); idle()
        screen.click("设置"); idle(); screen.click("帮助"); idle()
        assertNotNull(screen.find(app.getString(R.string.help_text)))
    }

    @Test
    fun batchSetsEveryRecordsAlarmTime() {
        start(true, "张三", "李四", "王五")
        screen.click("设置"); idle()
        screen.click("批量操作"); idle()
        screen.input("时", "14"); screen.input("分", "30"); idle()
        screen.click("应用到全部记"); idle()
        val lines = dataFile.readLines().filter { it.contains("{") }
        assertEquals(3, lines.size)
        // 14:30 is applied to all three stored lines.
        assertTrue(lines.joinToString("\n"), lines.all { it.contains("{14:30}") })
        // Text that is no number falls back to 9 o'clock; minutes are clamped to 59.
        screen.click("设置"); idle()
        screen.click("批量操作"); idle()
        screen.input("时", "x"); screen.input("分", "99"); idle()
        screen.click("应用到全部记"); idle()
        // A non-numeric hour becomes 9 and minute 99 becomes 59, giving {9:59} on every line.
        assertTrue(dataFile.readLines().filter { it.contains("{") }.all { it.contains("{9:59}") })
    }

    @Test
    fun contactWithABirthdayIsImportedOnce() {
        // Registers Contacts under the contacts authority, so the import reads its single contact.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        start(true)
        repeat(2) {
            screen.click("添加生日"); idle()
            screen.click("通讯录导入"); idle()
            screen.findAll("Checkbox").single().click(); idle()
            screen.click("导入(1)"); idle()
        }
        // Importing the same contact twice keeps one Bob, stored as 1985-3-7.
        assertEquals(listOf("Bob"), cardNames())
        assertEquals(1, dataFile.readLines().count { it.startsWith("{Bob}{G1985-3-7") || it.contains("{Bob}{G1985-3-7") })
    }

    @Test
    fun freeUserMeetsTheRecordLimitAndTheProGates() {
        start()
        add("Alice"); add("Bob", "1991", "1", "2")
        screen.click("Add"); idle()
        // A free user's third add is refused with the limit message.
        assertNotNull(screen.find("免费版最多保存2条生日记录"))
        dismiss("记录数已达上限")
        screen.click("设置"); idle()
        screen.click("批量操作"); idle()
        // For free users the batch and contacts screens show the upgrade prompt and not their
        // action buttons; two records remain stored.
        assertNull(screen.find("应用到全部记"))
        dismiss("升级专业版")
        screen.click("添加生日"); idle()
        screen.click("通讯录导入"); idle()
        assertNull(screen.find("导入联系人生"))
        assertNotNull(screen.find("升级专业版"))
        assertEquals(2, dataFile.readLines().count { it.contains("{") })
    }

    @Test
    fun deniedContactsPermissionOffersTheGrantButton() {
        start(true)
        screen.click("添加生日"); idle()
        screen.click("通讯录导入"); idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())
        // -1 is PackageManager.PERMISSION_DENIED, so the screen must offer 授予权限.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1)); idle()
        assertNotNull(screen.dump(), screen.find("授予权限"))
    }

    /** The contacts provider: one contact with a birthday event. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns one row whatever the selection: "Bob" in the DISPLAY_NAME column and the date
         * text in every other requested column; a projection is required.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(p!!).apply { addRow(p.map { if (it == ContactsContract.Data.DISPLAY_NAME) "Bob" else "1985-03-07" }) }
        /**
         * Writes are ignored and change no rows.
         */
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
