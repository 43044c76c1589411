// Stand-in for the other androidx.compose.material.icons.filled icons used by the app.
@file:JvmName("FilledIcons")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each read builds a new icon from its name alone, without the path data that Material's icons
 * draw and cache.
 */
val Icons.Filled.Add: ImageVector get() = ImageVector("Add")
val Icons.Filled.Cake: ImageVector get() = ImageVector("Cake")
val Icons.Filled.Close: ImageVector get() = ImageVector("Close")
val Icons.Filled.DateRange: ImageVector get() = ImageVector("DateRange")
val Icons.Filled.Download: ImageVector get() = ImageVector("Download")
val Icons.Filled.Language: ImageVector get() = ImageVector("Language")
val Icons.Filled.Lock: ImageVector get() = ImageVector("Lock")
val Icons.Filled.PlayArrow: ImageVector get() = ImageVector("PlayArrow")
val Icons.Filled.Refresh: ImageVector get() = ImageVector("Refresh")
val Icons.Filled.RestartAlt: ImageVector get() = ImageVector("RestartAlt")
val Icons.Filled.Share: ImageVector get() = ImageVector("Share")
val Icons.Filled.Star: ImageVector get() = ImageVector("Star")
val Icons.Filled.UploadFile: ImageVector get() = ImageVector("UploadFile")
