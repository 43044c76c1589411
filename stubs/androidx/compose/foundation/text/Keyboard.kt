// Stand-in for androidx.compose.foundation.text: keyboard options and actions of text fields.
package androidx.compose.foundation.text

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

class KeyboardOptions(val keyboardType: KeyboardType = KeyboardType.Text, val imeAction: ImeAction = ImeAction.Default) {
    /** The synthetic defaults constructor that compiled callers use. */
    @Suppress("UNUSED_PARAMETER")
    constructor(capitalization: Int, autoCorrect: Boolean?, keyboardType: Any?, imeAction: Int, platform: Any?, a: Any?, b: Any?, mask: Int, marker: Any?) :
        this(keyboardType as? KeyboardType ?: KeyboardType.Text)
}

/** onDone runs in the keyboard action's scope, which this stand-in hands on as null. */
class KeyboardActions(val onDone: ((Any?) -> Any?)? = null)
