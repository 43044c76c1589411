package com.pelralin.birthday.calendar

/**
 * Maps a character code to a calendar type: only 'N' gives LUNAR, anything else SOLAR.
 */
enum class CalendarType(val code: Char) {
    LUNAR('N'),
    SOLAR('G');

    companion object {
        fun fromCode(code: Char): CalendarType = when (code) {
            'N' -> LUNAR
            else -> SOLAR
        }
    }
}
