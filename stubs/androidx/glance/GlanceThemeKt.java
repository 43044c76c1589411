// Stand-in for androidx.glance.GlanceThemeKt (compiled form): the theme only composes its content here.
package androidx.glance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;

public final class GlanceThemeKt {
    private GlanceThemeKt() {}
    public static void GlanceTheme(Object colors, Object content, Composer composer, int changed, int dflt) {
        ((Composition) composer).slot(content);
    }
}
