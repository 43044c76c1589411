// Stand-in for androidx.compose.foundation.layout.SizeKt (compiled form): size modifiers are accepted.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class SizeKt {
    private SizeKt() {}
    public static Modifier height_3ABfNKs(Modifier modifier, Object height) { return modifier; }
}
