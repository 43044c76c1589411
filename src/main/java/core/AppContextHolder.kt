/*
 * Holds the application context and the context localized to the chosen language, for code that
 * has no context at hand.
 */
package core

import android.content.Context

/**
 * The application context for code that has none at hand (message texts in data, widgets). Set
 * once by the Application class; null until then, so callers keep their own fallback text.
 * localized is the context whose resources follow the language chosen in the app, set when the
 * language is applied; context is that one when set, else the application context.
 */
object AppContextHolder {
    @JvmStatic
    var appContext: Context? = null

    @JvmStatic
    var localized: Context? = null

    var localizedContext: Context?
        get() = localized
        set(value) { localized = value }

    val context: Context? get() = localized ?: appContext
}
