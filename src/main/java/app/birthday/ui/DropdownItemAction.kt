/*
 * Click action of the sort menu's first three items: index 0 sorts by name (pinyin initials), 1 by
 * birth date and 2 by next birthday; the menu closes afterwards.
 */
package app.birthday.ui

import androidx.compose.runtime.MutableState
import com.pelralin.birthday.data.BirthdayLogic

class DropdownItemAction(
    private val viewModel: BirthdayViewModel,
    private val menuVisible: MutableState<Boolean>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateSortType(BirthdayLogic.SortType.entries[index])
        menuVisible.value = false
    }
}
