/*
 * Plain value holder for six text fields describing one constellation.
 */
package app.birthday.ui

internal data class ConstellationInfo(
    val name: String,
    val symbol: String,
    val dateRange: String,
    val element: String,
    val traits: String,
    val myth: String,
)
