// Stand-in for androidx.compose.ui.text.input: keyboard types, IME actions, password masking.
package androidx.compose.ui.text.input

data class KeyboardType(val name: String) {
    companion object {
        val Text = KeyboardType("Text")
        val Number = KeyboardType("Number")
        val Password = KeyboardType("Password")
        fun getNumber_PjHm6EE() = Number
    }
}

data class ImeAction(val name: String) {
    companion object {
        val Default = ImeAction("Default")
        val Done = ImeAction("Done")
    }
}

interface VisualTransformation {
    fun filter(text: String): String
}

/** Shows a password field's value masked in the tree. */
class PasswordVisualTransformation : VisualTransformation {
    override fun filter(text: String) = "\u2022".repeat(text.length)
}
