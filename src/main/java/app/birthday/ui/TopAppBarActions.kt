/*
 * Shows three top-bar action buttons: one opens an import/export menu, one sets the info flag, and
 * one opens a settings menu. Each button only writes true into a MutableState that the caller
 * owns. The matching DropdownMenu reads that same state as expanded and writes false on dismiss,
 * so the caller holds all visibility.
 */
package app.birthday.ui

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun TopAppBarActions(
    menuExpanded: MutableState<Boolean>, infoVisible: MutableState<Boolean>,
    settingsExpanded: MutableState<Boolean>, viewModel: BirthdayViewModel,
    dialogVisible: MutableState<Boolean>, themeMode: MutableState<String>, notificationsEnabled: MutableState<Boolean>,
    reminderTime: MutableState<Pair<Int, Int>>, isPro: Boolean, showHelp: MutableState<Boolean>, showAbout: MutableState<Boolean>, showFeedback: MutableState<Boolean>, showRating: MutableState<Boolean>
) {
    IconButton(onClick = { menuExpanded.value = true }) { AppIcons.ImportExport() }
    DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
        // The items receive menuExpanded, so they share the flag that controls this menu's
        // visibility.
        ImportExportMenuItems(viewModel, dialogVisible, menuExpanded)
    }
    // No menu is attached here; only infoVisible flips, and the caller decides what it shows.
    IconButton(onClick = { infoVisible.value = true }) { AppIcons.TopInfo() }
    IconButton(onClick = { settingsExpanded.value = true }) { AppIcons.Settings() }
    DropdownMenu(expanded = settingsExpanded.value, onDismissRequest = { settingsExpanded.value = false }) {
        MenuItemsContent(themeMode, settingsExpanded, notificationsEnabled, reminderTime, isPro, showHelp, showAbout, showFeedback, showRating)
    }
}
