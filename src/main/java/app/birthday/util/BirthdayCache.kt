/*
 * Texts built once for the current language; a language change clears them so they are built
 * again in the new one. Also parses the date text that the contacts provider stores for a birthday
 * event: "yyyy-MM-dd" (or "yyyyMMdd"), and "--MM-dd" when the year is not known; a year that is not
 * known becomes the solar unknown-year placeholder.
 */
package app.birthday.util

import com.pelralin.birthday.calendar.BirthTime
import com.pelralin.birthday.calendar.CalendarType
import com.pelralin.birthday.calendar.YearUnknown

object BirthdayCache {
    @JvmStatic var cachedNames: Any? = null
    @JvmStatic var cachedFormatter: Any? = null
    @JvmStatic var cachedLabels: Any? = null

    private val DATE = Regex("""^(\d{4}|-)-?(\d{1,2})-?(\d{1,2})""")

    /** The solar date in [text], or null when it holds none. */
    fun parseBirthTime(text: String): BirthTime? {
        val m = DATE.find(text.trim()) ?: return null
        val (y, mo, d) = m.destructured
        val year = if (y == "-") YearUnknown.SOLAR_UNKNOWN_YEAR.toLong() else y.toLong()
        return BirthTime(CalendarType.SOLAR, year, mo.toLong(), d.toLong())
    }
}
