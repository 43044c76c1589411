package language

import java.util.Locale

/** Maps the app's language codes (system, zh-CN, zh-TW, en, ja, ko) to on-this-day asset folders. */
object LanguageManager {
    /** "system" follows the device locale; Chinese splits into zh-CN and zh-TW, others keep the language. */
    fun toLangDir(code: String): String {
        val locale = if (code == "system") Locale.getDefault() else Locale.forLanguageTag(code)
        if (locale.language != "zh") return locale.language.ifEmpty { "en" }
        val traditional = locale.script == "Hant" || locale.country in setOf("TW", "HK", "MO")
        return if (traditional) "zh-TW" else "zh-CN"
    }
}
