/*
 * Composable calendar page that stacks, in one vertically scrolling column, a gesture area holding
 * the month navigator, week header and animated month grid, followed by details for the selected
 * days. Year, month, day, week-start and filter states arrive as MutableState objects shared by
 * the gesture handler, navigator actions, slide transition and grid, so a change made through any
 * of them recomposes the rest.
 */
package app.birthday.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.calendar.RegionHolidays

/**
 * 日历页面内容：月份导航、星期标题、月历网格与选中日详情。
 * selectionMap marks the chosen region codes, birthdays holds the region options, countMap is the
 * "code-year" holiday cache. yearState holds the slide direction, dayState the shown year,
 * monthState the month, weekStartState the selected day, filterState the date picker flag.
 */
class CalendarScreenContent(
    val selectionMap: SnapshotStateMap<String, Boolean>, val birthdays: List<RegionOption>,
    val countMap: SnapshotStateMap<String, List<RegionHolidays.Holiday>>, val viewModel: BirthdayViewModel,
    val onDateClick: () -> Unit, val yearState: MutableState<Int>,
    val monthState: MutableState<Int>, val dayState: MutableState<Int>,
    val weekStartState: MutableState<Int>, val filterState: MutableState<Boolean>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        val isScrolling = remember { mutableStateOf(0f) }
        val scrollState = rememberScrollState()
        // Scaffold padding is applied before the scroll modifier and the 12 dp horizontal padding
        // after it, so the first stays outside the scrolling area and the second scrolls with the
        // content.
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(scrollState).padding(horizontal = 12.dp)
        ) {
            // 手势区域：导航、星期标题与月历
            Column(
                modifier = Modifier.pointerInput(Unit, remember { DragSelectHandler(isScrolling, yearState, dayState, monthState, weekStartState) })
            ) {
                // The gesture handler above is keyed on Unit and remembered once, so its pointer
                // coroutine is not restarted; it still sees current values because it holds the
                // state objects rather than their values.
                MonthNavigator(
                    dayState.value, monthState.value,
                    { previousMonth(yearState, dayState, monthState, weekStartState) },
                    { nextMonth(yearState, dayState, monthState, weekStartState) },
                    { filterState.value = true }
                )
                Spacer(Modifier.height(8.dp))
                WeekHeader()
                Spacer(Modifier.height(4.dp))
                // The target combines year and month, so a change to either starts a slide
                // transition whose direction StateLambda case 3 reads from yearState.
                AnimatedContent(
                    Pair(dayState.value, monthState.value),
                    transitionSpec = remember { StateLambda(yearState, 3) as AnimatedContentTransitionScope<Pair<Int, Int>>.() -> ContentTransform },
                    label = "calendar_slide",
                    content = CalendarContent(selectionMap, countMap, dayState, monthState, weekStartState)
                )
            }
            Spacer(Modifier.height(12.dp))
            // Only the region codes whose value is true are kept.
            val selectedDays = selectionMap.filter { it.value }.keys.toList()
            // collectAsState subscribes to viewModel.isPro, so the details recompose whenever that
            // flow emits: the almanac shows for Pro only.
            SelectedDayDetails(
                dayState.value, monthState.value, weekStartState.value, selectedDays, birthdays, countMap,
                viewModel.isPro.collectAsState().value, onDateClick
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
