// Stand-in for androidx.compose.material.icons.automirrored.rounded icons.
@file:JvmName("AutoMirroredRoundedIcons")

package androidx.compose.material.icons.automirrored.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * No path data here, unlike Material's drawn icon.
 */
val Icons.AutoMirrored.Rounded.ArrowBack: ImageVector get() = ImageVector("ArrowBack")
