// Stand-in for androidx.glance.layout (source form): Row, Column, Spacer and the size/padding modifiers
// of widgets (sizes are accepted, nothing is measured).
@file:JvmName("GlanceLayoutSource")

package androidx.glance.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.glanceNode

class Alignment private constructor() {
    class Vertical internal constructor(val name: String)
    class Horizontal internal constructor(val name: String)

    companion object {
        val Top = Vertical("Top")
        val CenterVertically = Vertical("CenterVertically")
        val Start = Horizontal("Start")
        val CenterHorizontally = Horizontal("CenterHorizontally")
    }
}

interface RowScope {
    fun GlanceModifier.defaultWeight(): GlanceModifier = this
}

interface ColumnScope {
    fun GlanceModifier.defaultWeight(): GlanceModifier = this
}

private object RowScopeImpl : RowScope
private object ColumnScopeImpl : ColumnScope

/**
 * The alignments are ignored here, whereas Glance applies them to the children.
 */
fun Row(
    modifier: GlanceModifier = GlanceModifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: RowScope.() -> Unit,
) {
    glanceNode("Row", null, modifier) { Composition.current.slot(content, RowScopeImpl) }
}

/** The compiled-form Row (alignments packed as ints or objects, an explicit composer). */
fun Row(modifier: GlanceModifier?, horizontalAlignment: Int, verticalAlignment: Any?, content: Any, composer: Composer, changed: Int, default: Int) {
    glanceNode("Row", null, modifier) { (composer as Composition).slot(content, RowScopeImpl) }
}

fun Column(modifier: GlanceModifier = GlanceModifier, content: ColumnScope.() -> Unit) {
    glanceNode("Column", null, modifier) { Composition.current.slot(content, ColumnScopeImpl) }
}

/** Space only: adds no node. */
fun Spacer(modifier: GlanceModifier = GlanceModifier) {}

/**
 * Each size and padding modifier here returns its receiver unchanged, whereas Glance chains a
 * width, height or padding element onto it.
 */
fun GlanceModifier.fillMaxSize(): GlanceModifier = this
fun GlanceModifier.fillMaxWidth(): GlanceModifier = this
fun GlanceModifier.height(height: Dp): GlanceModifier = this
fun GlanceModifier.padding(all: Dp): GlanceModifier = this
fun GlanceModifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): GlanceModifier = this
