// Stand-in for androidx.compose.ui.res (source form): resources read through the composition's context.
@file:JvmName("ResourcesSource")

package androidx.compose.ui.res

import androidx.compose.runtime.Composition
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

private val res get() = (Composition.current.context ?: error("composition has no context")).resources

fun stringResource(id: Int): String = res.getString(id)
fun stringResource(id: Int, vararg formatArgs: Any): String = res.getString(id, *formatArgs)
/**
 * Nothing is loaded, and the painter only records the id.
 */
fun painterResource(id: Int): Painter = Painter(id)
fun dimensionResource(id: Int): Dp = Dp(res.getDimension(id) / res.displayMetrics.density)
