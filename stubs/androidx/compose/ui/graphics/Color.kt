// Stand-in for androidx.compose.ui.graphics colours, brushes and shapes: plain values (nothing is drawn).
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

data class Color(val value: Long) {
    /**
     * The value here is plain ARGB, not Compose's packed form: copy(0.5f) on 0xFF112233 truncates
     * 127.5 to 0x7F and gives 0x7F112233.
     */
    fun copy(alpha: Float): Color = Color((value and 0xFFFFFFL) or ((alpha * 255).toLong().coerceIn(0, 255) shl 24))

    override fun toString() = "Color(#%08X)".format(value and 0xFFFFFFFFL)

    companion object {
        val Transparent = Color(0x00000000L)
        val White = Color(0xFFFFFFFFL)
        val Black = Color(0xFF000000L)
        @JvmStatic fun hashCode_impl(value: Long) = value.hashCode()
        @JvmStatic fun toString_impl(value: Long) = Color(value).toString()
    }
}

fun Color(value: ULong): Color = Color(value.toLong())

class Brush private constructor(val colors: List<Color>) {
    companion object {
        fun linearGradient(colors: List<Color>) = Brush(colors)
        fun radialGradient(colors: List<Color>, radius: Float = Float.POSITIVE_INFINITY) = Brush(colors)
    }
}

class Shadow(val color: Color = Color.Black, val offset: Offset = Offset.Zero, val blurRadius: Float = 0f)

interface Shape

interface GraphicsLayerScope {
    var shadowElevation: Float
}

fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier = this
