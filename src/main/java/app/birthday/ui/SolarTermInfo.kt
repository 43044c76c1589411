/*
 * Immutable value holder for one solar term's name, season, meaning and phenology text.
 */
package app.birthday.ui

data class SolarTermInfo(
    val name: String,
    @JvmField val season: String,
    val meaning: String,
    val phenology: String,
)
