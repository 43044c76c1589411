// Stand-in for androidx.compose.ui.unit: Dp, TextUnit and Density as plain values.
package androidx.compose.ui.unit

data class Dp(val value: Float) : Comparable<Dp> {
    operator fun times(k: Float) = Dp(value * k)
    override fun compareTo(other: Dp) = value.compareTo(other.value)
    override fun toString() = "${value}.dp"

    companion object {
        @JvmStatic fun constructor_impl(value: Float) = value
        @JvmStatic fun box_impl(value: Float) = Dp(value)
        @JvmStatic fun hashCode_impl(value: Float) = value.hashCode()
        @JvmStatic fun toString_impl(value: Float) = Dp(value).toString()
    }
}

val Int.dp get() = Dp(toFloat())
val Float.dp get() = Dp(this)
val Int.sp get() = TextUnit(toFloat())
val Float.sp get() = TextUnit(this)

/**
 * Holds only the number, with no sp or em unit.
 */
data class TextUnit(val value: Float) {
    override fun toString() = "${value}.sp"

    companion object {
        /**
         * Accepts a TextUnit or any Number.
         */
        @JvmStatic fun box_impl(value: Any?) = value as? TextUnit ?: TextUnit((value as Number).toFloat())
    }
}

interface Density {
    val density: Float
    fun Dp.toPx(): Float = value * density
}

fun Density(density: Float): Density = object : Density {
    override val density = density
}
