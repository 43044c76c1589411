// Stand-in for androidx.compose.material3.CheckboxKt (compiled form): calls the one implementation in MaterialSource.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckboxKt {
    private CheckboxKt() {}
    @SuppressWarnings("unchecked")
    public static void Checkbox(boolean checked, Object onCheckedChange, Modifier modifier, boolean enabled, Object colors,
            Object interactionSource, Composer composer, int changed, int dflt) {
        // Colors are dropped, whereas Compose tints the box with them.
        MaterialSource.Checkbox(checked, (Function1<Boolean, kotlin.Unit>) onCheckedChange, Facades.mod(modifier), enabled || (dflt & 8) != 0);
    }
}
