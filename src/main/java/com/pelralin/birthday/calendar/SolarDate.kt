/*
 * Mutable Gregorian date; minus returns the first nonzero field difference, not days: 2024-03-01
 * minus 2023-12-31 is 1.
 */
package com.pelralin.birthday.calendar

data class SolarDate(var year: Int, var month: Int, var day: Int)
{
	operator fun minus(other: SolarDate): Int
	{
		if (year != other.year) return year - other.year
		if (month != other.month) return month - other.month
		if (day != other.day) return day - other.day
		return 0
	}
}
