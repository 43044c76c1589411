// Stand-in for androidx.compose.ui.node.ComposeUiNode (compiled form): the layout node of the tree and the
// setters that Updater applies to it.
package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Node
import androidx.compose.ui.Modifier
import androidx.compose.ui.applyModifier
import androidx.compose.ui.layout.MeasurePolicy

interface ComposeUiNode {
    companion object {
        /**
         * Calling it throws, unlike Compose's node factory.
         */
        val Constructor: () -> ComposeUiNode @JvmName("constructor_") get() = { error("nodes are made by the composer") }
        val SetModifier: (ComposeUiNode, Modifier) -> Unit @JvmName("setModifier_") get() = { n, m -> applyModifier(n as Node, m) }
        val SetMeasurePolicy: (ComposeUiNode, MeasurePolicy) -> Unit @JvmName("setMeasurePolicy_") get() = { n, p ->
            (n as Node).kind = p.kind()
        }
        /**
         * The locals and the key hash are dropped.
         */
        val SetResolvedCompositionLocals: (ComposeUiNode, CompositionLocalMap) -> Unit @JvmName("setLocals_") get() = { _, _ -> }
        val SetCompositeKeyHash: (ComposeUiNode, Int) -> Unit @JvmName("setHash_") get() = { _, _ -> }

        fun getConstructor() = Constructor
        fun getSetModifier() = SetModifier
        fun getSetMeasurePolicy() = SetMeasurePolicy
        fun getSetResolvedCompositionLocals() = SetResolvedCompositionLocals
        fun getSetCompositeKeyHash() = SetCompositeKeyHash
    }
}
