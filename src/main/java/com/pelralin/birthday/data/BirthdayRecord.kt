/*
 * Holds one person's birthday entry and derives display text from it. The constructor fields are
 * the stored settings. alreadyAge, dayLeft, nominalAge and nextBirthdayType are computed values
 * that calculateAgeAndDayLeft fills in, so it must run before nextBirthdayLeftInfo reads them.
 * Calendar work goes through SolarCalendar and LunarCalendar for conversion, and through
 * BaseCalendar.getWaitDayCount for day counts. Reminder days are kept as a seven-bit mask in
 * notifyPattern, and user-facing text goes through localized or AppStrings, with a Chinese
 * fallback string.
 */
package com.pelralin.birthday.data

import com.pelralin.birthday.calendar.BaseCalendar
import com.pelralin.birthday.calendar.BirthTime
import com.pelralin.birthday.calendar.BirthdayMode
import com.pelralin.birthday.calendar.CalendarType
import com.pelralin.birthday.calendar.LunarCalendar
import com.pelralin.birthday.calendar.SolarCalendar
import i18n.AppStrings

/**
 * alarmReminderTimeMinute counts minutes after midnight, so the default 9 * 60 = 540 means 9:00.
 * nextBirthdayType starts as the calendar type of birthTime at construction and is overwritten by
 * calculateNextBirthdayLeft.
 */
data class BirthdayRecord(
    var name: String = "",
    var birthTime: BirthTime = BirthTime(CalendarType.SOLAR, 1990, 1, 1),
    var mode: BirthdayMode = BirthdayMode.AUTO,
    var group: String = "",
    var notifyPattern: Int = NOTIFY_PATTERN_DEFAULT,
    var lastQueryTime: Long = 0L,
    var alarmReminder: Boolean = false,
    var alarmReminderTimeMinute: Int = 9 * 60,
    var lastAlarmTime: Long = 0L,
    var alreadyAge: Int = 0,
    var dayLeft: Int = 0,
    var nominalAge: Long = 0L,
    var nextBirthdayType: CalendarType = birthTime.type,
) {

    companion object {
        const val KNP_LEN = 7

        /**
         * Bit index i stands for reminding i days early: index 0 is the day itself and index 6 is
         * six days before. This matches the seven labels in getStatusNotifyInfo and KNP_LEN.
         */
        fun knp(index: Int) = 1 shl index

        val NOTIFY_PATTERN_0000000 = 0

        /**
         * Pattern names put bit 6 leftmost and bit 0 rightmost. For example, 0000111 sets bits 0,
         * 1 and 2, giving 7.
         */
        val NOTIFY_PATTERN_0000001 = knp(0)

        val NOTIFY_PATTERN_0000111 = knp(0) or knp(1) or knp(2)

        val NOTIFY_PATTERN_1111111 = knp(0) or knp(1) or knp(2) or
                knp(3) or knp(4) or knp(5) or knp(6)

        /**
         * Bits 0, 1 and 6 give 1 + 2 + 64 = 67: the day itself, one day early and six days early.
         */
        val NOTIFY_PATTERN_1000011 = knp(0) or knp(1) or knp(6)

        val NOTIFY_PATTERN_1000101 = knp(0) or knp(2) or knp(6)

        val NOTIFY_PATTERN_DEFAULT = NOTIFY_PATTERN_0000111

        /**
         * Each checked entry sets the bit of its index. For example, [true, false, true] gives 1
         * or 4 = 5, and an empty or all-false array gives 0, which getStatusNotifyInfo shows as
         * closed.
         */
        fun parseStatusNotify(checked: BooleanArray): Int {
            var result = 0
            for (i in checked.indices) {
                if (checked[i]) result = result or knp(i)
            }
            return result
        }

        /**
         * 计算下次生日的日期及其历法类型
         */
        private fun nextBirthdayOccurrence(r: BirthdayRecord): Pair<BirthTime, CalendarType> {
            // LUNAR and SOLAR measure the wait to the birthday converted into that calendar. AUTO
            // uses the stored date as it is.
            val occurrence = when (r.mode) {
                BirthdayMode.LUNAR -> occurrenceOf(
                    convertTo(r, CalendarType.LUNAR),
                )

                BirthdayMode.SOLAR -> occurrenceOf(
                    convertTo(r, CalendarType.SOLAR),
                )

                // BOTH measures both calendars and keeps the shorter wait. The alternative is only
                // tried when the year is known, because convertTo cannot convert without a year.
                BirthdayMode.BOTH -> {
                    var best = occurrenceOf(r.birthTime)
                    if (!r.birthTime.isYearUnknown()) {
                        val altType = if (r.birthTime.type == CalendarType.LUNAR) {
                            CalendarType.SOLAR
                        } else {
                            CalendarType.LUNAR
                        }
                        val alt = occurrenceOf(convertTo(r, altType))
                        // A strict comparison means that on a tie the stored calendar wins.
                        if (alt.third < best.third) best = alt
                    }
                    best
                }

                BirthdayMode.AUTO -> occurrenceOf(r.birthTime)
            }
            // The wait count is only used for choosing and is dropped from the result.
            return Pair(occurrence.first, occurrence.second)
        }

        /**
         * Returns the fresh BirthTime that was handed to getWaitDayCount, paired with the target's
         * calendar type and the wait count, so the returned date is whatever getWaitDayCount
         * leaves in it.
         */
        private fun occurrenceOf(t: BirthTime): Triple<BirthTime, CalendarType, Int> {
            val cur = BirthTime()
            val wait = BaseCalendar.getWaitDayCount(cur, t)
            return Triple(cur, t.type, wait)
        }

        /**
         * 将生日转换为指定历法，转换失败时返回原生日
         */
        private fun convertTo(r: BirthdayRecord, type: CalendarType): BirthTime {
            // Same-type requests and unknown years return the stored date unchanged, since there
            // is nothing to convert.
            if (r.birthTime.type == type || r.birthTime.isYearUnknown()) return r.birthTime
            return try {
                val res = if (type == CalendarType.LUNAR) {
                    SolarCalendar.toLunar(r.birthTime)
                } else {
                    LunarCalendar.toSolar(r.birthTime)
                }
                // A converted year of zero or below, or any exception, falls back to the
                // unconverted birthday, so callers always get a usable date.
                if (res.year > 0) res else r.birthTime
            } catch (_: Exception) {
                r.birthTime
            }
        }
    }

    /**
     * 计算已过周岁
     * 假如2020年4月26日出生，今天是2023年4月27日，则已过周岁是3
     * 假如2020年4月26日出生，今天是2023年4月25日，则已过周岁是2
     */
    private fun calculateAlreadyAge(): Int {
        // Works on a copy so birthTime itself is never changed by the calculation. The age is
        // counted in the calendar that the next birthday is counted in, so it matches dayLeft.
        val nextBirth = convertTo(this, nextBirthdayOccurrence(this).second).copy()
        if (nextBirth.isYearUnknown()) {
            return 0
        }
        val age: Long = when (nextBirth.type) {
            CalendarType.LUNAR -> {
                //通过对比农历月日判断今年生日是否已过
                val currentLunar = SolarCalendar.toLunar(SolarCalendar.today())
                // Each date's month is encoded as 2 * month plus 1 if it is a leap month, so a
                // leap month sorts just after the ordinary month of the same number.
                val neLpDone = if (nextBirth.isLunarLeapMonth()) 1L else 0L
                val currentHasLeap = LunarCalendar.hasLeapMonth(currentLunar.year.toInt(), nextBirth.month.toInt())
                val curLpDone = if (currentLunar.isLunarLeapMonth()) 1L else 0L
                val curFixedMonth = 2L * currentLunar.month + curLpDone
                var nextFixedMonth = 2L * nextBirth.month + neLpDone
                val curMonthDay = 100L * currentLunar.month + currentLunar.day
                val nextMonthDay = 100L * nextBirth.month + nextBirth.day
                if (neLpDone != 0L && !currentHasLeap) {
                    // 今年该月没有闰月且生日在闰月，按普通月比较
                    nextFixedMonth = 2L * nextBirth.month
                }
                // Example: birth in lunar month 4, day 10 gives 8 and 410. Today in month 5, day 1
                // gives 10, which is greater than 8, so the full year difference is returned.
                // Today in month 4, day 5 gives 8 and 405, which is less than 410, so the result
                // is one less.
                if (curFixedMonth > nextFixedMonth || (curFixedMonth >= nextFixedMonth && curMonthDay >= nextMonthDay)) {
                    currentLunar.year - nextBirth.year
                } else {
                    currentLunar.year - nextBirth.year - 1
                }
            }
            else -> {
                val current = SolarCalendar.today()
                val curMonthDay = 100L * current.month + current.day
                var nextMonthDay = 100L * nextBirth.month + nextBirth.day
                // Example: born Feb 29 and today is Feb 28 of a non-leap year. The target becomes
                // 228, equal to today's 228, so the age already counts this year.
                val isSolarLeapDay = nextBirth.month == 2L && nextBirth.day == 29L
                val isLeapYear = (current.year % 4 == 0L && current.year % 100 != 0L) || current.year % 400 == 0L
                if (isSolarLeapDay && !isLeapYear) {
                    //公历生日如果是2月29日，且今年不是闰年，则按2月28日计算
                    nextMonthDay = 228L
                }
                when {
                    // A birthday falling today counts as already passed, giving the full year
                    // difference.
                    curMonthDay == nextMonthDay -> {
                        current.year - nextBirth.year
                    }

                    curMonthDay < nextMonthDay -> {
                        current.year - nextBirth.year - 1
                    }

                    else -> {
                        current.year - nextBirth.year
                    }
                }
            }
        }
        return age.toInt()
    }

    /**
     * 计算距下次生日还剩的天数，并记录下次生日的历法类型
     */
    private fun calculateNextBirthdayLeft(): Int {
        // The first argument to getWaitDayCount in every branch. The BOTH branch replaces it when
        // the opposite calendar wins.
        val current = BirthTime()
        when (mode) {
            BirthdayMode.LUNAR -> {
                nextBirthdayType = CalendarType.LUNAR
                // The solar date is converted only when the year is known, because conversion
                // needs a year. With an unknown year, or if conversion throws, the stored date is
                // counted as it is.
                if (birthTime.type == CalendarType.SOLAR && !birthTime.isYearUnknown()) {
                    try {
                        val lunar = SolarCalendar.toLunar(birthTime)
                        val nextBirthLunar = BirthTime(
                            CalendarType.LUNAR,
                            lunar.year,
                            lunar.month,
                            lunar.day,
                            false,
                        )
                        return BaseCalendar.getWaitDayCount(current, nextBirthLunar)
                    } catch (e: Exception) {
                        return BaseCalendar.getWaitDayCount(current, birthTime)
                    }
                }
                return BaseCalendar.getWaitDayCount(current, birthTime)
            }

            BirthdayMode.SOLAR -> {
                nextBirthdayType = CalendarType.SOLAR
                // Mirrors the LUNAR branch: a lunar birthday with a known year is converted to
                // solar before counting.
                if (birthTime.type == CalendarType.LUNAR && !birthTime.isYearUnknown()) {
                    try {
                        val solar = LunarCalendar.toSolar(birthTime)
                        val nextBirthSolar = BirthTime(
                            CalendarType.SOLAR,
                            solar.year,
                            solar.month,
                            solar.day,
                            false,
                        )
                        return BaseCalendar.getWaitDayCount(current, nextBirthSolar)
                    } catch (e: Exception) {
                        return BaseCalendar.getWaitDayCount(current, birthTime)
                    }
                }
                return BaseCalendar.getWaitDayCount(current, birthTime)
            }

            BirthdayMode.BOTH -> {
                nextBirthdayType = birthTime.type
                // Starts from the wait in the stored calendar, and returns that alone when the
                // year is unknown or conversion throws.
                var min = BaseCalendar.getWaitDayCount(current, birthTime)
                if (birthTime.isYearUnknown()) {
                    return min
                }
                try {
                    val oppositeType = if (birthTime.type == CalendarType.LUNAR) {
                        CalendarType.SOLAR
                    } else {
                        CalendarType.LUNAR
                    }
                    val converted = if (birthTime.type == CalendarType.LUNAR) {
                        LunarCalendar.toSolar(birthTime)
                    } else {
                        SolarCalendar.toLunar(birthTime)
                    }
                    val nextBirthOpposite = BirthTime(
                        oppositeType,
                        converted.year,
                        converted.month,
                        converted.day,
                        false,
                    )
                    val current2 = BirthTime()
                    val min2 = BaseCalendar.getWaitDayCount(current2, nextBirthOpposite)
                    // The opposite calendar replaces the result only when strictly sooner, and
                    // nextBirthdayType records which calendar won.
                    if (min2 < min) {
                        min = min2
                        current.copyFrom(current2)
                        nextBirthdayType = oppositeType
                    }
                } catch (e: Exception) {
                    return min
                }
                return min
            }

            else -> {
                nextBirthdayType = birthTime.type
                return BaseCalendar.getWaitDayCount(current, birthTime)
            }
        }
    }

    /**
     * 计算周岁、距下次生日天数和虚岁
     */
    fun calculateAgeAndDayLeft() {
        // Each value is computed in its own try block, so one failure does not block the others.
        // alreadyAge comes first because the nominalAge fallback uses it.
        try {
            alreadyAge = calculateAlreadyAge()
        } catch (e: Exception) {
            alreadyAge = 0
        }
        try {
            dayLeft = calculateNextBirthdayLeft()
        } catch (e: Exception) {
            // A failed count falls back to 365 days.
            dayLeft = 365
        }
        try {
            // Nominal age counts the lunar birth year as 1. For example, a lunar birth year of
            // 1990 with a lunar today of 2024 gives 2024 - 1990 + 1 = 35.
            nominalAge = LunarCalendar.today().year - (birthTime.toLunar().year) + 1
        } catch (e: Exception) {
            nominalAge = alreadyAge + 1L
        }
    }

    /**
     * 获取下次生日信息
     */
    val nextBirthdayInfo: String get() {
        // Recomputes the occurrence instead of reading nextBirthdayType, so it does not depend on
        // calculateAgeAndDayLeft having run.
        val (nextTime, nextType) = nextBirthdayOccurrence(this)
        // A lunar occurrence shows the lunar date followed by its solar equivalent in parentheses.
        return if (nextType == CalendarType.LUNAR) {
            val nextLunar = nextTime.toLunar()
            localized(
                "s346_农历即公历",
                "${nextLunar.birthdayInfoChinese}（即${nextTime.birthdayInfoChinese}）",
                nextLunar.birthdayInfoChinese,
                nextTime.birthdayInfoChinese,
            )
        } else {
            nextTime.birthdayInfoChinese
        }
    }

    /**
     * 距下次生日的提示文字
     */
    val nextBirthdayLeftInfo: String get() {
        // With an unknown year the age is meaningless, so the texts omit it. Today, tomorrow and
        // the day after are checked before the yesterday case.
        if (birthTime.isYearUnknown()) {
            return when (dayLeft) {
                0 -> localized("s058_今天生日", "今天生日")
                1 -> localized("s059_明天生日", "明天生日")
                2 -> localized("s060_后天生日", "后天生日")
                else -> {
                    val now = BirthTime()
                    // A wait count of zero with the -1 argument is treated as the birthday having
                    // been yesterday. Any other value shows the days left.
                    val passed = BaseCalendar.getWaitDayCount(now, birthTime, -1)
                    if (passed == 0) {
                        localized("s061_昨天生日", "昨天生日")
                    } else {
                        localized("s062_距生日还有天", "距生日 还有${dayLeft}天", dayLeft)
                    }
                }
            }
        }
        return when (dayLeft) {
            // On the day itself alreadyAge has already rolled over, so it is the age being
            // reached. For the next two days the coming age is alreadyAge + 1.
            0 -> localized("s063_今天岁生日", "今天 ${alreadyAge}岁生日", alreadyAge)
            1 -> localized("s064_明天岁生日", "明天 ${alreadyAge + 1}岁生日", alreadyAge + 1)
            2 -> localized("s065_后天岁生日", "后天 ${alreadyAge + 1}岁生日", alreadyAge + 1)
            else -> {
                val now = BirthTime()
                val passed = BaseCalendar.getWaitDayCount(now, birthTime, -1)
                if (passed == 0) {
                    localized("s066_昨天岁生日", "昨天 ${alreadyAge}岁生日", alreadyAge)
                } else {
                    localized(
                        "s067_距岁生日还有",
                        "距${alreadyAge + 1}岁生日 还有${dayLeft}天",
                        alreadyAge + 1,
                        dayLeft,
                    )
                }
            }
        }
    }

    /**
     * 获取生日在另一种历法下的信息
     */
    fun getSwitchBirthdayInfo(): String {
        // Without a year there is no conversion, so the result is empty.
        if (birthTime.isYearUnknown()) {
            return ""
        }
        val birth = birthTime.copy()
        return if (birth.type == CalendarType.LUNAR) {
            LunarCalendar.toSolar(birth).birthdayInfoChinese
        } else {
            SolarCalendar.toLunar(birth).birthdayInfoChinese
        }
    }

    /**
     * 获取星座属相信息
     */
    fun getSxxzInfo(): String {
        val builder = StringBuilder()
        // The star sign needs only month and day, so a solar date with an unknown year still shows
        // it. A lunar date with an unknown year cannot be converted to solar, so it does not.
        if (!birthTime.isYearUnknown() || birthTime.type == CalendarType.SOLAR) {
            builder.append(localized("s401_星座冒号", "星座："))
            builder.append(getConstellationName())
            builder.append("\n")
        }
        // The zodiac animal and stem-branch need a year, so they appear only when it is known.
        if (!birthTime.isYearUnknown()) {
            builder.append(localized("s402_生肖冒号", "生肖："))
            builder.append(BaseCalendar.diZhiToAnimalName(zodiac))
            builder.append("【")
            builder.append(getGanZhi())
            builder.append("】")
        }
        // The trim removes the trailing newline when the zodiac line is left out.
        return builder.toString().trim()
    }

    /**
     * 获取生年对应的生肖地支
     */
    val zodiac: String get() {
        if (birthTime.isYearUnknown()) {
            return ""
        }
        val birth = birthTime.copy()
        // The animal follows the lunar year, so a solar birthday before lunar new year falls under
        // the previous year.
        val lunar = if (birth.type == CalendarType.SOLAR) {
            SolarCalendar.toLunar(birth)
        } else {
            birth
        }
        return BaseCalendar.getZodiac(lunar.year.toInt())
    }

    /**
     * 获取干支信息
     */
    fun getGanZhi(): String {
        if (birthTime.isYearUnknown()) {
            return ""
        }
        val birth = birthTime.copy()
        val lunar = if (birth.type == CalendarType.SOLAR) {
            SolarCalendar.toLunar(birth)
        } else {
            birth
        }
        return BaseCalendar.getGanZhi(lunar.year.toInt())
    }

    /**
     * 获取星座完整信息
     */
    fun getConstellation(): String {
        // A lunar date with no year cannot be converted to the solar month and day that the star
        // sign needs.
        if (birthTime.isYearUnknown() && birthTime.type == CalendarType.LUNAR) {
            return ""
        }
        val birth = birthTime.copy()
        val solar = if (birth.type == CalendarType.LUNAR) {
            LunarCalendar.toSolar(birth)
        } else {
            birth
        }
        return BaseCalendar.getConstellation(solar.month.toInt(), solar.day.toInt())
    }

    /**
     * 获取星座详细说明，即星座信息第一行之后的内容
     */
    fun getConstellationDetail(): String {
        if (birthTime.isYearUnknown() && birthTime.type == CalendarType.LUNAR) {
            return ""
        }
        val birth = birthTime.copy()
        val solar = if (birth.type == CalendarType.LUNAR) {
            LunarCalendar.toSolar(birth)
        } else {
            birth
        }
        val fullInfo = BaseCalendar.getConstellation(solar.month.toInt(), solar.day.toInt())
        // The text after the first line is the detail. With no newline, substringAfter returns the
        // whole text.
        return fullInfo.substringAfter('\n').trim()
    }

    /**
     * 获取星座简要信息，即星座信息的第一行
     */
    fun getConstellationName(): String {
        if (birthTime.isYearUnknown() && birthTime.type == CalendarType.LUNAR) {
            return ""
        }
        val birth = birthTime.copy()
        val solar = if (birth.type == CalendarType.LUNAR) {
            LunarCalendar.toSolar(birth)
        } else {
            birth
        }
        val fullName = BaseCalendar.getConstellation(solar.month.toInt(), solar.day.toInt())
        // The name is the first line, or the whole text when it has no newline.
        return fullName.substringBefore('\n').trim()
    }

    /**
     * 获取生日的中文描述
     */
    val birthdayInfo: String get() {
        return birthTime.birthdayInfoChinese
    }

    /**
     * 获取分享文本
     */
    val shareMessage: String get() {
        val builder = StringBuilder()
        // Reads dayLeft and alreadyAge through nextBirthdayLeftInfo, so calculateAgeAndDayLeft
        // should have run first.
        builder.append("〔$name〕${nextBirthdayLeftInfo}\n")
        builder.append("${birthTime.birthdayInfoChinese}\n")
        if (!birthTime.isYearUnknown()) {
            builder.append("${getSwitchBirthdayInfo()}\n")
        }
        builder.append("${AppStrings.text("s080_下次生日", "下次生日：")}${nextBirthdayInfo}\n")
        val sxxzInfo = getSxxzInfo()
        if (sxxzInfo.isNotEmpty()) {
            builder.append(sxxzInfo)
        }
        // Trimming first drops the trailing newline left by the earlier lines, before the
        // signature and link are appended.
        var share = builder.toString().trim()
        share += AppStrings.text("s081_大丰收万年历", "\nby #大丰收万年历生日提醒#")
        share += "\n" + AppStrings.text(
            "s403_应用链接",
            "https://play.google.com/store/apps/details?id=com.example.birthday",
        )
        return share
    }

    /**
     * 获取生肖简要信息，只包含生肖和干支
     */
    fun getShengxiaoInfo(): String {
        if (birthTime.isYearUnknown()) {
            return ""
        }
        return BaseCalendar.diZhiToAnimalName(zodiac) + "【${getGanZhi()}】"
    }

    /**
     * 获取提醒设置的显示文字
     */
    val statusNotifyInfo: String get() {
        if (notifyPattern == NOTIFY_PATTERN_0000000) {
            return localized("s068_已关闭", "已关闭")
        }
        // List positions match the bit indexes of knp: position 0 is the day itself and position 6
        // is six days early.
        val dayLabels = listOf(
            AppStrings.text("s300_当天", "当天"),
            AppStrings.text("s301_提前1天", "提前1天"),
            AppStrings.text("s302_提前2天", "提前2天"),
            AppStrings.text("s303_提前3天", "提前3天"),
            AppStrings.text("s304_提前4天", "提前4天"),
            AppStrings.text("s305_提前5天", "提前5天"),
            AppStrings.text("s306_提前6天", "提前6天"),
        )
        val selected = mutableListOf<String>()
        for (i in dayLabels.indices) {
            // Bits above 6 have no label and are ignored. A pattern holding only such bits ends up
            // with an empty list and shows as closed.
            if (notifyPattern and (1 shl i) != 0) {
                selected.add(dayLabels[i])
            }
        }
        return if (selected.isNotEmpty()) {
            selected.joinToString("、")
        } else {
            localized("s068_已关闭", "已关闭")
        }
    }

    /**
     * 获取提醒时刻
     */
    val alarmRemindInfo: String get() {
        if (!alarmReminder) {
            return localized("s068_已关闭", "已关闭")
        }
        // Example: 545 minutes gives h = 9 and m = 5, shown as "9:05" because minutes are padded
        // to two digits.
        val h = alarmReminderTimeMinute / 60
        val m = alarmReminderTimeMinute % 60
        return "$h:${"$m".padStart(2, '0')}"
    }

    /**
     * 获取生日模式的显示文字
     */
    val modeDisplay: String get() {
        return when (mode) {
            BirthdayMode.AUTO -> localized("s076_自动识别日期", "自动识别日期")
            BirthdayMode.LUNAR -> localized("s077_仅过农历生日", "仅过农历生日")
            BirthdayMode.SOLAR -> localized("s078_仅过公历生日", "仅过公历生日")
            BirthdayMode.BOTH -> localized("s079_公农历双提醒", "公农历双提醒")
        }
    }

    /**
     * 获取唯一标识字符串
     */
    fun uniString(): String {
        // Built from name, the stored date and mode only, so records that differ only in group or
        // reminder settings share this string.
        return "$name@${birthTime.toDataString()}.$mode"
    }

    /**
     * 按键查找本地化文字，查不到时使用默认文字
     */
    private fun localized(key: String, fallback: String, vararg args: Any?): String {
        // Falls back to the default text when no lookup is installed or it returns null. The
        // vararg array is passed to the lookup as a single argument.
        val lookup = AppStrings.lookup ?: return fallback
        return lookup.invoke(key, args) ?: fallback
    }

    /**
     * Compares only the stored settings. Query and alarm timestamps and the computed age and day
     * fields are left out, so recalculating does not change equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BirthdayRecord) return false
        return this.name == other.name && this.birthTime == other.birthTime && this.mode == other.mode && this.group == other.group && this.notifyPattern == other.notifyPattern && this.alarmReminder == other.alarmReminder && this.alarmReminderTimeMinute == other.alarmReminderTimeMinute
    }

    /**
     * Combines the same fields as equals, in the same order with the usual multiplier of 31, so
     * equal records hash equally.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + birthTime.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + notifyPattern
        result = 31 * result + alarmReminder.hashCode()
        result = 31 * result + alarmReminderTimeMinute
        return result
    }
}

/** The widgets' name for a birthday record. */
typealias Birthday = BirthdayRecord
