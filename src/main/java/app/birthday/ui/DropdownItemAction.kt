/*
 * A sort menu item: closes the menu and sorts the list by the index-th sort type (name, birthday,
 * next birthday), through the view model, which also re-sorts the stored records.
 */
package app.birthday.ui

import androidx.compose.runtime.MutableState
import com.pelralin.birthday.data.BirthdayLogic

class DropdownItemAction(
    private val viewModel: BirthdayViewModel,
    private val menuExpanded: MutableState<Boolean>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
        viewModel.updateSortType(BirthdayLogic.SortType.entries[index])
    }
}
