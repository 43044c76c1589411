// Stand-in for androidx.compose.material3.DividerKt (compiled form): calls the one implementation in MaterialSource.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DividerKt {
    private DividerKt() {}
    public static void HorizontalDivider_9IZ8Weo(Modifier modifier, Object thickness, Object color, Composer composer, int changed, int dflt) {}
}
