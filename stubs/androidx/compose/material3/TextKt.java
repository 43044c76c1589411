// Stand-in for androidx.compose.material3.TextKt (compiled form): calls the one implementation in MaterialSource.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextKt {
    private TextKt() {}
    /**
     * Both overloads keep only the text and modifier; color, font, style, maxLines and overflow
     * are ignored, while Material 3 applies them.
     */
    public static void Text__4IGK_g(String text, Modifier modifier, Object color, Object fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, Object letterSpacing, Object textDecoration, Object textAlign, Object lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, Composer composer, int changed, int changed1, int dflt) {
        Facades.text(text, modifier);
    }
    public static void Text(String text, Modifier modifier, Object color, Object fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, Object letterSpacing, Object textDecoration, Object textAlign, Object lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, Composer composer, int changed, int changed1, int dflt) {
        Facades.text(text, modifier);
    }
}
