// Stand-in for androidx.compose.ui.ComposedModifierKt (compiled form).
package androidx.compose.ui;

import androidx.compose.runtime.Composer;

public final class ComposedModifierKt {
    private ComposedModifierKt() {}
    /**
     * Returns the modifier as given, whereas Compose expands composed elements here.
     */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) { return modifier; }
}
