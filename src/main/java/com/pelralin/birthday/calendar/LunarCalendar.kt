/*
 * Validates lunar birth dates and converts them to solar dates, using LunarDate as the
 * intermediate form and ChineseCalendarConverter for the conversion. For known years, isValid and
 * check depend on toSolar, which signals failure with an all-zero date. Dates with an unknown year
 * are checked only against the month and day limits from YearUnknown. A fixed table answers
 * leap-month queries separately from the converter.
 */
package com.pelralin.birthday.calendar

object LunarCalendar {
    /**
     * Gives the same result as isValid and adds no checks of its own.
     */
    fun check(time: BirthTime): Boolean {
        return isValid(time)
    }

    fun toSolar(time: BirthTime): BirthTime {
        // The year is split into a 60-year cycle number and a position within it; for example,
        // 2024 gives cycle 78 and ordinal 41.
        val lunarDate = LunarDate(
            LunarDate.yearToCycle(time.year.toInt()),
            LunarDate.yearToYearOrdinal(time.year.toInt()),
            time.month.toInt(),
            time.isLunarLeapMonth,
            time.day.toInt()
        )
        val solarDate = SolarDate(0, 0, 0)
        // The converter fills solarDate in place, and any negative return yields an all-zero date,
        // which isValid reads as invalid.
        val rst = ChineseCalendarConverter.lunarToSolar(lunarDate, solarDate, -1)
        return if (rst >= 0) {
            BirthTime(
                CalendarType.SOLAR,
                solarDate.year,
                solarDate.month,
                solarDate.day,
                false
            )
        } else BirthTime(
            CalendarType.SOLAR,
            0,
            0,
            0,
            false
        )
    }

    fun isValid(time: BirthTime): Boolean {
        if (time.type != CalendarType.LUNAR) return false
        if (time.isYearUnknown) {
            val m = time.month.toInt()
            val d = time.day.toInt()
            if (m < 1 || m > 12) return false
            val maxDay = YearUnknown.INSTANCE.maxDayForUnknownMonth(m, time.isLunarLeapMonth)
            // A zero limit is treated as having no valid day for this month and leap flag.
            if (maxDay == 0) return false
            return if (d < 1 || d > maxDay) false else true
        } else {
            // With a known year, the date is valid exactly when the conversion succeeded, since a
            // failed conversion returns year 0.
            return toSolar(time).year > 0L
        }
    }

    fun today(): BirthTime {
        // Takes today's solar date and converts it to lunar.
        return SolarCalendar.toLunar(SolarCalendar.today())
    }

    fun hasLeapMonth(year: Int, month: Int): Boolean {
        // This is a lookup in the fixed table only, so any pair not listed reports no leap month.
        return leapMonths.contains(Pair(year, month))
    }

    // (year, leap month) pairs of lunar years that contain a leap month
    private val leapMonths = setOf(
        Pair(1900, 8),
        Pair(1903, 5),
        Pair(1906, 4),
        Pair(1909, 2),
        Pair(1911, 6),
        Pair(1914, 5),
        Pair(1917, 2),
        Pair(1919, 7),
        Pair(1922, 5),
        Pair(1925, 4),
        Pair(1928, 2),
        Pair(1930, 6),
        Pair(1933, 5),
        Pair(1936, 3),
        Pair(1938, 7),
        Pair(1941, 6),
        Pair(1944, 4),
        Pair(1947, 2),
        Pair(1949, 7),
        Pair(1952, 5),
        Pair(1955, 3),
        Pair(1957, 8),
        Pair(1960, 6),
        Pair(1963, 4),
        Pair(1966, 3),
        Pair(1968, 7),
        Pair(1971, 5),
        Pair(1974, 4),
        Pair(1976, 8),
        Pair(1979, 6),
        Pair(1982, 4),
        Pair(1984, 10),
        Pair(1987, 6),
        Pair(1990, 5),
        Pair(1993, 3),
        Pair(1995, 8),
        Pair(1998, 5),
        Pair(2001, 4),
        Pair(2004, 2),
        Pair(2006, 7),
        Pair(2009, 5),
        Pair(2012, 4),
        Pair(2014, 9),
        Pair(2017, 6),
        Pair(2020, 4),
        Pair(2023, 2),
        Pair(2025, 6),
        Pair(2028, 5),
        Pair(2031, 3),
        Pair(2033, 11),
        Pair(2036, 6),
        Pair(2039, 5),
        Pair(2042, 2),
        Pair(2044, 7),
        Pair(2047, 5),
        Pair(2050, 3),
        Pair(2052, 8),
        Pair(2055, 6),
        Pair(2058, 4),
        Pair(2061, 3),
        Pair(2063, 7),
        Pair(2066, 5),
        Pair(2069, 4),
        Pair(2071, 8),
        Pair(2074, 6),
        Pair(2077, 4),
        Pair(2080, 3),
        Pair(2082, 7),
        Pair(2085, 5),
        Pair(2088, 4),
        Pair(2090, 8),
        Pair(2093, 6),
        Pair(2096, 4),
        Pair(2099, 2)
    )
}
