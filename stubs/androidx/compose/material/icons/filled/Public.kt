// Stand-in for androidx.compose.material.icons.filled.Public.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * No path data here, unlike Material's icon.
 */
val Icons.Filled.Public: ImageVector get() = ImageVector("Public")
