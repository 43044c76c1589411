// Home-screen widgets: each placed widget shows its share of the stored birthdays, the empty text
// without records, and the refresher redraws every placed widget.
package widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.pelralin.birthday.calendar.BirthTime
import com.pelralin.birthday.calendar.CalendarType
import com.pelralin.birthday.data.BirthdayDataIO
import com.pelralin.birthday.data.BirthdayRecord
import com.pelralin.birthday.ui.MainActivity
import com.pelralin.birthday.widget.BirthdayWidget2x1Receiver
import com.pelralin.birthday.widget.BirthdayWidget3x1Receiver
import com.pelralin.birthday.widget.BirthdayWidget3x2Receiver
import com.pelralin.birthday.widget.BirthdayWidgetReceiver
import com.tyme.solar.SolarDay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    /**
     * Receiver i is drawn as widget id i + 1 by update, and as id 10 + i in the refresher test.
     */
    private val receivers: List<GlanceAppWidgetReceiver> =
        listOf(BirthdayWidgetReceiver(), BirthdayWidget2x1Receiver(), BirthdayWidget3x1Receiver(), BirthdayWidget3x2Receiver())

    /**
     * Born in 1990 on the date that is days ahead of today, so 0 gives today and 2 gives the day
     * after tomorrow.
     */
    private fun solarIn(days: Long, name: String): BirthdayRecord {
        val d = LocalDate.now().plusDays(days)
        return BirthdayRecord(name, BirthTime(CalendarType.SOLAR, 1990, d.monthValue, d.dayOfMonth))
    }

    /**
     * Writes the file through BirthdayDataIO directly, without the repository. The test fails
     * unless save returns true.
     */
    private fun store(vararg records: BirthdayRecord) = assertTrue(BirthdayDataIO().save(app, records.toList()))

    /** The rows of widget [index] after its receiver handled an update: "text" lines in order. */
    private fun update(index: Int): List<String> {
        // onUpdate gets a single id, so receiver 0 renders widget 1 and receiver 3 renders widget
        // 4.
        receivers[index].onUpdate(app, manager, intArrayOf(index + 1))
        return texts(index + 1)
    }

    /**
     * lastTree gives the tree most recently drawn for that id. The !! fails if nothing was drawn
     * for it.
     */
    private fun texts(id: Int) = GlanceAppWidget.lastTree(id)!!.all().mapNotNull { it.text }

    @Test
    fun eachWidgetShowsItsShareOfTheStoredBirthdays() {
        // The records are saved out of date order, but the rows are expected nearest first, each
        // as a name line followed by a when line.
        store(solarIn(30, "Carol"), solarIn(0, "Alice"), solarIn(2, "Bob"))
        val rows = listOf("Alice", "今天", "Bob", "后天", "Carol", "30天后")
        assertEquals(rows, update(0))
        // Receiver 1 shows one record (two lines) and receiver 2 shows two (four lines). Receivers
        // 0 and 3 show all three.
        assertEquals(rows.take(2), update(1))
        assertEquals(rows.take(4), update(2))
        val today = LocalDate.now()
        val lunar = SolarDay.fromYmd(today.year, today.monthValue, today.dayOfMonth).lunarDay
        // On the first day of a lunar month only the month's name is expected. On other days the
        // day's name follows the month's name.
        val lunarText = if (lunar.day == 1) lunar.lunarMonth.name else lunar.lunarMonth.name + lunar.name
        // Receiver 3 puts today's date first, such as 5/7, then the lunar line, then all the rows.
        assertEquals(listOf("${today.monthValue}/${today.dayOfMonth}", lunarText) + rows, update(3))

        // Widget 1 still holds receiver 0's tree from update(0). Clicking Alice there must start
        // MainActivity.
        GlanceAppWidget.lastTree(1)!!.click("Alice")
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun withNoRecordsEachWidgetShowsTheEmptyText() {
        store()
        for (i in receivers.indices) assertTrue(update(i).contains("暂无生日记录"))
    }

    @Test
    fun refresherRedrawsEveryPlacedWidgetWithAnAddedRecord() = runBlocking {
        store(solarIn(5, "Alice"))
        // Binding ids 10 to 13 to the four receiver classes makes the manager report them as
        // placed, so refreshWidgets has widgets to redraw.
        receivers.forEachIndexed { i, r -> shadowOf(manager).bindAppWidgetId(10 + i, ComponentName(app, r.javaClass)) }
        WidgetRefresher(app).refreshWidgets()
        for (i in receivers.indices) assertFalse(texts(10 + i).contains("Dave"))

        // Saving again replaces the file with both records. The second refresh must redraw every
        // bound id with Dave.
        store(solarIn(5, "Alice"), solarIn(1, "Dave"))
        WidgetRefresher(app).refreshWidgets()
        for (i in receivers.indices) assertTrue(texts(10 + i).contains("Dave"))
    }
}
