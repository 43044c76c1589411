/*
 * Builds the full-screen form for adding or editing a birthday record. Every field is seeded from
 * the given record, or left blank when it is null, and held in rememberSaveable state so it
 * survives recreation. EditRecordContent receives each value together with a setter lambda, so
 * every edit flows back into these states. The page's action button runs onSave, which validates
 * the inputs through InputValidationUtils. It then either hands the result to a BirthdayUtils
 * advanced-save routine or passes it straight to onConfirm.
 */
package app.birthday.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.pelralin.birthday.R
import com.pelralin.birthday.data.BirthdayRecord
import ui.components.FullScreenPage

/**
 * 编辑/新增生日记录的全屏页面。
 * 使用可组合参数通过 [EditRecordContent] 注入表单主体。
 */
@Composable
fun EditRecordDialog(
    record: BirthdayRecord?,
    onDismiss: () -> Unit,
    onConfirm: (BirthdayRecord) -> Unit,
    hasCustomTime: Boolean,
    onSetDefaultTime: (() -> Unit)?
) {
    val context = LocalContext.current

    // 表单状态
    var name by rememberSaveable { mutableStateOf(record?.name ?: "") }
    var birthDateStr by rememberSaveable {
        // Records with an unknown year start with an empty full-date string, and only their
        // month-day text below is filled.
        mutableStateOf(if (record != null && !record.isUnknownYear) BirthdayUtils.formatDate(record.birthday) else "")
    }
    var errorMessage by rememberSaveable { mutableStateOf<String?>(null) }
    var calendarType by rememberSaveable { mutableStateOf(record?.calendarType ?: CalendarType.SOLAR.ordinal) }
    var datePartsStr by rememberSaveable {
        mutableStateOf(
            if (record != null) {
                // The month-day text depends on both the calendar type and the unknown-year flag,
                // so a lunar record is shown in its own calendar's terms.
                BirthdayUtils.dateToMonthDay(record.birthday, record.calendarType, record.isUnknownYear)
            } else ""
        )
    }
    var enableReminder by rememberSaveable {
        // The reminder switch starts on only when the record already has a non-empty reminderDays
        // string, and new records start with it off.
        mutableStateOf(record?.let { it.reminderDays.isNotEmpty() } ?: false)
    }
    var advancedEnabled by rememberSaveable {
        // Advanced mode counts as enabled whenever a non-blank advanced time string is stored,
        // whatever it contains.
        mutableStateOf(record?.let { !it.advancedReminderTime.isNullOrBlank() } ?: false)
    }
    var isUnknownYear by rememberSaveable { mutableStateOf(record?.isUnknownYear ?: false) }
    var advancedHour by rememberSaveable {
        // The hour is the text before the first colon and the minute is the text after it, so
        // "07:30" gives 7 and 30. Missing or non-numeric parts fall back to 9 and 0.
        mutableIntStateOf(record?.advancedReminderTime?.split(":")?.getOrNull(0)?.toIntOrNull() ?: 9)
    }
    var advancedMinute by rememberSaveable {
        mutableIntStateOf(record?.advancedReminderTime?.split(":")?.getOrNull(1)?.toIntOrNull() ?: 0)
    }
    var reminderTime by rememberSaveable { mutableStateOf(record?.reminderTime ?: "") }
    var filterKeywords by rememberSaveable { mutableStateOf(record?.filterKeywords ?: "") }

    // 高级选项状态
    val advancedSelectedRecords: SnapshotStateList<BirthdayRecord> = rememberSaveable(
        saver = listSaver<SnapshotStateList<BirthdayRecord>, Any?>(
            save = { it.map { r -> listOf(r.id, r.name, r.birthday, r.createdAt, r.isUnknownYear, r.isLunar, r.calendarType, r.reminderDays, r.advancedReminderTime, r.filterKeywords, r.reminderTime, r.reminderPrefs) } },
            restore = { rawList ->
                @Suppress("UNCHECKED_CAST")
                val list = rawList as List<List<Any?>>
                list.map { row ->
                    BirthdayRecord(
                        id = row[0] as Long,
                        name = row[1] as String,
                        birthday = row[2] as Long,
                        createdAt = row[3] as Long,
                        isUnknownYear = row[4] as Boolean,
                        isLunar = row[5] as Boolean,
                        calendarType = row[6] as Int,
                        reminderDays = row[7] as String,
                        advancedReminderTime = row[8] as String?,
                        filterKeywords = row[9] as String?,
                        reminderTime = row[10] as String?,
                        reminderPrefs = row[11] as String?
                    )
                }.toMutableStateList()
            }
        )
    ) {
        // When saved, each selected record is flattened into a twelve-item row, and restore reads
        // those rows back by position with casts. Both lambdas must therefore list BirthdayRecord
        // fields in the same order. The first selection comes from parsing the record's
        // advancedReminderTime.
        if (record?.advancedReminderTime != null) {
            BirthdayUtils.parseAdvancedReminderTime(record.advancedReminderTime).toMutableStateList()
        } else {
            // New records, and records without an advanced time, start with no selection.
            mutableStateListOf<BirthdayRecord>()
        }
    }

    val title = stringResource(if (record != null) R.string.s170_编辑记录 else R.string.s171_新增记录)
    val saveText = stringResource(R.string.s172_保存)

    // 保存动作依赖多个状态，使用稳定整合
    val onSave = remember(
        name, birthDateStr, errorMessage, context, advancedEnabled,
        advancedSelectedRecords, record, onConfirm, calendarType,
        datePartsStr, enableReminder, isUnknownYear, advancedHour,
        advancedMinute, reminderTime, filterKeywords
    ) {
        // The current values are copied into locals so the save lambda acts on this composition's
        // inputs. Listing every input as a remember key rebuilds the lambda whenever any of them
        // changes.
        val stableName = name
        val stableBirthDateStr = birthDateStr
        val stableCalendarType = calendarType
        val stableDateParts = datePartsStr
        val stableIsUnknownYear = isUnknownYear
        val stableAdvancedEnabled = advancedEnabled
        val stableAdvancedHour = advancedHour
        val stableAdvancedMinute = advancedMinute
        val stableReminderTime = reminderTime
        val stableFilterKeywords = filterKeywords
        val saveAction: () -> Unit = {
            val parsedResult = InputValidationUtils.parseBirthdayInput(
                context,
                stableName,
                stableCalendarType,
                stableDateParts,
                if (stableCalendarType == CalendarType.SOLAR.ordinal) stableBirthDateStr else "",
                stableIsUnknownYear,
                stableReminderTime,
                stableFilterKeywords
            )
            if (parsedResult == null) {
                // A null parse result means validation failed, and the message is read from the
                // shared lastValidationResult. If that is also null, the previous error text stays
                // on screen.
                val res = InputValidationUtils.lastValidationResult
                if (res != null) errorMessage = res.first
            } else if (stableAdvancedEnabled) {
                if (record != null) {
                    // Editing with advanced mode on passes both the original and the parsed
                    // record. A failure shows its message in the form and does not confirm.
                    BirthdayUtils.saveRecordAdvancedSettings(
                        context, record, parsedResult, advancedSelectedRecords, stableAdvancedHour, stableAdvancedMinute,
                        onSuccess = { onConfirm(it) }, onFail = { errorMessage = it }
                    )
                } else {
                    // A new record with advanced mode on gets no failure callback here, so
                    // onConfirm is only reached through onSuccess.
                    BirthdayUtils.saveNewRecordWithAdvanced(
                        parsedResult, advancedSelectedRecords, stableAdvancedHour, stableAdvancedMinute,
                        onSuccess = { onConfirm(it) }
                    )
                }
            } else {
                if (record != null) {
                    // Switching advanced mode off for a record that had an advanced time clears
                    // the stored preferences kept under its id.
                    if (!stableAdvancedEnabled && record.advancedReminderTime != null) {
                        BirthdayUtils.clearAdvancedPrefs(context, record.id)
                    }
                    // The parsed record is given the existing record's id, so onConfirm receives
                    // the same id that was edited.
                    parsedResult.id = record.id
                }
                onConfirm(parsedResult)
            }
        }
        // The remembered value is the lambda itself, which FullScreenPage invokes as its action.
        saveAction
    }

    FullScreenPage(
        title = title,
        onDismiss = onDismiss,
        onAction = onSave,
        actionText = saveText
    ) {
        // The arguments are positional: the current values come first, then one setter per field.
        // Their order must match EditRecordContent's parameter list exactly.
        EditRecordContent(
            name, hasCustomTime, onSetDefaultTime,
            errorMessage, calendarType, isUnknownYear, birthDateStr, datePartsStr,
            enableReminder, advancedEnabled, advancedHour, advancedSelectedRecords,
            advancedMinute, reminderTime, filterKeywords,
            { name = it }, { birthDateStr = it }, { errorMessage = it },
            { calendarType = it }, { isUnknownYear = it }, { datePartsStr = it },
            { enableReminder = it }, { advancedEnabled = it }, { advancedHour = it },
            { advancedMinute = it }, { reminderTime = it }, { filterKeywords = it }
        )
    }
}
