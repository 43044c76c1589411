/*
 * Renders one row of a lazy list for picking birthday entries: a checkbox tied to a shared
 * selection list, the entry's name, and a line with its calendar type and birth date. The row
 * reads its entry from items by index and writes only to selectedItems. The caller and every row
 * share that one SnapshotStateList, so an add or remove recomposes each row that reads it.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.R
import com.pelralin.birthday.calendar.CalendarType
import app.birthday.contacts.BirthdayEntry

class BirthdaySelectItem(
    private val items: List<BirthdayEntry>,
    private val selectedItems: SnapshotStateList<BirthdayEntry>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, otherwise the lookup throws IndexOutOfBoundsException.
        val item = items[index]
        // Membership uses BirthdayEntry equality, so equal entries show the same checked state,
        // and remove drops the first equal match.
        val isSelected = selectedItems.contains(item)

        Row(
            modifier = Modifier.fillMaxWidth().padding(4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = isSelected,
                onCheckedChange = { checked ->
                    if (checked) selectedItems.add(item) else selectedItems.remove(item)
                }
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.name,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Calendar label followed by the stored year-month-day
                val typeLabel = if (item.birthTime.type == CalendarType.SOLAR)
                    // Only CalendarType.SOLAR gets s091_公历, and every other type falls to s092_农历.
                    // Example: a non-solar entry stored as 1990, 3, 7 shows that label and then
                    // 1990-3-7, with no zero padding.
                    stringResource(R.string.s091_公历)
                else stringResource(R.string.s092_农历)
                val displayText =
                    "$typeLabel ${item.birthTime.year}-${item.birthTime.month}-${item.birthTime.day}"
                Text(
                    text = displayText,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
