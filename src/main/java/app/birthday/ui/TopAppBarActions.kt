/*
 * Shows three top-bar action buttons: one opens the menu of sorts, text import and name search, one
 * opens the add options, and one opens the menu of pages. Each button only writes true into a
 * MutableState that the caller owns. The matching DropdownMenu reads that same state as expanded and writes false on dismiss,
 * so the caller holds all visibility.
 */
package app.birthday.ui

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.pelralin.birthday.R

// The top bar's actions slot, built by TopBarContent with the root screen's states.
internal class TopAppBarActions(
    val menuExpanded: MutableState<Boolean>, val showAddOptions: MutableState<Boolean>,
    val pagesMenuExpanded: MutableState<Boolean>, val viewModel: BirthdayViewModel,
    val showImportText: MutableState<Boolean>, val showCalendar: MutableState<Boolean>, val showStatistics: MutableState<Boolean>,
    val showHelp: MutableState<Boolean>, val isPro: Boolean, val showBatchOperation: MutableState<Boolean>, val showProPurchase: MutableState<Boolean>, val showSettings: MutableState<Boolean>, val showAbout: MutableState<Boolean>,
    val showSearch: MutableState<Boolean>
) : (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        IconButton(onClick = { menuExpanded.value = true }) { AppIcons.SortIcon() }
        DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
            // The items receive menuExpanded, so they share the flag that controls this menu's
            // visibility.
            MenuItemsAndDetailRows(0, viewModel, menuExpanded, showImportText)(this, Composition.current, 0)
            DropdownMenuItem(text = { Text(stringResource(R.string.s270_按姓名检索排)) }, onClick = StateResetAction(showSearch, menuExpanded, 5))
        }
        // No menu is attached here; only showAddOptions flips, and the caller shows the add options.
        IconButton(onClick = { showAddOptions.value = true }) { AppIcons.AddIcon() }
        IconButton(onClick = { pagesMenuExpanded.value = true }) { AppIcons.PagesMenuIcon() }
        DropdownMenu(expanded = pagesMenuExpanded.value, onDismissRequest = { pagesMenuExpanded.value = false }) {
            MenuItemsContent(showCalendar, pagesMenuExpanded, showStatistics, showHelp, isPro, showBatchOperation, showProPurchase, showSettings, showAbout)(this)
        }
    }
}
