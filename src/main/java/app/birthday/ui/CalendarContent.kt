/*
 * Draws one month page of an animated calendar from a (year, month) pair. It starts the grid on
 * the remembered selected day only on the current month's page. The selected map is cut down to
 * its set entries before it reaches the grid.
 */
package app.birthday.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.pelralin.birthday.calendar.RegionHolidays

/** selectedRegions marks the chosen region codes; holidayCache is the "code-year" holiday cache. */
class CalendarContent(
    val selectedRegions: SnapshotStateMap<String, Boolean>,
    val holidayCache: SnapshotStateMap<String, List<RegionHolidays.Holiday>>,
    val currentYear: MutableState<Int>,
    val currentMonth: MutableState<Int>,
    val selectedDay: MutableState<Int>
) : @Composable (AnimatedContentScope, Pair<Int, Int>) -> Unit {
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, yearMonth: Pair<Int, Int>) {
        val year = yearMonth.first
        val month = yearMonth.second
        // For example, if the current month is 5 of the same year and selectedDay is 17, page
        // month 5 opens on day 17 while month 6 opens on day 1.
        val day = if (year == currentYear.value && month == currentMonth.value) selectedDay.value else 1
        val dayCallback = remember { StateLambda(selectedDay, 7) }
        // only the keys whose flag is set are passed on
        CalendarGrid(year, month, day, dayCallback, selectedRegions.filter { it.value }.keys.toList(), holidayCache)
    }
}
