// Stand-in for androidx.compose.material.icons.Icons: the icon sets; each icon is an ImageVector by name.
package androidx.compose.material.icons

object Icons {
    object Filled
    val Default: Filled get() = Filled

    object AutoMirrored {
        object Filled
        object Rounded
        val Default: Filled get() = Filled
    }
}
