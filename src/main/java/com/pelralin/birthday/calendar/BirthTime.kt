/*
 * A solar or lunar date as the app stores it: calendar type, year, month, day and the lunar leap
 * flag, plus addr, the converter node index of the last lunar conversion (-1 when none). A year
 * in YearUnknown's unknown range marks a birthday whose year is not known. Dates order by year,
 * month, leap (after the ordinary month) and day. The data-file form is "{G1990-1-1-0}": the type
 * code, then year-month-day-leap.
 */
package com.pelralin.birthday.calendar

class BirthTime(
    calendarType: CalendarType,
    year: Long,
    month: Long,
    day: Long,
    isLeapMonth: Boolean = false,
    var addr: Int = -1,
) : Comparable<BirthTime> {
    var type: CalendarType = calendarType
    var year: Long = year
    var month: Long = month
    var day: Long = day
    var isLunarLeapMonth: Boolean = isLeapMonth

    constructor() : this(CalendarType.SOLAR, 0L, 0L, 0L)

    constructor(calendarType: CalendarType, year: Int, month: Int, day: Int, isLeapMonth: Boolean = false) :
        this(calendarType, year.toLong(), month.toLong(), day.toLong(), isLeapMonth)

    val isYearUnknown: Boolean
        @JvmName("yearUnknown") get() = YearUnknown.INSTANCE.isYearUnknown(year)

    fun isYearUnknown(): Boolean = isYearUnknown

    @JvmName("lunarLeapMonth")
    fun isLunarLeapMonth(): Boolean = isLunarLeapMonth

    fun copy(): BirthTime = BirthTime(type, year, month, day, isLunarLeapMonth, addr)

    fun copyFrom(other: BirthTime) {
        type = other.type; year = other.year; month = other.month; day = other.day
        isLunarLeapMonth = other.isLunarLeapMonth; addr = other.addr
    }

    override fun compareTo(other: BirthTime): Int {
        if (year != other.year) return year.compareTo(other.year)
        if (month != other.month) return month.compareTo(other.month)
        if (isLunarLeapMonth != other.isLunarLeapMonth) return if (isLunarLeapMonth) 1 else -1
        return day.compareTo(other.day)
    }

    /** The same date in the lunar calendar; a lunar date is returned as a copy. */
    fun toLunar(): BirthTime = if (type == CalendarType.LUNAR) copy() else SolarCalendar.toLunar(this)

    fun toDataString(): String = "{${type.code}$year-$month-$day-${if (isLunarLeapMonth) 1 else 0}}"

    /** 中文日期描述，如 "1990年1月1日"、"农历1990年闰四月初八"；未知年份时省略年。 */
    val birthdayInfoChinese: String
        get() {
            val y = if (isYearUnknown) "" else "${year}年"
            if (type == CalendarType.SOLAR) return "$y${month}月${day}日"
            val m = MONTH_NAMES.getOrElse(month.toInt() - 1) { month.toString() }
            val d = day.toInt()
            val dayName = when {
                d == 10 -> "初十"
                d == 20 -> "二十"
                d == 30 -> "三十"
                d in 1..29 -> "初十廿"[(d - 1) / 10].toString() + "一二三四五六七八九十"[(d - 1) % 10]
                else -> d.toString()
            }
            return "农历$y${if (isLunarLeapMonth) "闰" else ""}${m}月$dayName"
        }

    override fun equals(other: Any?): Boolean =
        other is BirthTime && type == other.type && year == other.year && month == other.month &&
            day == other.day && isLunarLeapMonth == other.isLunarLeapMonth

    override fun hashCode(): Int =
        (((type.hashCode() * 31 + year.hashCode()) * 31 + month.hashCode()) * 31 + day.hashCode()) * 31 +
            isLunarLeapMonth.hashCode()

    override fun toString(): String = toDataString()

    companion object {
        private val MONTH_NAMES = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二")

        /** Reads the text between the brackets of toDataString; unreadable text gives year 0. */
        fun parse(s: String): BirthTime {
            val f = s.trim().drop(1).split('-').map { it.trim().toLongOrNull() }
            if (s.isBlank() || f.size < 3 || f.take(3).any { it == null }) return BirthTime()
            return BirthTime(CalendarType.fromCode(s.trim()[0]), f[0]!!, f[1]!!, f[2]!!, f.getOrNull(3) == 1L)
        }
    }
}
