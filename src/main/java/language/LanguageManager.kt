/*
 * The app's language codes: stores the chosen one and maps each to its locale and its on-this-day
 * asset folder.
 */
package language

import android.content.Context
import android.content.res.Resources
import com.pelralin.birthday.data.AppPreferences
import kotlinx.coroutines.runBlocking
import java.util.Locale

/** Maps the app's language codes (system, zh-CN, zh-TW, en, ja, ko) to on-this-day asset folders and locales. */
object LanguageManager {
    /** "system" follows the device locale; Chinese splits into zh-CN and zh-TW, others keep the language. */
    fun toLangDir(code: String): String {
        val locale = if (code == "system") Locale.getDefault() else Locale.forLanguageTag(code)
        if (locale.language != "zh") return locale.language.ifEmpty { "en" }
        val traditional = locale.script == "Hant" || locale.country in setOf("TW", "HK", "MO")
        return if (traditional) "zh-TW" else "zh-CN"
    }

    /** Stores the chosen code as the language preference, before the caller rebuilds its context. */
    fun save(context: Context, code: String) {
        runBlocking { AppPreferences(context.applicationContext ?: context).setLanguage(code) }
    }

    /** "system" is the device's own locale (not the app's default, which a choice replaces); other codes are language tags. */
    fun toLocale(code: String): Locale =
        if (code == "system") Resources.getSystem().configuration.locales[0] else Locale.forLanguageTag(code)
}
