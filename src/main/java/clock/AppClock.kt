/*
 * The app's clock: one source of the current time in milliseconds for the Pro checks.
 */
package clock

/** Wall-clock time in milliseconds, read through one source so that every Pro check uses the same clock. */
object AppClock {
    fun interface Source {
        fun now(): Long
    }

    val source: Source = Source { System.currentTimeMillis() }
}
