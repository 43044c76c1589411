/*
 * Serves two roles picked by kind, and both use the same five state holders. With kind 0 it draws
 * the top bar's action row: a refresh button that runs TodayButtonAction over the direction state
 * and the three value states, and a date button that runs ChipClickLambda over visibleState. With any
 * other kind it receives three picked integers, writes them into the value states, resets the
 * direction and hides the view.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import java.time.LocalDate

/**
 * Kind 0: top bar actions, invoked as (RowScope, Composer, changed flags).
 * Other kinds: stores the three picked values, resets [directionState] and clears [visibleState].
 */
class TopBarActionsLambda(
    val directionState: MutableState<Int>,
    val yearState: MutableState<Int>,
    val monthState: MutableState<Int>,
    val dayState: MutableState<Int>,
    val visibleState: MutableState<Boolean>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Unit {
        when (kind) {
            0 -> {
                // The content lambda is built again on every invoke, so remember is what keeps
                // both click callbacks the same objects across recompositions.
                val content: @Composable RowScope.() -> Unit = {
                    val onFirstClick = remember { TodayButtonAction(directionState, yearState, monthState, dayState, 2) }
                    IconButton(onClick = onFirstClick) {
                        // A null contentDescription leaves the button without a spoken label for
                        // accessibility services.
                        Icon(Icons.Default.Refresh, contentDescription = null)
                    }
                    val onSecondClick = remember { ChipClickLambda(visibleState, 2) }
                    IconButton(onClick = onSecondClick) {
                        Icon(Icons.Default.DateRange, contentDescription = null)
                    }
                }
                // A composable RowScope lambda is invoked with its composer and changed flags.
                @Suppress("UNCHECKED_CAST")
                (content as (RowScope, Composer, Int) -> Unit)(o1 as RowScope, o2 as Composer, o3 as Int)
            }
            else -> {
                directionState.value = 0
                // Each cast throws ClassCastException if a caller passes anything other than an
                // Int.
                yearState.value = o1 as Int
                monthState.value = o2 as Int
                dayState.value = o3 as Int
                // visibleState is cleared only after all three values are stored, so nothing
                // reading the values sees a partial update.
                visibleState.value = false
            }
        }
    }
}

/** The refresh button: back to today (solar year, month, day) with direction 0. */
private class TodayButtonAction(
    private val directionState: MutableState<Int>,
    private val yearState: MutableState<Int>,
    private val monthState: MutableState<Int>,
    private val dayState: MutableState<Int>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val today = LocalDate.now()
        directionState.value = 0
        yearState.value = today.year
        monthState.value = today.monthValue
        dayState.value = today.dayOfMonth
    }
}
