// Stand-in for androidx.compose.material3.OutlinedTextFieldKt (compiled form): calls the one implementation in MaterialSource.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OutlinedTextFieldKt {
    private OutlinedTextFieldKt() {}
    public static void OutlinedTextField(String value, Object onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            Object textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix, Object suffix,
            Object supportingText, boolean isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions,
            boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape, Object colors,
            Composer composer, int changed, int changed1, int changed2, int dflt) {
        // Only the value, handlers, flags, label, icons, supporting text and transformation are
        // passed on; singleLine, maxLines, textStyle, shape and colors are ignored here, while
        // Material 3 applies them.
        Facades.textField(value, onValueChange, modifier, enabled || (dflt & 8) != 0, readOnly && (dflt & 16) == 0, label, placeholder,
                leadingIcon, trailingIcon, supportingText, isError && (dflt & (1 << 13)) == 0, visualTransformation, keyboardActions);
    }
}
