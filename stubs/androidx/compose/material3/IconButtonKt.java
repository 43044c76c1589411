// Stand-in for androidx.compose.material3.IconButtonKt (compiled form): calls the one implementation in MaterialSource.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IconButtonKt {
    private IconButtonKt() {}
    public static void IconButton(Object onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, Composer composer, int changed, int dflt) {
        // Colors are dropped; only the click, enabled state and content are kept.
        Facades.button("IconButton", onClick, modifier, enabled || (dflt & 4) != 0, content);
    }
}
