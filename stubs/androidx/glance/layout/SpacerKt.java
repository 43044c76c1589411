// Stand-in for androidx.glance.layout.SpacerKt (compiled form).
package androidx.glance.layout;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;

public final class SpacerKt {
    private SpacerKt() {}
    /**
     * Emits nothing, whereas Glance emits a spacer element.
     */
    public static void Spacer(GlanceModifier modifier, Composer composer, int changed, int dflt) {}
}
