// Stand-in for androidx.compose.material.icons.automirrored.filled icons.
@file:JvmName("AutoMirroredFilledIcons")

package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The icon is made from its name alone, with no path data, unlike Material's drawn and cached
 * icons.
 */
val Icons.AutoMirrored.Filled.ArrowBack: ImageVector get() = ImageVector("ArrowBack")
val Icons.AutoMirrored.Filled.KeyboardArrowLeft: ImageVector get() = ImageVector("KeyboardArrowLeft")
val Icons.AutoMirrored.Filled.KeyboardArrowRight: ImageVector get() = ImageVector("KeyboardArrowRight")
