// Stand-in for androidx.compose.ui.layout: the measure-policy token and placeable sizes.
package androidx.compose.ui.layout

/** Names the layout whose node it is set on (Row, Box...). */
fun interface MeasurePolicy {
    fun kind(): String
}

abstract class Placeable {
    abstract val width: Int
    abstract val height: Int
}
