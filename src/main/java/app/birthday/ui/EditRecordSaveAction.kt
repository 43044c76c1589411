/*
 * Checks the edit form's states in a fixed order (name, month, day, year, then full calendar
 * validity) and stops at the first failure, writing only that message into errorState. When every
 * check passes, it clears the error and builds a BirthdayRecord, either as a copy of the record
 * being edited or from a fresh default. Age and days left are computed before the record goes to
 * onSave.
 */
package app.birthday.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.pelralin.birthday.R
import com.pelralin.birthday.calendar.BirthTime
import com.pelralin.birthday.calendar.BirthdayMode
import com.pelralin.birthday.calendar.CalendarType
import com.pelralin.birthday.calendar.LunarCalendar
import com.pelralin.birthday.calendar.SolarCalendar
import com.pelralin.birthday.calendar.YearUnknown
import com.pelralin.birthday.data.BirthdayRecord

/**
 * 保存按钮的 onClick：校验表单，通过后生成记录并交给 onSave。
 */
internal class EditRecordSaveAction(
    private val context: Context,
    private val records: SnapshotStateList<Boolean>,
    private val record: BirthdayRecord?,
    private val onSave: (BirthdayRecord) -> Unit,
    private val nameState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val monthState: MutableState<String>,
    private val dayState: MutableState<String>,
    private val unknownYearState: MutableState<Boolean>,
    private val yearState: MutableState<String>,
    private val calendarState: MutableState<CalendarType>,
    private val leapState: MutableState<Boolean>,
    private val modeState: MutableState<BirthdayMode>,
    private val notifyState: MutableState<Boolean>,
    private val hourState: MutableState<Number>,
    private val minuteState: MutableState<Number>,
) : () -> Unit {
    override fun invoke() {
                val name = nameState.value.trim()
                if (name.isEmpty()) {
                    // The name is trimmed first, so input made only of spaces counts as empty.
                    errorState.value = context.getString(R.string.s163_请输入姓名)
                    return
                }

                // Blank or non-numeric text parses to null, which the range checks below reject.
                val month = monthState.value.toLongOrNull()
                val day = dayState.value.toLongOrNull()

                if (month == null || month < 1 || month > 12) {
                    errorState.value = context.getString(R.string.s164_月份应在之间)
                    return
                }

                // This is only a coarse 1–31 bound, so a day such as 31 in month 2 passes here and
                // is left to the calendar check further down.
                if (day == null || day < 1 || day > 31) {
                    errorState.value = context.getString(R.string.s165_日期应在之间)
                    return
                }

                // With an unknown year, a placeholder year is used: for lunar dates YearUnknown
                // picks it from the month and leap flag, and for solar dates it is 1904.
                val year = if (unknownYearState.value) {
                    if (calendarState.value == CalendarType.LUNAR) {
                        // 农历 + 未知年：闰月需该月确有闰月，否则报错
                        (if (leapState.value) {
                            YearUnknown.INSTANCE.lunarUnknownYearForLeap(month)
                                ?: run {
                                    errorState.value = context.getString(R.string.s167_该月无闰月记)
                                    // This return leaves invoke itself, so no record is built when
                                    // the month has no leap variant.
                                    return
                                }
                        } else {
                            YearUnknown.INSTANCE.lunarUnknownYear(month)
                        }).toLong()
                    } else {
                        1904L
                    }
                } else {
                    yearState.value.toLongOrNull() ?: 1990L
                }

                // The text is parsed again so that an unparsable or out-of-range known year, for
                // example 1905 or 2101, is rejected before any record is built.
                if (!unknownYearState.value) {
                    val y = yearState.value.toLongOrNull()
                    if (y == null || y < 1906L || y > 2100L) {
                        errorState.value = context.getString(R.string.s166_年份应在之间)
                        return
                    }
                }

                // isLeapMonth stays false for solar dates even when the leap switch is on.
                val time = BirthTime(
                    calendarType = calendarState.value,
                    year = year,
                    month = month.toLong(),
                    day = day.toLong(),
                    isLeapMonth = calendarState.value == CalendarType.LUNAR && leapState.value,
                )

                if (calendarState.value == CalendarType.SOLAR) {
                    if (!SolarCalendar.check(time, true)) {
                        errorState.value = context.getString(R.string.s168_公历日期不合)
                        return
                    }
                } else if (!LunarCalendar.isValid(time)) {
                    errorState.value = context.getString(R.string.s169_农历日期不合)
                    return
                }

                // This line is reached only after all checks pass, and it clears any message left
                // from an earlier failed attempt.
                errorState.value = null

                val statusNotify = BirthdayRecord.parseStatusNotify(records.toBooleanArray())

                // Copying an existing record keeps every field not set below, while a new record
                // starts from BirthdayRecord's defaults.
                val baseRecord = record ?: BirthdayRecord()
                // alarmReminderTimeMinute counts minutes after midnight, so hour 9 and minute 30
                // give 9 * 60 + 30 = 570.
                val birthdayRecord = baseRecord.copy(
                    name = name,
                    birthTime = time,
                    mode = modeState.value,
                    notifyPattern = statusNotify,
                    alarmReminder = notifyState.value,
                    alarmReminderTimeMinute = hourState.value.toInt() * 60 + minuteState.value.toInt(),
                )
                birthdayRecord.calculateAgeAndDayLeft()
                onSave(birthdayRecord)
    }
}
