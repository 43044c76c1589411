/*
 * Holds a lunar date as a cycle, a position in the cycle, a month, a leap flag and a day, with
 * conversions from a plain year and an ordering comparison.
 */
package com.pelralin.birthday.calendar

data class LunarDate(var cycle: Int, var year: Int, var month: Int, var leap: Boolean, var day: Int) {
    companion object {
        fun yearToCycle(year: Int): Int {
            return (year + 2696) / 60
        }

        fun yearToYearOrdinal(year: Int): Int {
            return (year + 2696) % 60 + 1
        }
    }

    /**
     * Inverts the companion conversions: cycle 78 with ordinal 41 gives 78*60+41-2697 = 2024.
     */
    fun getKYear(): Int {
        return cycle * 60 + year - 2697
    }

    /**
     * Returns the difference of the first field that differs, in the order shown, so only the sign
     * orders dates and the size is not a day count.
     */
    fun minus(other: LunarDate): Int {
        var r = 0
        if (cycle != other.cycle) {
            r = cycle - other.cycle
        } else if (year != other.year) {
            r = year - other.year
        } else if (month != other.month) {
            r = month - other.month
        } else if (leap != other.leap) {
            r = (if (leap) 1 else 0) - if (other.leap) 1 else 0
        } else if (day != other.day) {
            r = day - other.day
        } else {
            r = 0
        }
        return r
    }

    override fun toString(): String {
        return "LunarDate(cycle=$cycle, year=$year, month=$month, leap=$leap, day=$day)"
    }

}
