// Stand-in for androidx.compose.ui.draw modifiers: accepted and ignored (nothing is drawn).
@file:JvmName("DrawModifiers")

package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

/**
 * Compose appends a modifier element in each of these; this stub hands back the receiver
 * unchanged.
 */
fun Modifier.alpha(alpha: Float): Modifier = this
fun Modifier.blur(radius: Dp): Modifier = this
fun Modifier.clip(shape: Shape): Modifier = this
fun Modifier.drawWithContent(onDraw: ContentDrawScope.() -> Unit): Modifier = this
fun Modifier.shadow(elevation: Dp, shape: Shape? = null, clip: Boolean = false, ambientColor: Color? = null, spotColor: Color? = null): Modifier = this
