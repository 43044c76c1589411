// Stand-in for androidx.compose.material3.IconKt (compiled form): calls the one implementation in MaterialSource.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IconKt {
    private IconKt() {}
    public static void Icon_ww6aTOc(androidx.compose.ui.graphics.vector.ImageVector imageVector, String contentDescription, Modifier modifier,
            Object tint, Composer composer, int changed, int dflt) {
        // The tint is dropped and passed on as null.
        MaterialSource.Icon(imageVector, contentDescription, Facades.mod(modifier), null);
    }
}
