/*
 * Serves "on this day" entries (selected, events, holidays) for a month and day from bundled JSON
 * assets. The asset folder is chosen from the app language. load builds a MM-DD date and resolves
 * the language folder from the cached code or the stored preference. It then returns a cached
 * result keyed by folder and date, or reads the asset, falling back to English, and parses its
 * single-letter keys. loadByBirthday converts lunar birthdays to solar before calling load. The
 * cache is a concurrent map and the language code is volatile, so both may be touched from several
 * threads.
 */
package com.pelralin.birthday.data

import android.content.Context

import com.pelralin.birthday.calendar.BirthTime
import com.pelralin.birthday.calendar.CalendarType
import com.pelralin.birthday.calendar.LunarCalendar

import language.LanguageManager

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import org.json.JSONArray
import org.json.JSONObject

object OnThisDayRepository {

    /**
     * year and thumbnail are nullable because parseList leaves them null when their keys are
     * absent. The subtype tells which kind of entry it is; the asset sections give Selected,
     * Event and Holiday.
     */
    sealed class OnThisDayItem(
        val year: String?, val text: String, val title: String,
        val extract: String, val url: String, val thumbnail: String?
    )
    class Selected(y: String?, t: String, p: String, e: String, u: String, i: String?) : OnThisDayItem(y, t, p, e, u, i)
    class Event(y: String?, t: String, p: String, e: String, u: String, i: String?) : OnThisDayItem(y, t, p, e, u, i)
    class Holiday(y: String?, t: String, p: String, e: String, u: String, i: String?) : OnThisDayItem(y, t, p, e, u, i)
    class Born(y: String?, t: String, p: String, e: String, u: String, i: String?) : OnThisDayItem(y, t, p, e, u, i)
    class Died(y: String?, t: String, p: String, e: String, u: String, i: String?) : OnThisDayItem(y, t, p, e, u, i)
    class Festival(y: String?, t: String, p: String, e: String, u: String, i: String?) : OnThisDayItem(y, t, p, e, u, i)

    /** One titled group of entries as the screen shows it. */
    data class Section(val labelZh: String, val items: List<OnThisDayItem>)

    data class OnThisDayData(
        val date: String, val selected: List<OnThisDayItem>,
        val events: List<OnThisDayItem>, val holidays: List<OnThisDayItem>
    ) {
        val allItems: List<OnThisDayItem> get() = holidays + events + selected
        val isEmpty: Boolean get() = selected.isEmpty() && events.isEmpty() && holidays.isEmpty()
        /** The non-empty groups in the order of allItems. */
        val sections: List<Section> get() = listOf(Section("节日", holidays), Section("历史事件", events), Section("精选", selected))
            .filter { it.items.isNotEmpty() }
    }

    private val cache = ConcurrentHashMap<String, OnThisDayData>()
    /**
     * Stays null until setCachedLangCode is called; until then every lookup reads the language
     * preference.
     */
    @Volatile private var cachedLangCode: String? = null

    private fun getLangDir(context: Context): String {
        val lang = cachedLangCode ?: run {
            try {
                val prefs = AppPreferences(context)
                // runBlocking holds the calling thread until the preference flow emits its first
                // value; any failure falls back to "system".
                runBlocking { prefs.language.first() }
            } catch (_: Exception) { "system" }
        }
        return LanguageManager.toLangDir(lang)
    }

    private fun emptyData(date: String) = OnThisDayData(date, emptyList(), emptyList(), emptyList())

    fun load(context: Context, month: Int, day: Int): OnThisDayData {
        // Month 3, day 7 becomes "03-07", giving a cache key such as "en/03-07" for an English
        // folder. The digits are ASCII whatever the locale, as the asset names are.
        val date = String.format(Locale.ROOT, "%02d-%02d", month, day)
        val langDir = getLangDir(context)
        val cacheKey = "$langDir/$date"
        cache[cacheKey]?.let { return it }
        val data = loadFromAssets(context, langDir, date)
        // Empty results are cached too, so a date with no asset is not read again for that
        // language.
        cache[cacheKey] = data
        return data
    }

    fun loadByBirthday(context: Context, birthTime: BirthTime): OnThisDayData {
        val solar = if (birthTime.type == CalendarType.LUNAR) {
            // A failed lunar conversion returns empty data dated "00-00" without touching the
            // cache.
            try { LunarCalendar.toSolar(birthTime) } catch (_: Exception) { return emptyData("00-00") }
        } else birthTime
        return load(context, solar.month.toInt(), solar.day.toInt())
    }

    fun setCachedLangCode(code: String) { cachedLangCode = code }

    // Tries the language's asset first, then falls back to English
    private fun loadFromAssets(context: Context, lang: String, date: String): OnThisDayData {
        // For example "onthisday/fr/03-07.json".
        val path = "onthisday/$lang/$date.json"
        try {
            // Returning from inside use closes the reader; a missing file or malformed JSON falls
            // through to the English attempt.
            context.assets.open(path).bufferedReader().use { return parseJson(it.readText(), date) }
        } catch (_: Exception) {}
        // English is not read twice when it was already the requested folder.
        if (lang != "en") {
            try {
                context.assets.open("onthisday/en/$date.json").bufferedReader().use { return parseJson(it.readText(), date) }
            } catch (_: Exception) {}
        }
        return emptyData(date)
    }

    /**
     * A missing array key yields an empty list for that section.
     */
    private fun parseJson(json: String, date: String): OnThisDayData {
        val root = JSONObject(json)
        return OnThisDayData(
            date   = date,
            selected = parseList(root.optJSONArray("selected"), ::Selected),
            events   = parseList(root.optJSONArray("events"), ::Event),
            holidays = parseList(root.optJSONArray("holidays"), ::Holiday)
        )
    }

    private fun parseList(
        entries: JSONArray?,
        item: (String?, String, String, String, String, String?) -> OnThisDayItem
    ): List<OnThisDayItem> {
        if (entries == null) return emptyList()
        val list = mutableListOf<OnThisDayItem>()
        for (i in 0 until entries.length()) {
            // Elements that are not JSON objects are skipped instead of failing the whole list.
            val entry = entries.optJSONObject(i) ?: continue
            list.add(item(
                entry.optString("y",  null), // year
                entry.optString("t",  ""),   // text
                entry.optString("p",  ""),   // title
                entry.optString("e",  ""),   // extract
                entry.optString("u",  ""),   // url
                entry.optString("i",  null)  // thumbnail
            ))
        }
        return list
    }
}
