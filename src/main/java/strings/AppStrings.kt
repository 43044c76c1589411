/*
 * The app's string lookup. Keys are resource entry names; BirthdayApp installs the hooks, which
 * resolve a key among the app's string (or string-array) resources and return null when there is
 * none, so each caller's built-in Chinese fallback is used.
 */
package strings

object AppStrings {
    /** Formats the string resource named key with the given arguments, or returns null. */
    var lookup: ((String, Array<out Any?>) -> String?)? = null

    /** The string-array resource named key, or null. */
    var stringArrayProvider: ((String) -> Array<String>?)? = null

    val stringProvider: ((String, Array<out Any?>) -> String?)? get() = lookup

    val translator: ((String, Array<out Any?>) -> String?)? get() = lookup

    fun text(key: String, fallback: String): String = lookup?.invoke(key, emptyArray()) ?: fallback

    fun getString(key: String, fallback: String): String = text(key, fallback)
}
