/*
 * The record dialogs that the root screen opens by these names: record details (the DetailScreen
 * page with the record's share text and its month-day), and the help, pasted-text import and
 * statistics pages.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.R
import com.pelralin.birthday.calendar.CalendarType
import com.pelralin.birthday.data.BirthdayRecord
import ui.components.FullScreenPage

/** Details of [record]; share hands on its share text, the history button its (solar) month and day. */
@Composable
fun RecordDetailDialog(
    record: BirthdayRecord,
    onEdit: () -> Unit,
    onDismiss: () -> Unit,
    onShare: (String) -> Unit,
    onShowDate: (Int, Int) -> Unit
) {
    DetailScreen(
        record, onEdit, onDismiss,
        onShareMore = { ActionLambda(3, onShare, it).invoke() },
        onShare = { _, r -> ActionLambda(4, r, onShowDate).invoke() }
    )
}

@Composable
fun HelpDialog(onDismiss: () -> Unit) {
    FullScreenPage(title = stringResource(R.string.help_title), onDismiss = onDismiss) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            Text(stringResource(R.string.help_text))
        }
    }
}

/** A page to paste records in the backup file's line format; the action hands the text on. */
@Composable
fun ImportTextDialog(onDismiss: () -> Unit, onImport: (String) -> Unit) {
    val text = remember { mutableStateOf("") }
    FullScreenPage(
        title = stringResource(R.string.import_text_title),
        onDismiss = onDismiss,
        topBarAction = { onImport(text.value) },
        actionText = stringResource(R.string.import_text_action)
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it },
                label = { Text(stringResource(R.string.import_text_hint)) },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/** Counts of the records: all, solar, lunar, birthdays today and within the next seven days. */
@Composable
fun StatisticsDialog(onDismiss: () -> Unit, records: List<BirthdayRecord>) {
    val rows = listOf(
        R.string.s325_记录数 to records.size,
        R.string.s091_公历 to records.count { it.birthTime.type == CalendarType.SOLAR },
        R.string.s092_农历 to records.count { it.birthTime.type == CalendarType.LUNAR },
        R.string.s058_今天生日 to records.count { it.dayLeft == 0 },
        R.string.s037_近期生日 to records.count { it.dayLeft in 1..7 },
    )
    FullScreenPage(title = stringResource(R.string.statistics_title), onDismiss = onDismiss) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            rows.forEach { (label, count) ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(stringResource(label))
                    Text(count.toString())
                }
            }
        }
    }
}
