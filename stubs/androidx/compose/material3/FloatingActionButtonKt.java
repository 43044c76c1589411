// Stand-in for androidx.compose.material3.FloatingActionButtonKt (compiled form): calls the one implementation in MaterialSource.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FloatingActionButtonKt {
    private FloatingActionButtonKt() {}
    public static void FloatingActionButton_X_z6DiA(Object onClick, Modifier modifier, Object shape, Object containerColor, Object contentColor,
            Object elevation, Object interactionSource, Object content, Composer composer, int changed, int dflt) {
        // Shape, colors and elevation are dropped.
        Facades.button("FloatingActionButton", onClick, modifier, true, content);
    }
}
