/*
 * Composable calendar page that stacks, in one vertically scrolling column, a gesture area holding
 * the month navigator, week header and animated month grid, followed by details for the selected
 * days. Year, month, day, week-start and filter states arrive as MutableState objects shared by
 * the gesture handler, navigator actions, slide transition and grid, so a change made through any
 * of them recomposes the rest.
 */
package app.birthday.ui

import androidx.compose.animation.AnimatedContent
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

/** 日历页面内容：月份导航、星期标题、月历网格与选中日详情 */
class CalendarScreenContent(
    val selectionMap: SnapshotStateMap<Any?, Any?>, val birthdays: List<Any?>,
    val countMap: SnapshotStateMap<Any?, Any?>, val viewModel: BirthdayViewModel,
    val onDateClick: () -> Unit, val yearState: MutableState<Int>,
    val monthState: MutableState<Int>, val dayState: MutableState<Int>,
    val weekStartState: MutableState<Int>, val filterState: MutableState<Int>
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
                modifier = Modifier.pointerInput(Unit, remember { CalendarGestureHandler(isScrolling, yearState, monthState, dayState, weekStartState) })
            ) {
                // The gesture handler above is keyed on Unit and remembered once, so its pointer
                // coroutine is not restarted; it still sees current values because it holds the
                // state objects rather than their values.
                MonthNavigator(
                    dayState.value, monthState.value,
                    remember { CheckPermission(yearState, monthState, dayState, weekStartState, 0) },
                    remember { CheckPermission(yearState, monthState, dayState, weekStartState, 1) },
                    remember { PanelsAction(filterState, 29) }
                )
                Spacer(Modifier.height(8.dp))
                WeekHeader()
                Spacer(Modifier.height(4.dp))
                // The target combines day, month and year, so a change to any one of them starts a
                // slide transition.
                AnimatedContent(
                    Triple(dayState.value, monthState.value, yearState.value),
                    transitionSpec = remember { SlideTransitionSpec(yearState, 3) },
                    label = "calendar_slide",
                    content = CalendarContent(selectionMap, countMap, dayState, monthState, weekStartState)
                )
            }
            Spacer(Modifier.height(12.dp))
            // Only entries whose value is true are kept, so every value in selectionMap must be a
            // Boolean or the cast throws.
            val selectedDays = g4.q.n0(selectionMap.filter { it.value as Boolean }.keys)
            // collectAsState subscribes to viewModel.detailsVisible, so the details recompose
            // whenever that flow emits.
            SelectedDayDetails(
                dayState.value, monthState.value, weekStartState.value, selectedDays, birthdays, countMap,
                viewModel.detailsVisible.collectAsState().value, onDateClick
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
