/*
 * Handles Gregorian dates held in BirthTime: range checks, month lengths, leap years, stepping one
 * day forward or back, today's date from the system clock, and conversion to lunar through
 * ChineseCalendarConverter.solarToLunar. The stepping functions keep the calendar type and reset
 * the leap-month flag whenever the month changes. Conversion always returns a LUNAR BirthTime;
 * addr is set only when solarToLunar succeeds.
 */
package com.pelralin.birthday.calendar

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * 公历工具类
 * 负责公历日期校验、最大天数、前后一天等计算
 */
object SolarCalendar
{
	// Month lengths for a common year, indexed by month minus one; February is raised to 29 by the
	// callers.
	private val solarDays = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

	fun check(time: BirthTime, precise : Boolean = false) : Boolean
	{
		// precise lowers the earliest accepted year from 1906 to 1901; the limit of 2100 is the
		// same for both. As an example, 2024-02-29 passes and 2023-02-29 fails.
		val minYear = if(precise) 1901 else 1906
		if (time.type != CalendarType.SOLAR) return false
		if (time.year < minYear || time.year > 2100) return false
		if (time.month < 1 || time.month > 12) return false
		val maxDay = getMaxDay(time.year.toInt(), time.month.toInt())
		if (time.day < 1 || time.day > maxDay) return false
		return true
	}

	fun getMaxDay(year: Int, month: Int): Int
	{
		if (month < 1 || month > 12) return 0
		val days = solarDays[month - 1]
		if (month == 2 && isLeapYear(year)) return 29
		return days
	}

	fun isLeapYear(year: Int): Boolean
	{
		// Gregorian rule: 2000 and 2024 are leap years, 1900 is not.
		return year % 400 == 0 || year % 100 != 0 && year % 4 == 0
	}

	/** 获取指定公历时间的下一天 */
	fun next(time: BirthTime): BirthTime
	{
		// Month must be 1–12, or the array index throws.
		val maxDay = solarDays[(time.month - 1).toInt()]
		val finalMaxDay = if (time.month == 2L && isLeapYear(time.year.toInt())) 29 else maxDay

		// For example, 2024-02-28 becomes 02-29, and 2024-02-29 becomes 03-01.
		if (time.day < finalMaxDay)
			return BirthTime(time.type, time.year, time.month, time.day + 1, time.isLunarLeapMonth)
		if (time.month == 12L)
			return BirthTime(time.type, time.year + 1, 1, 1, false)
		return BirthTime(time.type, time.year, time.month + 1, 1, false)
	}

	/** 获取指定公历时间的前一天 */
	fun prev(time: BirthTime): BirthTime
	{
		// Wraps January to index 11 (December, 31). For March it reads index 1, February, which
		// becomes 29 in a leap year.
		val prevMaxDay = solarDays[((time.month - 2 + 12) % 12).toInt()]
		val finalPrevMaxDay = if (time.month == 3L && isLeapYear(time.year.toInt())) 29 else prevMaxDay

		if (time.day > 1)
			return BirthTime(time.type, time.year, time.month, time.day - 1, time.isLunarLeapMonth)
		if (time.month == 1L)
			return BirthTime(time.type, time.year - 1, 12, finalPrevMaxDay.toLong(), false)
		return BirthTime(time.type, time.year, time.month - 1, finalPrevMaxDay.toLong(), false)
	}

	/** 转换为农历 */
	fun toLunar(time: BirthTime): BirthTime = toLunar(time, -1)

	/** 获取当前公历日期 */
	@OptIn(ExperimentalTime::class)
	fun today() : BirthTime
	{
		val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
		return BirthTime(CalendarType.SOLAR, now.year.toLong(), now.monthNumber.toLong(), now.dayOfMonth.toLong())
	}

	/** 转换为农历，solarToLunar 的返回值记入 addr */
	fun toLunar(time: BirthTime, startIndex: Int): BirthTime
	{
		// Out-of-range input is only relabelled LUNAR, with its numbers unchanged.
		if (time.year < 1900 || time.year > 2100 || time.month < 1 || time.month > 12 || time.day < 1)
			return BirthTime(CalendarType.LUNAR, time.year, time.month, time.day, false)

		val maxDay = getMaxDay(time.year.toInt(), time.month.toInt())
		if (time.day > maxDay)
			// A day past the month's end is clamped to the last day and not converted.
			return BirthTime(CalendarType.LUNAR, time.year, time.month, maxDay.toLong(), false)

		val solarInput = SolarDate(time.year.toInt(), time.month.toInt(), time.day.toInt())
		// The converter fills this object; its fields are read after the call.
		val lunarOutput = LunarDate(0, 0, 0, false, 0)

		val addr = ChineseCalendarConverter.solarToLunar(solarInput, lunarOutput, startIndex)
		// A negative return means the conversion failed, so the input numbers are returned as
		// LUNAR.
		if (addr < 0) return BirthTime(CalendarType.LUNAR, time.year, time.month, time.day, false)
		// Combines the year with cycle times 60, then subtracts 2697.
		var calYear = lunarOutput.year + lunarOutput.cycle * 60

		calYear -= 2697

		val ret = BirthTime(CalendarType.LUNAR, calYear.toLong(), lunarOutput.month.toLong(), lunarOutput.day.toLong(), lunarOutput.leap)
		ret.addr = addr
		return ret
	}
}
