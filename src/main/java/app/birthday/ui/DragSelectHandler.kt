/*
 * Attaches a horizontal drag detector whose start, drag and end callbacks are separate objects
 * sharing the dragOffset holder. Values written during a drag are visible to the end handler,
 * which also receives the calendar's slide direction, year, month and day states and pages the
 * month when the drag went past 80 px (StateActionLambda's five-state form).
 */
package app.birthday.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class DragSelectHandler(
    private val dragOffset: MutableState<Float>,
    private val direction: MutableState<Int>,
    private val year: MutableState<Int>,
    private val month: MutableState<Int>,
    private val day: MutableState<Int>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Suspends and handles gestures one after another until the pointer input scope is
        // cancelled.
        detectHorizontalDragGestures(
            onDragStart = StateLambda(dragOffset, 8),
            onDragEnd = StateActionLambda(dragOffset, direction, year, month, day),
            onHorizontalDrag = DragOffsetUpdater(dragOffset, 4)
        )
    }
}
