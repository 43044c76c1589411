/*
 * One birthday read from the phone's contacts: the contact's display name and its birth date.
 * Entries compare by value, so a selection list finds and removes them by content.
 */
package app.birthday.contacts

import com.pelralin.birthday.calendar.BirthTime

data class BirthdayEntry(val name: String, val birthTime: BirthTime)
