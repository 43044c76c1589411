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
 * selectedRegions marks the chosen region codes, holidayCache is the "code-year" holiday cache,
 * directionState holds the slide direction, yearState and monthState the shown month.
 */
class CalendarScreenContent(
    val selectedRegions: SnapshotStateMap<String, Boolean>, val regionOptions: List<RegionOption>,
    val holidayCache: SnapshotStateMap<String, List<RegionHolidays.Holiday>>, val viewModel: BirthdayViewModel,
    val onDateClick: () -> Unit, val directionState: MutableState<Int>,
    val monthState: MutableState<Int>, val yearState: MutableState<Int>,
    val dayState: MutableState<Int>, val showDatePicker: MutableState<Boolean>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        val dragOffset = remember { mutableStateOf(0f) }
        val scrollState = rememberScrollState()
        // Scaffold padding is applied before the scroll modifier and the 12 dp horizontal padding
        // after it, so the first stays outside the scrolling area and the second scrolls with the
        // content.
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(scrollState).padding(horizontal = 12.dp)
        ) {
            // 手势区域：导航、星期标题与月历
            Column(
                modifier = Modifier.pointerInput(Unit, remember { DragSelectHandler(dragOffset, directionState, yearState, monthState, dayState) })
            ) {
                // The gesture handler above is keyed on Unit and remembered once, so its pointer
                // coroutine is not restarted; it still sees current values because it holds the
                // state objects rather than their values.
                MonthNavigator(
                    yearState.value, monthState.value,
                    { previousMonth(directionState, yearState, monthState, dayState) },
                    { nextMonth(directionState, yearState, monthState, dayState) },
                    { showDatePicker.value = true }
                )
                Spacer(Modifier.height(8.dp))
                WeekHeader()
                Spacer(Modifier.height(4.dp))
                // The target combines year and month, so a change to either starts a slide
                // transition whose direction StateLambda case 3 reads from directionState.
                AnimatedContent(
                    Pair(yearState.value, monthState.value),
                    transitionSpec = remember { StateLambda(directionState, 3) as AnimatedContentTransitionScope<Pair<Int, Int>>.() -> ContentTransform },
                    label = "calendar_slide",
                    content = CalendarContent(selectedRegions, holidayCache, yearState, monthState, dayState)
                )
            }
            Spacer(Modifier.height(12.dp))
            // Only the region codes whose value is true are kept.
            val selectedRegionCodes = selectedRegions.filter { it.value }.keys.toList()
            // collectAsState subscribes to viewModel.isPro, so the details recompose whenever that
            // flow emits: the almanac shows for Pro only.
            SelectedDayDetails(
                yearState.value, monthState.value, dayState.value, selectedRegionCodes, regionOptions, holidayCache,
                viewModel.isPro.collectAsState().value, onDateClick
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
