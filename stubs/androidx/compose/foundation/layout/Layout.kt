// Stand-in for androidx.compose.foundation.layout (source form): Box, Column, Row and Spacer append
// layout nodes; arrangements, padding and size modifiers are accepted (nothing is measured here).
@file:JvmName("LayoutSource")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Node
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Arrangements here are only named tokens with no arranging step, and Box, Column and Row ignore
 * them and their alignments, whereas Compose uses both to position the children.
 */
object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    private class Named(val name: String) : HorizontalOrVertical {
        override fun toString() = name
    }

    val Start: Horizontal = Named("Start")
    val Top: Vertical = Named("Top")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
    val SpaceEvenly: HorizontalOrVertical = Named("SpaceEvenly")
    fun spacedBy(space: Dp): HorizontalOrVertical = Named("spacedBy($space)")
}

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = this
}

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
    /** The compiled-form call of weight (receiver passed as the first argument). */
    fun weight(modifier: Any, weight: Float, fill: Boolean): Modifier = modifier as Modifier
}

object RowScopeInstance : RowScope
internal object ColumnScopeInstance : ColumnScope
internal object BoxScopeInstance : BoxScope

/** Appends a layout node of [kind] and composes [content] in it with [scope] as its receiver. */
internal fun layout(kind: String, modifier: Modifier, content: Any?, scope: Any?) {
    val c = Composition.current
    c.emit(Node(kind).also { it.layout = true }, modifier) { c.slot(content, scope) }
}

fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, content: BoxScope.() -> Unit = {}) =
    layout("Box", modifier, content, BoxScopeInstance)

fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: ColumnScope.() -> Unit,
) = layout("Column", modifier, content, ColumnScopeInstance)

fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: RowScope.() -> Unit,
) = layout("Row", modifier, content, RowScopeInstance)

/** Space only: adds no node. */
fun Spacer(modifier: Modifier, composer: Composer? = null, `$changed`: Int = 0) {}

interface PaddingValues {
    val start: Dp
    val top: Dp
    val end: Dp
    val bottom: Dp
}

private class Padding(override val start: Dp, override val top: Dp, override val end: Dp, override val bottom: Dp) : PaddingValues

fun PaddingValues(all: Dp): PaddingValues = Padding(all, all, all, all)
fun PaddingValues(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): PaddingValues = Padding(horizontal, vertical, horizontal, vertical)
fun PaddingValues(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): PaddingValues = Padding(start, top, end, bottom)

/**
 * Size and padding modifiers return their receiver unchanged, whereas in Compose they constrain
 * the measured size or add space around the content.
 */
fun Modifier.fillMaxSize(): Modifier = this
fun Modifier.fillMaxWidth(): Modifier = this
fun Modifier.height(height: Dp): Modifier = this
fun Modifier.width(width: Dp): Modifier = this
fun Modifier.size(size: Dp): Modifier = this
fun Modifier.padding(all: Dp): Modifier = this
fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier = this
fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier = this
fun Modifier.padding(paddingValues: PaddingValues): Modifier = this
