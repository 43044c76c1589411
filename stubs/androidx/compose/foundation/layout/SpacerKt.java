// Stand-in for androidx.compose.foundation.layout.SpacerKt (compiled form).
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SpacerKt {
    private SpacerKt() {}
    /**
     * Adds nothing, unlike Compose's Spacer, which lays out an empty area.
     */
    public static void Spacer(Modifier modifier, Composer composer, int changed) {}
}
