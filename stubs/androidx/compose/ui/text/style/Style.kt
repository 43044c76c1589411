// Stand-in for androidx.compose.ui.text.style constants.
package androidx.compose.ui.text.style

enum class TextAlign { Start, Center, End }
enum class TextDecoration { None, LineThrough, Underline }
enum class TextOverflow { Clip, Ellipsis }
