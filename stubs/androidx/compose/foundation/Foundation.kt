// Stand-in for androidx.compose.foundation (source form): Image, clickable (the click handler of the
// node it sits on), scrolling, backgrounds and borders (accepted; nothing is drawn), dark-theme check.
@file:JvmName("FoundationSource")

package androidx.compose.foundation

import android.content.res.Configuration
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Node
import androidx.compose.runtime.remember
import androidx.compose.ui.ClickModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

/**
 * Scrolling, backgrounds and borders return their receiver unchanged, so nothing scrolls or is
 * drawn, whereas Compose's modifiers scroll the content and paint behind or around it.
 */
class BorderStroke(val width: Dp, val color: Color)

class ScrollState(initial: Int) {
    var value = initial
}

fun rememberScrollState(): ScrollState = remember { ScrollState(0) }
fun Modifier.verticalScroll(state: ScrollState): Modifier = this
fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Any?): Modifier = then(ClickModifier(enabled, onClick))
fun Modifier.background(color: Color, shape: Shape? = null): Modifier = this
fun Modifier.background(brush: Brush, shape: Shape? = null): Modifier = this
fun Modifier.border(width: Dp, color: Color, shape: Shape? = null): Modifier = this

fun Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier) {
    Composition.current.emit(Node("Image", contentDescription), modifier)
}

fun isSystemInDarkTheme(): Boolean {
    val ui = Composition.current.context?.resources?.configuration?.uiMode ?: 0
    return ui and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
