/*
 * Builds one lazy-list row by taking the record at the given index and showing it as an animated
 * card with select and action handlers. The handlers are remembered per record, so recomposition
 * reuses the same instances while the record stays the same.
 */
package app.birthday.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.pelralin.birthday.data.BirthdayRecord

class BirthdayListItemContent(
    private val records: List<BirthdayRecord>,
    private val viewModel: BirthdayViewModel,
    private val selectedRecord: MutableState<BirthdayRecord?>,
    private val avatarStyle: State<String>,
    private val kind: Int,
) : LazyItemContent {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The index must be inside records, or this lookup throws.
        val record = records[index]
        val onSelect = remember(record) { SelectRecordAction(record, selectedRecord, kind) }
        val onAction = remember(viewModel, record) { RecordActionLambda(viewModel, record, kind) }

        // avatarStyle.value is read here, so each visible card recomposes whenever
        // the style changes.
        AnimatedBirthdayCard(
            record = record,
            onClick = { onSelect() },
            onEdit = onAction,
            avatarStyle = avatarStyle.value,
        )
    }
}
