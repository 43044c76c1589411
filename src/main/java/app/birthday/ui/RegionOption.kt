/*
 * One selectable holiday region: its code and its display label.
 */
package app.birthday.ui

data class RegionOption(val code: String, val label: String)
