// Stand-in for androidx.compose.foundation.gestures: no pointer events arrive under this host, so the
// detector waits until its scope is cancelled.
@file:JvmName("GesturesSource")

package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.awaitCancellation

suspend fun PointerInputScope.detectHorizontalDragGestures(
    onDragStart: (Offset) -> Any? = {},
    onDragEnd: () -> Any? = {},
    onHorizontalDrag: (change: PointerInputChange, dragAmount: Float) -> Any?,
): Unit = awaitCancellation()
