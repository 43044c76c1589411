/*
 * Draws one lazy row from the holiday list and derives HolidayItem's two flags from a fixed month
 * and day.
 */
package app.birthday.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.pelralin.birthday.calendar.RegionHolidays

internal class HolidayItemContent(
    private val holidays: List<RegionHolidays.Holiday>,
    private val isCurrent: Boolean,
    private val selectedMonth: Int,
    private val selectedDay: Int,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val h = holidays[index]
        // Both flags stay false unless isCurrent; with month 5 and day 10, a holiday on 3/20 sets
        // the first flag and one on 5/10 sets the second.
        HolidayItem(
            holiday = h,
            isCurrent = isCurrent && (h.month < selectedMonth || h.month == selectedMonth && h.day < selectedDay),
            isToday = isCurrent && h.month == selectedMonth && h.day == selectedDay,
        )
    }
}

/** One lazy row of a holiday list whose highlighted rows are the holidays held in a state list. */
internal class StateListItemContent(
    private val holidays: List<RegionHolidays.Holiday>,
    private val highlighted: SnapshotStateList<RegionHolidays.Holiday>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        HolidayItem(holiday = holidays[index], isCurrent = false, isToday = holidays[index] in highlighted)
    }
}
