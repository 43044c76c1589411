package com.pelralin.birthday.calendar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calendar screen's data: region holiday lists, the month grid and a day's detail. */
@RunWith(RobolectricTestRunner::class)
class CalendarScreenDataTest {

    @Test
    fun listsARegionsHolidaysForAYear() {
        val cn = RegionHolidays.getHolidays("CN", 2024)
        assertTrue(cn.any { it.month == 2 && it.day == 10 && it.localName == "春节" })
        assertTrue(cn.any { it.month == 4 && it.day == 4 && it.localName == "清明节" })
        assertEquals(cn.sortedWith(compareBy({ it.month }, { it.day })), cn)
        // Hansik: 105 days after the winter solstice of 2022-12-22.
        assertTrue(RegionHolidays.getHolidays("kr", 2023).any { it.localName == "한식" && it.month == 4 && it.day == 6 })
        assertTrue(RegionHolidays.getHolidays("XX", 2024).isEmpty())
    }

    @Test
    fun buildsAMonthGrid() {
        val grid = CalendarFacade.monthGrid(2024, 2, listOf("CN"))
        assertEquals(29, grid.days.size)
        assertEquals(4, grid.firstDayOfWeek)
        val newYear = grid.days[9]
        assertEquals("春节", newYear.label)
        assertEquals(CalendarFacade.LABEL_FESTIVAL, newYear.labelKind)
        assertTrue(newYear.hasRegionHoliday)
        assertEquals("初二", grid.days[10].label)
        assertTrue(grid.days[2].isWeekend)
        val leapStart = CalendarFacade.monthGrid(2023, 3, emptyList()).days[21]
        assertEquals("闰二月" to CalendarFacade.LABEL_LEAP, leapStart.label to leapStart.labelKind)
    }

    @Test
    fun describesAChosenDay() {
        val d = CalendarFacade.dayDetail(2024, 2, 10, listOf("CN", "HK", "TW"))
        assertEquals("2024 年 2 月 10 日", d.solarText)
        assertEquals("星期六", d.weekName)
        assertEquals("星期六  农历甲辰年正月初一", d.lunarText)
        assertEquals("春节", d.lunarFestival)
        assertEquals("龙", d.zodiac)
        assertEquals("水瓶座", d.constellation.substringBefore('\n'))
        assertEquals(listOf("CN" to "春节", "TW" to "春節"), d.regionHolidays.map { it.regionCode to it.localName })
        assertTrue(d.recommends.isNotEmpty())
    }
}
