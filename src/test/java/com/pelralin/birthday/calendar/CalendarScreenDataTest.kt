package com.pelralin.birthday.calendar

import strings.AppStrings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calendar screen's data: region holiday lists and a day's details. */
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

    private fun date(code: String, year: Int, name: String) =
        RegionHolidays.getHolidays(code, year).filter { it.name == name }.map { it.month to it.day }

    @Test
    fun movableHolidaysFallOnTheirRuledDays() {
        // Black Friday is the day after the US Thanksgiving (2024-11-28), not November's fourth
        // Friday (the 22nd).
        assertEquals(listOf(11 to 29), date("US", 2024, "Black Friday"))
        assertEquals(listOf(11 to 29), date("CA", 2024, "Black Friday"))
        // Victoria Day is the Monday before May 25, and 2026's May 25 is itself a Monday.
        assertEquals(listOf(5 to 18), date("CA", 2026, "Victoria Day"))
        // Laba (lunar 12-8) of 2025 is lunar 2024's, on January 7; 2022 has two and 2023 none.
        assertEquals(listOf(1 to 7), date("CN", 2025, "Laba Festival"))
        assertEquals(listOf(1 to 10, 12 to 30), date("CN", 2022, "Laba Festival"))
        assertEquals(emptyList<Pair<Int, Int>>(), date("CN", 2023, "Laba Festival"))
    }

    @Test
    fun godsAreSplitByLuckWhenTheLabelsAreTranslated() {
        val saved = AppStrings.lookup
        AppStrings.lookup = { key, _ -> mapOf("s120_吉" to "Auspicious", "s121_凶" to "Inauspicious")[key] }
        try {
            val detail = CalendarFacade.dayDetail(2024, 6, 1, emptyList())
            assertTrue(detail.jiGods.isNotEmpty() && detail.xiongGods.isNotEmpty())
        } finally {
            AppStrings.lookup = saved
        }
    }
}
