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
    private val showCalendar: MutableState<Boolean>,
    private val menuExpanded: MutableState<Boolean>,
    private val showStatistics: MutableState<Boolean>,
    private val showHelp: MutableState<Boolean>,
    private val isPro: Boolean,
    private val showBatchOperation: MutableState<Boolean>,
    private val showProPurchase: MutableState<Boolean>,
    private val showSettings: MutableState<Boolean>,
    private val showAbout: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        DropdownMenuItem(
            text = calendarItemText,
            onClick = StateResetAction(showCalendar, menuExpanded, 0)
        )

        DropdownMenuItem(
            text = statisticsItemText,
            onClick = StateResetAction(showStatistics, menuExpanded, 1)
        )

        DropdownMenuItem(
            text = helpItemText,
            onClick = StateResetAction(showHelp, menuExpanded, 2)
        )

        // isPro is a plain Boolean rather than state, so this action captures the value
        // given at construction and sees a change only when a new MenuItemsContent is built.
        DropdownMenuItem(
            text = batchOperationItemText,
            onClick = ToggleStateAction(isPro, menuExpanded, showBatchOperation, showProPurchase, 0)
        )

        DropdownMenuItem(
            text = settingsItemText,
            onClick = StateResetAction(showSettings, menuExpanded, 3)
        )

        DropdownMenuItem(
            text = aboutItemText,
            onClick = StateResetAction(showAbout, menuExpanded, 4)
        )
    }
}

// The items' texts: calendar, statistics, help, batch operations (Pro), settings, about.
val calendarItemText = textLabel(1051, R.string.s331_万年历黄历)
val statisticsItemText = textLabel(1052, R.string.menu_statistics)
val helpItemText = textLabel(1053, R.string.menu_help)
val batchOperationItemText = textLabel(1054, R.string.s020_批量操作)
val settingsItemText = textLabel(1055, R.string.s033_设置)
val aboutItemText = textLabel(1056, R.string.s001_关于)
