// Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt (compiled form).
package androidx.compose.foundation.shape;

import androidx.compose.ui.unit.Dp;

public final class RoundedCornerShapeKt {
    private RoundedCornerShapeKt() {}
    public static RoundedCornerShape RoundedCornerShape_0680j_4(float size) { return new RoundedCornerShape(new Dp(size)); }
}
