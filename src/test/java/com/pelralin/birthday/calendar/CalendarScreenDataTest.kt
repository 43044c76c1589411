package com.pelralin.birthday.calendar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calendar screen's data: region holiday lists. */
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
}
