// Stand-in for androidx.compose.material3.ButtonKt (compiled form): calls the one implementation in MaterialSource.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ButtonKt {
    private ButtonKt() {}
    public static void Button(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, Composer composer, int changed, int dflt) {
        // Shape, colors, elevation, border and padding are dropped; only the click, enabled state
        // and content reach the node.
        Facades.button("Button", onClick, modifier, enabled || (dflt & 4) != 0, content);
    }
    public static void TextButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, Composer composer, int changed, int dflt) {
        Facades.button("Button", onClick, modifier, enabled || (dflt & 4) != 0, content);
    }
}
