// Stand-in for androidx.compose.material3.SwitchKt (compiled form): calls the one implementation in MaterialSource.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchKt {
    private SwitchKt() {}
    @SuppressWarnings("unchecked")
    public static void Switch(boolean checked, Object onCheckedChange, Modifier modifier, Object thumbContent, boolean enabled, Object colors,
            Object interactionSource, Composer composer, int changed, int dflt) {
        // Thumb content and colors are dropped here, while Material 3 draws them.
        MaterialSource.Switch(checked, (Function1<Boolean, kotlin.Unit>) onCheckedChange, Facades.mod(modifier), enabled || (dflt & 16) != 0);
    }
}
