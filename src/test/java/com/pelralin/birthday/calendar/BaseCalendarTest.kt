/*
 * Checks BaseCalendar.getWaitDayCount, which returns the days until the next birthday and fills
 * the BirthTime passed first with that date. Cases cover a solar date, a lunar date, 29 February
 * in a common year, and a lunar leap month in a year that lacks it. The optional third argument
 * sets the day counted from.
 */
package com.pelralin.birthday.calendar

import com.tyme.lunar.LunarDay
import com.tyme.solar.SolarDay
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseCalendarTest {

    private fun solar(d: LocalDate) = BirthTime(CalendarType.SOLAR, d.year, d.monthValue, d.dayOfMonth)

    @Test
    fun countsDaysToAComingSolarBirthday() {
        val day = LocalDate.now().plusDays(10)
        // An empty BirthTime; the call fills it with the birthday's next solar date.
        val next = BirthTime()
        assertEquals(10, BaseCalendar.getWaitDayCount(next, BirthTime(CalendarType.SOLAR, 1990, day.monthValue, day.dayOfMonth)))
        assertEquals(solar(day), next)
    }

    @Test
    fun countsDaysToAComingLunarBirthday() {
        val day = LocalDate.now().plusDays(40)
        val l = SolarDay.fromYmd(day.year, day.monthValue, day.dayOfMonth).lunarDay
        val next = BirthTime()
        // tyme4j marks a leap month with a negative number, so the month is taken as its absolute
        // value and the sign becomes the leap flag.
        val birthday = BirthTime(CalendarType.LUNAR, 1985, Math.abs(l.month), l.day, l.month < 0)
        assertEquals(40, BaseCalendar.getWaitDayCount(next, birthday))
        assertEquals(solar(day), next)
    }

    @Test
    fun february29FallsOnThe28thInACommonYear() {
        val next = BirthTime()
        val today = BirthTime(CalendarType.SOLAR, 2025, 2, 1)
        // From 2025-02-01 to 2025-02-28 is 27 days, since 2025 has no 29 February.
        assertEquals(27, BaseCalendar.getWaitDayCount(next, BirthTime(CalendarType.SOLAR, 2000, 2, 29), today))
        assertEquals(BirthTime(CalendarType.SOLAR, 2025, 2, 28), next)
    }

    @Test
    fun leapMonthBirthdayFallsOnTheOrdinaryMonthInAYearWithoutIt() {
        val next = BirthTime()
        val from = LocalDate.of(2025, 1, 1)
        // A birthday in the leap second month of 2023; 2025 has no such leap month, so the
        // expected date is ordinary month 2, day 10.
        val count = BaseCalendar.getWaitDayCount(next, BirthTime(CalendarType.LUNAR, 2023, 2, 10, true), solar(from))
        val s = LunarDay.fromYmd(2025, 2, 10).solarDay
        val want = LocalDate.of(s.year, s.month, s.day)
        assertEquals(ChronoUnit.DAYS.between(from, want).toInt(), count)
        assertEquals(solar(want), next)
    }
}
