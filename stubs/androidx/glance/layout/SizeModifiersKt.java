// Stand-in for androidx.glance.layout.SizeModifiersKt (compiled form): sizes are accepted.
package androidx.glance.layout;

import androidx.glance.GlanceModifier;

public final class SizeModifiersKt {
    private SizeModifiersKt() {}
    public static GlanceModifier fillMaxWidth(GlanceModifier modifier) { return modifier; }
    public static GlanceModifier height_3ABfNKs(GlanceModifier modifier, Object height) { return modifier; }
}
