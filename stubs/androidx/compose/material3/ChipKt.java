// Stand-in for androidx.compose.material3.ChipKt (compiled form): calls the one implementation in MaterialSource.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChipKt {
    private ChipKt() {}
    public static void FilterChip(boolean selected, Object onClick, Object label, Modifier modifier, boolean enabled, Object leadingIcon,
            Object trailingIcon, Object shape, Object colors, Object elevation, Object border, Object interactionSource,
            Composer composer, int changed, int changed1, int dflt) {
        // Leading and trailing icons are dropped, so they never reach the tree.
        Facades.chip(selected, onClick, label, modifier, enabled || (dflt & 16) != 0);
    }
}
