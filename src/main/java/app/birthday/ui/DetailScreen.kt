/*
 * Renders the detail page for one record, which may be null. A Scaffold puts the back and edit
 * actions in its top bar and hands the body to DetailContent, together with a remembered scroll
 * state and both share callbacks. Taps on read-only content go through onProClick, which shows a
 * toast and records when it happened. InfoCard is a full-width card that places a title above
 * column content supplied by the caller. DetailContent stacks one InfoCard per fact of the record
 * (name, mode, birth date, next birthday, constellation, zodiac, status-bar days, alarm) and ends
 * with the share and birthday-history buttons.
 */
package app.birthday.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.R
import com.pelralin.birthday.calendar.BaseCalendar
import com.pelralin.birthday.data.BirthdayRecord

@Composable
fun DetailScreen(
    record: BirthdayRecord?,
    onEdit: () -> Unit,
    onDismiss: () -> Unit,
    onShareMore: (BirthdayRecord) -> Unit,
    onShare: ((Context, BirthdayRecord) -> Unit)?
) {
    val context = LocalContext.current
    val scroll = rememberScrollState()
    val proFeature = stringResource(R.string.s388_只读点编辑)
    // Holds the time in epoch milliseconds of the last read-only tap, and 0 until the first one.
    // Only onProClick writes it.
    val showPro = remember { mutableLongStateOf(0L) }
    // 只读内容被点击时提示去编辑，并记录提示时间
    val onProClick: () -> Unit = remember(context, proFeature) {
        {
            showPro.longValue = System.currentTimeMillis()
            Toast.makeText(context, proFeature, Toast.LENGTH_SHORT).show()
        }
    }

    Scaffold(
        topBar = ComposableContentLambda(2, onDismiss, onEdit)
    ) { padding ->
        DetailContent(padding, scroll, onProClick, record, onShare, onShareMore)
    }
}

/** The compiled form that restart callbacks call, with the composer and change flags. */
fun DetailScreen(
    record: BirthdayRecord?,
    onEdit: () -> Unit,
    onDismiss: () -> Unit,
    onShareMore: (BirthdayRecord) -> Unit,
    onShare: ((Context, BirthdayRecord) -> Unit)?,
    composer: Composer,
    changed: Int
) = DetailScreen(record, onEdit, onDismiss, onShareMore, onShare)

@Composable
fun InfoCard(
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // Because content runs in this ColumnScope, its children stack under the title.
        Column(Modifier.fillMaxWidth()) {
            Text(text = title)
            content()
        }
    }
}

/** The compiled form: the content arrives as a compiled body taking (scope, composer, changed). */
fun InfoCard(title: String, content: (ColumnScope, Composer, Int) -> Any?, composer: Composer, changed: Int) =
    InfoCard(title) { content(this, composer, 0) }

@Composable
fun DetailContent(
    padding: PaddingValues,
    scroll: ScrollState,
    onProClick: () -> Unit,
    record: BirthdayRecord?,
    onShare: ((Context, BirthdayRecord) -> Unit)?,
    onShareMore: (BirthdayRecord) -> Unit
) {
    if (record == null) return
    val context = LocalContext.current
    // The column itself takes the taps on read-only text; the buttons below keep their own.
    Column(
        Modifier.padding(padding).padding(16.dp).verticalScroll(scroll).clickable(onClick = onProClick),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        InfoCard(stringResource(R.string.s151_姓名称呼)) { ContentLambda(record, 3).invoke(this, currentComposer, 0) }
        InfoCard(stringResource(R.string.s152_生日提醒模式)) { ContentLambda(record, 4).invoke(this, currentComposer, 0) }
        InfoCard(stringResource(R.string.detail_birth_date)) { ContentLambda(record, 5).invoke(this, currentComposer, 0) }
        InfoCard(stringResource(R.string.detail_next_birthday)) { ContentLambda(record, 0).invoke(this, currentComposer, 0) }
        InfoCard(stringResource(R.string.detail_constellation)) {
            MenuItemsAndDetailRows(1, record, "", record.getConstellationName()).invoke(this, currentComposer, 0)
        }
        InfoCard(stringResource(R.string.s157_生肖)) {
            val animal = if (record.zodiac.isEmpty()) "" else BaseCalendar.diZhiToAnimalName(record.zodiac)
            MenuItemsAndDetailRows(2, "", animal, if (animal.isEmpty()) "" else record.getGanZhi())
                .invoke(this, currentComposer, 0)
        }
        InfoCard(stringResource(R.string.s159_状态栏提醒规)) { ContentLambda(record, 1).invoke(this, currentComposer, 0) }
        InfoCard(stringResource(R.string.s160_闹铃提醒)) { ContentLambda(record, 2).invoke(this, currentComposer, 0) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { onShareMore(record) }) { ButtonLabelContent(25).invoke(this) }
            if (onShare != null) {
                OutlinedButton(onClick = { onShare(context, record) }) { ButtonLabelContent(26).invoke(this) }
            }
        }
    }
}
