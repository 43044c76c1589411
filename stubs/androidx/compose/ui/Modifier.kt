// Stand-in for androidx.compose.ui.Modifier: a chain of elements; only clickable ones reach the node tree.
package androidx.compose.ui

import androidx.compose.runtime.Node

interface Modifier {
    fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)

    companion object : Modifier {
        override fun then(other: Modifier): Modifier = other
        @JvmField
        val Companion_2: Modifier = this
    }
}

internal class CombinedModifier(val outer: Modifier, val inner: Modifier) : Modifier

/** A click handler carried by the chain (clickable, selectable...). */
class ClickModifier(val enabled: Boolean, val onClick: () -> Any?) : Modifier

/** Copies the chain's click handler onto [node]. */
fun applyModifier(node: Node, modifier: Any?) {
    when (modifier) {
        is CombinedModifier -> { applyModifier(node, modifier.outer); applyModifier(node, modifier.inner) }
        is ClickModifier -> { node.onClick = modifier.onClick; if (!modifier.enabled) node.enabled = false }
    }
}
