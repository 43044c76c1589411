/*
 * Builds the full-screen form for adding or editing a birthday record. Every field state is seeded
 * by DetailStateInitializer from the given record, or from defaults when it is null. EditRecordBody
 * draws the form from these states and writes every edit back into them. The page's action button
 * runs EditRecordSaveAction, which validates the same states and either shows its message in the
 * form or hands the built BirthdayRecord to onConfirm.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.R
import com.pelralin.birthday.calendar.BirthdayMode
import com.pelralin.birthday.calendar.CalendarType
import com.pelralin.birthday.data.BirthdayRecord
import ui.components.FullScreenPage

/**
 * 编辑/新增生日记录的全屏页面。
 * 表单主体由 [EditRecordBody] 绘制，保存由 [EditRecordSaveAction] 校验。
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun EditRecordDialog(
    record: BirthdayRecord?,
    onDismiss: () -> Unit,
    onConfirm: (BirthdayRecord) -> Unit,
    hasCustomTime: Boolean,
    onSetDefaultTime: (() -> Unit)?
) {
    val context = LocalContext.current

    // 表单状态：按字段序号由记录生成，换一条记录时重新生成
    val hour = remember(record) { DetailStateInitializer(record, 0)() } as MutableState<Int>
    val year = remember(record) { DetailStateInitializer(record, 1)() } as MutableState<String>
    val month = remember(record) { DetailStateInitializer(record, 2)() } as MutableState<String>
    val day = remember(record) { DetailStateInitializer(record, 3)() } as MutableState<String>
    val leapMonth = remember(record) { DetailStateInitializer(record, 4)() } as MutableState<Boolean>
    val yearUnknown = remember(record) { DetailStateInitializer(record, 5)() } as MutableState<Boolean>
    val mode = remember(record) { DetailStateInitializer(record, 6)() } as MutableState<BirthdayMode>
    val alarmEnabled = remember(record) { DetailStateInitializer(record, 7)() } as MutableState<Boolean>
    val minute = remember(record) { DetailStateInitializer(record, 8)() } as MutableState<Int>
    val dayChecks = remember(record) { DetailStateInitializer(record, 9)() } as SnapshotStateList<Boolean>
    val name = remember(record) { DetailStateInitializer(record, 10)() } as MutableState<String>
    val calendarType = remember(record) { DetailStateInitializer(record, 11)() } as MutableState<CalendarType>
    val errorMessage = remember(record) { mutableStateOf<String?>(null) }

    val title = stringResource(if (record != null) R.string.s170_编辑记录 else R.string.s171_新增记录)
    val saveText = stringResource(R.string.s172_保存)

    val onSave = EditRecordSaveAction(
        context, dayChecks, record, onConfirm, name, errorMessage, month, day, yearUnknown, year,
        calendarType, leapMonth, mode, alarmEnabled, hour as MutableState<Number>, minute as MutableState<Number>
    )
    val body = EditRecordBody(
        name, hasCustomTime, onSetDefaultTime ?: {}, errorMessage, calendarType, yearUnknown, year, month,
        day, leapMonth, mode, dayChecks, alarmEnabled, hour, minute
    )

    FullScreenPage(
        title = title,
        onDismiss = onDismiss,
        topBarAction = onSave,
        actionText = saveText
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            body(this, currentComposer, 0)
        }
    }
}

/** The compiled form that restart callbacks call, with the composer and change flags. */
fun EditRecordDialog(
    record: BirthdayRecord?,
    onDismiss: () -> Unit,
    onConfirm: (BirthdayRecord) -> Unit,
    hasCustomTime: Boolean,
    onSetDefaultTime: (() -> Unit)?,
    composer: Composer,
    changed: Int
) = EditRecordDialog(record, onDismiss, onConfirm, hasCustomTime, onSetDefaultTime)
