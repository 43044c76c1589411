/*
 * Works as a draw-with-content callback: it paints the content first and then the bar, so the bar
 * lies over the content rather than under it.
 */
package app.birthday.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

/**
 * Draws the content, then a 4dp-wide full-height bar in [color] at the left edge when [brush] is set.
 * [color] holds the packed value of a [Color].
 */
class ColorBorderDrawLambda(
    val brush: Brush?,
    val color: Long,
) : Function1<ContentDrawScope, Unit> {

    override fun invoke(scope: ContentDrawScope): Unit {
        scope.drawContent()
        // brush is only checked for null and is never used to paint; the bar is always filled with
        // the solid color.
        if (brush != null) {
            // The 4dp width is converted with the scope's density, for example to 12px at density
            // 3.
            val squareSize = with(scope) { 4.dp.toPx() }
            val height = scope.size.height
            scope.drawRect(
                color = Color(color.toULong()),
                topLeft = Offset.Zero,
                size = Size(squareSize, height),
            )
        }
    }
}
