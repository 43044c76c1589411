// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateMap: a map whose changes recompose.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Composition

/**
 * A LinkedHashMap that signals its writes, without the per-snapshot isolation of Compose's map.
 */
class SnapshotStateMap<K, V> : LinkedHashMap<K, V>() {
    private fun <R> changed(r: R): R = r.also { Composition.stateChanged() }
    override fun put(key: K, value: V) = changed(super.put(key, value))
    override fun putAll(from: Map<out K, V>) = changed(super.putAll(from))
    override fun remove(key: K) = changed(super.remove(key))
    override fun clear() = changed(super.clear())
}
