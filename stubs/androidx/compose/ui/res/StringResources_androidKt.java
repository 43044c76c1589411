// Stand-in for androidx.compose.ui.res.StringResources_androidKt (compiled form).
package androidx.compose.ui.res;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;

public final class StringResources_androidKt {
    private StringResources_androidKt() {}
    public static String stringResource(int id, Composer composer, int changed) {
        // The context is read straight from the composer, which must be a Composition.
        return ((Composition) composer).getContext().getResources().getString(id);
    }
    public static String stringResource(int id, Object[] formatArgs, Composer composer, int changed) {
        return ((Composition) composer).getContext().getResources().getString(id, formatArgs);
    }
}
