// Stand-in for androidx.compose.ui.text.style constants.
package androidx.compose.ui.text.style

enum class TextAlign { Center }
enum class TextDecoration { LineThrough }
enum class TextOverflow { Clip, Ellipsis }
