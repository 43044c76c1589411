/*
 * Texts built once for the current language; a language change clears them so they are built
 * again in the new one.
 */
package app.birthday.util

object BirthdayCache {
    @JvmStatic var cachedNames: Any? = null
    @JvmStatic var cachedFormatter: Any? = null
    @JvmStatic var cachedLabels: Any? = null
}
