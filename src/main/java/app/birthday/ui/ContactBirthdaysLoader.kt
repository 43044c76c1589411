/*
 * Performs one of three small suspend actions, chosen by an integer label fixed at construction,
 * and casts target to the type that action needs. The class is itself a suspend function type, so
 * an instance can be passed wherever a suspend (CoroutineScope) -> Any? block is expected.
 */
package app.birthday.ui

import android.content.Context
import android.provider.ContactsContract
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.birthday.contacts.BirthdayEntry
import app.birthday.util.BirthdayCache
import com.pelralin.birthday.calendar.SolarCalendar
import kotlinx.coroutines.CoroutineScope

/**
 * Label 0 sets a boolean state to true, label 1 reads birthdays from the contacts,
 * any other label requests focus on a [FocusRequester].
 */
class ContactBirthdaysLoader(
    private val target: Any,
    private val label: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * Label 1 returns the loaded list, and the other labels return Unit after their side effect. A
     * target not of the type the label expects makes the cast throw ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (label) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val dialogVisible = target as MutableState<Boolean>
                dialogVisible.value = true
            }
            1 -> {
                val context = target as Context
                return loadContactBirthdays(context)
            }
            else -> {
                val focusRequester = target as FocusRequester
                focusRequester.requestFocus()
            }
        }

        return Unit
    }

    /**
     * Runs the query on the calling thread and never throws. Any exception, such as a
     * SecurityException when contacts permission is missing, ends the scan, and the entries
     * gathered so far are returned.
     */
    private fun loadContactBirthdays(context: Context): List<BirthdayEntry> {
        val result = mutableListOf<BirthdayEntry>()
        try {
            // Contact events of the birthday type (data2 = 3)
            val cursor = context.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Event.START_DATE,
                    ContactsContract.Data.DISPLAY_NAME,
                ),
                "mimetype='vnd.android.cursor.item/contact_event' AND data2='3'",
                null,
                null,
            ) ?: return result

            // use closes the cursor even when something inside the loop throws.
            cursor.use { c ->
                val dateIdx = c.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE)
                val nameIdx = c.getColumnIndex(ContactsContract.Data.DISPLAY_NAME)
                while (c.moveToNext()) {
                    // Rows lacking a date or a name are skipped.
                    val rawDate = c.getString(dateIdx) ?: continue
                    val rawName = c.getString(nameIdx) ?: continue
                    // The trimmed date string, held in name, is what gets parsed, while the
                    // trimmed display name becomes the entry's name.
                    val name = rawDate.trim()
                    val displayName = rawName.trim()
                    // Rows whose date parseBirthTime cannot parse are skipped. A parsed value is
                    // kept, as the entry's birthTime, only when SolarCalendar.check with true accepts it.
                    val parsed = BirthdayCache.parseBirthTime(name) ?: continue
                    if (SolarCalendar.check(parsed, true)) {
                        result += BirthdayEntry(name = displayName, birthTime = parsed)
                    }
                }
            }
        } catch (_: Exception) {
        }
        return result
    }
}
