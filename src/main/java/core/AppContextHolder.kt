package core

import android.content.Context

/**
 * The application context for code that has none at hand (message texts in data, widgets). Set
 * once by the Application class; null until then, so callers keep their own fallback text.
 */
object AppContextHolder {
    @JvmStatic
    var appContext: Context? = null
}
