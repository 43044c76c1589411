// Stand-in for androidx.compose.material3.AppBarKt (compiled form): calls the one implementation in MaterialSource.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AppBarKt {
    private AppBarKt() {}
    public static void TopAppBar_GHTll3U(Object title, Modifier modifier, Object navigationIcon, Object actions, Object expandedHeight,
            Object windowInsets, Object colors, Object scrollBehavior, Composer composer, int changed, int dflt) {
        // Height, insets, colors and scroll behavior are dropped.
        Facades.topAppBar(title, modifier, navigationIcon, actions);
    }
}
