/*
 * Fills a dropdown menu with six entries, each pairing a text composable with a click action built
 * from the menu's state holders. Every action receives the shared menuExpanded state alongside its
 * own target state. The five StateResetAction items each carry a distinct integer from 0 to 4.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.pelralin.birthday.R

class MenuItemsContent(
    private val sortKey: MutableState<Boolean>,
    private val menuExpanded: MutableState<Boolean>,
    private val ascendingState: MutableState<Boolean>,
    private val filterState: MutableState<Boolean>,
    private val showTimeFlag: Boolean,
    private val viewMode: MutableState<Boolean>,
    private val groupingState: MutableState<Boolean>,
    private val reminderState: MutableState<Boolean>,
    private val sortMode: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        DropdownMenuItem(
            text = composable09,
            onClick = StateResetAction(sortKey, menuExpanded, 0)
        )

        DropdownMenuItem(
            text = composable10,
            onClick = StateResetAction(ascendingState, menuExpanded, 1)
        )

        DropdownMenuItem(
            text = composable11,
            onClick = StateResetAction(filterState, menuExpanded, 2)
        )

        // showTimeFlag is a plain Boolean rather than state, so this action captures the value
        // given at construction and sees a change only when a new MenuItemsContent is built.
        DropdownMenuItem(
            text = composable12,
            onClick = ToggleStateAction(showTimeFlag, menuExpanded, viewMode, groupingState, 0)
        )

        DropdownMenuItem(
            text = composable13,
            onClick = StateResetAction(reminderState, menuExpanded, 3)
        )

        DropdownMenuItem(
            text = composable14,
            onClick = StateResetAction(sortMode, menuExpanded, 4)
        )
    }
}

// The items' texts: calendar, statistics, help, batch operations (Pro), settings, about.
val composable09 = textLabel(1051, R.string.s331_万年历黄历)
val composable10 = textLabel(1052, R.string.menu_statistics)
val composable11 = textLabel(1053, R.string.menu_help)
val composable12 = textLabel(1054, R.string.s020_批量操作)
val composable13 = textLabel(1055, R.string.s033_设置)
val composable14 = textLabel(1056, R.string.s001_关于)
