// Stand-in for androidx.compose.ui.input.pointer: pointer handlers are accepted; no gestures arrive here.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

interface PointerInputScope : Density

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}

fun Modifier.pointerInput(key1: Any?, block: PointerInputEventHandler): Modifier = this
class PointerInputChange
