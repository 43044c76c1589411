// Stand-in for androidx.compose.ui.focus: focus requests are accepted (there is no keyboard focus here).
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

class FocusRequester {
    fun requestFocus() {}
}

fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier = this
