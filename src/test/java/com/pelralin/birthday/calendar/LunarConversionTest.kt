/*
 * Compares SolarCalendar.toLunar and LunarCalendar.toSolar with tyme4j for every third day from
 * 1900 to 2100, and every day of December 2100, in both directions. It also checks
 * LunarCalendar.isValid on leap months, 29-day months and years the app treats as unknown.
 */
package com.pelralin.birthday.calendar

import com.tyme.lunar.LunarDay
import com.tyme.solar.SolarDay
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The converter over the table BirthdayApp loads, against tyme4j; and the lunar validity rules. */
@RunWith(RobolectricTestRunner::class)
class LunarConversionTest {

    @Test
    fun convertsBothWaysAsTyme4jDoes() {
        var day = LocalDate.of(1900, 1, 1)
        var leapDays = 0
        while (day.year <= 2100) {
            val expected = SolarDay.fromYmd(day.year, day.monthValue, day.dayOfMonth).lunarDay
            val solar = BirthTime(CalendarType.SOLAR, day.year, day.monthValue, day.dayOfMonth)
            val lunar = SolarCalendar.toLunar(solar)
            // tyme4j gives a leap month as a negative number; it becomes a positive month plus the
            // leap flag.
            val want = BirthTime(CalendarType.LUNAR, expected.year, Math.abs(expected.month), expected.day, expected.month < 0)
            assertEquals("$day", want, lunar)
            // Converting back must give the starting solar date, so the two converters agree with
            // each other as well as with tyme4j.
            assertEquals("$want", solar, LunarCalendar.toSolar(lunar))
            if (expected.month < 0) leapDays++
            day = day.plusDays(if (day.year == 2100 && day.monthValue == 12) 1 else 3)
        }
        // Over 100 sampled days in leap months shows that the loop covered leap months, not only
        // ordinary ones.
        assertTrue(leapDays > 100)
    }

    @Test
    fun rejectsLunarDatesThatDoNotExist() {
        // 2023 had a leap second month, so its day 29 is a real date.
        assertTrue(LunarCalendar.isValid(BirthTime(CalendarType.LUNAR, 2023, 2, 29, true)))
        // 2024 has no leap second month, so any day in it is rejected.
        assertFalse(LunarCalendar.isValid(BirthTime(CalendarType.LUNAR, 2024, 2, 1, true)))
        // Finds the first 29-day month of 2024 from tyme4j, not from a hard-coded month.
        val shortMonth = (1..12).first { LunarDay.fromYmd(2024, it, 1).lunarMonth.dayCount == 29 }
        assertFalse(LunarCalendar.isValid(BirthTime(CalendarType.LUNAR, 2024, shortMonth, 30)))
        // An impossible lunar date converts to a solar date with year 0.
        assertEquals(0L, LunarCalendar.toSolar(BirthTime(CalendarType.LUNAR, 2024, shortMonth, 30)).year)
    }

    @Test
    fun unknownYearChecksOnlyMonthAndDay() {
        assertTrue(BirthTime(CalendarType.LUNAR, 1903, 5, 29, true).isYearUnknown)
        // With the year unknown, leap month 5 day 29 is accepted but day 30 is not, and month 13
        // is rejected whatever the year.
        assertTrue(LunarCalendar.isValid(BirthTime(CalendarType.LUNAR, 1903, 5, 29, true)))
        assertFalse(LunarCalendar.isValid(BirthTime(CalendarType.LUNAR, 1903, 5, 30, true)))
        assertFalse(LunarCalendar.isValid(BirthTime(CalendarType.LUNAR, 1901, 6, 1, true)))
        assertTrue(LunarCalendar.isValid(BirthTime(CalendarType.LUNAR, 1902, 3, 30)))
        assertFalse(LunarCalendar.isValid(BirthTime(CalendarType.LUNAR, 1902, 13, 1)))
    }
}
