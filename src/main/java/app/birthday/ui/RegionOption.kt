/*
 * One holiday region as the calendar, region picker and holiday list offer it: its code, which is
 * also the prefix of the "code-year" holiday cache keys, and its display label. The region
 * picker's rows call the same class HolidayChip.
 */
package app.birthday.ui

data class RegionOption(@JvmField val code: String, @JvmField val label: String)

typealias HolidayChip = RegionOption
