// Stand-in for androidx.compose.material3.TopAppBarDefaults: the colours factory (colours are not drawn here).
package androidx.compose.material3

import androidx.compose.ui.graphics.Color

object TopAppBarDefaults {
    fun topAppBarColors(containerColor: Color? = null) = TopAppBarColors()
}
