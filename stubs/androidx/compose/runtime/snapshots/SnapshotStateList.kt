// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateList: a list whose changes recompose.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Composition

/**
 * A plain ArrayList whose overridden mutators call Composition.stateChanged, and unlike Compose's
 * list, its writes are not isolated per snapshot.
 */
class SnapshotStateList<T> : ArrayList<T>() {
    private fun <R> changed(r: R): R = r.also { Composition.stateChanged() }
    override fun add(element: T) = changed(super.add(element))
    override fun add(index: Int, element: T) = changed(super.add(index, element))
    override fun addAll(elements: Collection<T>) = changed(super.addAll(elements))
    override fun addAll(index: Int, elements: Collection<T>) = changed(super.addAll(index, elements))
    override fun set(index: Int, element: T) = changed(super.set(index, element))
    override fun removeAt(index: Int) = changed(super.removeAt(index))
    override fun remove(element: T) = changed(super.remove(element))
    override fun removeAll(elements: Collection<T>) = changed(super.removeAll(elements.toSet()))
    override fun retainAll(elements: Collection<T>) = changed(super.retainAll(elements.toSet()))
    override fun clear() = changed(super.clear())
}
