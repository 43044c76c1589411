// Stand-in for androidx.compose.material3.SurfaceKt (compiled form; Kotlin calls it by its dashed name).
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object SurfaceKt {
    @JvmStatic
    fun `Surface-T9BRK9s`(
        modifier: Modifier?, shape: Any?, color: Any?, contentColor: Any?, tonalElevation: Any?, shadowElevation: Any?,
        border: Any?, content: Any?, composer: Composer?, changed: Int, default: Int,
    ) = Facades.surface(modifier, content)
}
