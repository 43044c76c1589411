// Stand-in for androidx.glance (GlanceModifier, GlanceId, Action): widget modifiers as a chain whose
// click action reaches the node tree.
package androidx.glance

import android.content.Context
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Node

interface GlanceModifier {
    fun then(other: GlanceModifier): GlanceModifier = if (other === GlanceModifier) this else Chain(this, other)

    companion object : GlanceModifier {
        override fun then(other: GlanceModifier) = other
    }

    private class Chain(val outer: GlanceModifier, val inner: GlanceModifier) : GlanceModifier {
        override fun <R> fold(initial: R, op: (R, GlanceModifier) -> R): R = inner.fold(outer.fold(initial, op), op)
    }

    fun <R> fold(initial: R, op: (R, GlanceModifier) -> R): R = op(initial, this)
}

/** Identifies one placed widget. */
interface GlanceId

/** What a tap on a widget element does. */
fun interface Action {
    fun run(context: Context)
}

/** The element of a widget modifier chain that carries a tap action. */
class ActionModifier(val action: Action) : GlanceModifier

/** Appends a widget node; the chain's action becomes its click handler. */
fun glanceNode(kind: String, text: String?, modifier: GlanceModifier?, body: (() -> Unit)? = null): Node {
    val c = Composition.current
    val node = Node(kind, text)
    node.layout = body != null
    modifier?.fold(Unit) { _, m -> if (m is ActionModifier) node.onClick = { m.action.run(c.context!!) } }
    return c.emit(node, null, body)
}
