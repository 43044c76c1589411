/*
 * The alarm ringtone choices whose ordinal the preferences store.
 */
package ringtone

/** Alarm ringtone choices; AppPreferences stores the ordinal under "ringtone". */
enum class Ringtone {
    DEFAULT
}
