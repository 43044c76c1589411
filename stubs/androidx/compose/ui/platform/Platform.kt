// Stand-in for androidx.compose.ui.platform: the composition locals (context, density, lifecycle owner)
// and the inspector types.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner

val LocalContext = CompositionLocal<Context> { it.context ?: error("composition has no context") }
val LocalDensity = CompositionLocal<Density> { c -> Density(c.context?.resources?.displayMetrics?.density ?: 1f) }
/**
 * The context itself is cast to the owner, so this throws if the context is not a LifecycleOwner.
 */
val LocalLifecycleOwner = CompositionLocal<LifecycleOwner> { it.context as LifecycleOwner }

class ValueElementSequence {
    val values = LinkedHashMap<String, Any?>()
    operator fun set(name: String, value: Any?) { values[name] = value }
}

class InspectorInfo {
    val properties = ValueElementSequence()
}
