/*
 * Builds one edit-form state per kind, filled from the record or from defaults when the record is
 * null. The reminder time is split from alarmReminderTimeMinute into hours (kind 0) and minutes
 * (kind 8). For example, 570 gives 9 and 30, and a null record gives 9 and 0. Kind 9 turns
 * notifyPattern bits 0–6 into seven booleans. Kind 11 and any unknown kind give the calendar type.
 */
package app.birthday.ui

import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.mutableStateOf
import com.pelralin.birthday.calendar.BirthdayMode
import com.pelralin.birthday.calendar.CalendarType
import com.pelralin.birthday.data.BirthdayRecord

/**
 * 编辑表单状态初始化
 *
 * kind 为编辑字段序号。
 */
class DetailStateInitializer(
    private val record: BirthdayRecord?,
    private val kind: Int
) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> mutableStateOf(if (record != null) record.alarmReminderTimeMinute / 60 else
            540 / 60)
        1 -> mutableStateOf(record?.birthTime?.year?.toString() ?: "")
        2 -> mutableStateOf(record?.birthTime?.month?.toString() ?: "")
        3 -> mutableStateOf(record?.birthTime?.day?.toString() ?: "")
        4 -> mutableStateOf(record?.birthTime?.isLunarLeapMonth ?: false)
        5 -> mutableStateOf(record?.birthTime?.isYearUnknown ?: false)
        6 -> mutableStateOf(record?.mode ?: BirthdayMode.AUTO)
        7 -> mutableStateOf(record?.alarmReminder ?: false)
        8 -> mutableStateOf(if (record != null) record.alarmReminderTimeMinute % 60 else 0)
        9 -> {
            val pattern = record?.notifyPattern ?: BirthdayRecord.NOTIFY_PATTERN_DEFAULT
            (0 until 7).map { i ->
                pattern and (1 shl i) != 0
            }.toMutableStateList()
        }
        10 -> mutableStateOf(record?.name ?: "")
        else -> mutableStateOf(record?.birthTime?.type ?: CalendarType.SOLAR)
    }
}
