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

class MenuItemsContent(
    private val sortKey: MutableState<Int>,
    private val menuExpanded: MutableState<Boolean>,
    private val ascendingState: MutableState<Boolean>,
    private val filterState: MutableState<Int>,
    private val showTimeFlag: Boolean,
    private val viewMode: MutableState<Boolean>,
    private val groupingState: MutableState<Int>,
    private val reminderState: MutableState<Int>,
    private val sortMode: MutableState<Int>,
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
