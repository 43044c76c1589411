// Stand-in for androidx.compose.foundation.shape: corner shapes as plain values.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class CornerSize(val size: Dp)

open class CornerBasedShape(val topStart: CornerSize, val topEnd: CornerSize, val bottomEnd: CornerSize, val bottomStart: CornerSize) : Shape {
    fun copy(
        bottomEnd: CornerSize = this.bottomEnd,
        bottomStart: CornerSize = this.bottomStart,
    ) = CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart)
}

class RoundedCornerShape(topStart: Dp = 0.dp, topEnd: Dp = 0.dp, bottomEnd: Dp = 0.dp, bottomStart: Dp = 0.dp) :
    CornerBasedShape(CornerSize(topStart), CornerSize(topEnd), CornerSize(bottomEnd), CornerSize(bottomStart)) {
    constructor(size: Dp) : this(size, size, size, size)
    /**
     * The percent is taken as that many dp rather than as a share of the shape's size as in
     * Compose.
     */
    constructor(percent: Int) : this(percent.dp)
}

val CircleShape = RoundedCornerShape(50)
