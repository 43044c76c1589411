// Stand-in for androidx.compose.material.icons.filled.ChevronLeft.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * No path data here, unlike Material's icon.
 */
val Icons.Filled.ChevronLeft: ImageVector get() = ImageVector("ChevronLeft")
