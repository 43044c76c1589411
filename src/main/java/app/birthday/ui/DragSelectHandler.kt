/*
 * Attaches a horizontal drag detector whose start, drag and end callbacks are separate objects
 * sharing the dragOffset holder. Values written during a drag are visible to the end handler,
 * which also receives dragStartX, dragWidth, swipeThreshold and swipeOpen.
 */
package app.birthday.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class DragSelectHandler(
    private val dragOffset: MutableState<Float>,
    private val dragStartX: MutableState<Float>,
    private val dragWidth: MutableState<Float>,
    private val swipeThreshold: MutableState<Float>,
    private val swipeOpen: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Suspends and handles gestures one after another until the pointer input scope is
        // cancelled.
        detectHorizontalDragGestures(
            onDragStart = StateLambda(dragOffset, 8),
            onDragEnd = StateActionLambda(
                dragOffset,
                dragStartX,
                dragWidth,
                swipeThreshold,
                swipeOpen
            ),
            onHorizontalDrag = BirthdayLambda(dragOffset, 4)
        )
    }
}
