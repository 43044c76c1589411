/*
 * Maps single-character codes to birthday modes; any unrecognized code falls back to AUTO.
 */
package com.pelralin.birthday.calendar

enum class BirthdayMode(val code: Char) {
    AUTO('A'),
    LUNAR('N'),
    SOLAR('G'),
    BOTH('B');

    companion object {
        fun fromCode(code: Char): BirthdayMode = BirthdayMode.entries.find { it.code == code } ?: AUTO
    }
}
