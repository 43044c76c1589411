// Stand-in for androidx.compose.material3.TabKt (compiled form): calls the one implementation in MaterialSource.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabKt {
    private TabKt() {}
    public static void Tab_wqdebIU(boolean selected, Object onClick, Modifier modifier, boolean enabled, Object text, Object icon,
            Object selectedContentColor, Object unselectedContentColor, Object interactionSource, Composer composer, int changed, int dflt) {
        // Selected and unselected content colors are ignored here, while Material 3 tints with
        // them.
        Facades.tab(selected, onClick, modifier, enabled || (dflt & 8) != 0, text, icon);
    }
}
