// Stand-in for androidx.compose.foundation.layout.PaddingKt (compiled form): padding is accepted.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class PaddingKt {
    private PaddingKt() {}
    public static Modifier padding_VpY3zN4(Modifier modifier, float horizontal, float vertical) { return modifier; }
}
