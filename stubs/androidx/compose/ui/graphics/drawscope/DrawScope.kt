// Stand-in for androidx.compose.ui.graphics.drawscope: the draw-scope types (no drawing happens).
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

interface Canvas {
    fun restore()
}

interface DrawContext {
    val canvas: Canvas
    fun setSize_uvyYCjk(size: Long)
}

interface DrawScope : Density {
    val size: Size
    val drawContext: DrawContext
    /**
     * The default size here is the whole scope, whereas Compose subtracts topLeft from it.
     */
    fun drawRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size)
}

interface ContentDrawScope : DrawScope {
    fun drawContent()
}
