/*
 * One step of a horizontal drag: adds the drag amount to the offset state, which the drag-end
 * handler then compares with the swipe threshold.
 */
package app.birthday.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange

class DragOffsetUpdater(private val dragOffset: MutableState<Float>, private val kind: Int) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        dragOffset.value += dragAmount
    }
}
