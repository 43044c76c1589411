/* One constellation: its first and last day as "MMDD" and its display text (name, newline, description). */
package model

data class ConstellationEntry(val start: String, val end: String, val text: String)
