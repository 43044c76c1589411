// Stand-in for androidx.compose.ui.graphics.painter.Painter: names the drawable resource it paints.
package androidx.compose.ui.graphics.painter

class Painter(val resId: Int)
