/*
 * Re-invokable composable body that redraws ProBanner with two booleans, a long and three
 * callbacks captured at construction.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import core.UnitValue;
import functions.ActionCallback;
import functions.ComposeFunction2;

public final class ComposeFlagCall implements ComposeFunction2 {

    public final boolean cropToBounds;

    public final boolean left;

    public final long right;

    public final ActionCallback top;

    public final ActionCallback bottom;

    public final ActionCallback align;

    public final int $$changed;

    /**
     * Arguments reach ProBanner in this order. The three ActionCallback parameters share a type,
     * so swapping them compiles but mixes up the handlers.
     */
    public ComposeFlagCall(boolean cropToBounds, boolean left, long right, ActionCallback top, ActionCallback bottom, ActionCallback align, int changed) {
        this.cropToBounds = cropToBounds;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.align = align;
        this.$$changed = changed;
    }

    @Override // functions.ComposeFunction2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 of the stored mask is set before the adjustment, and the Integer argument is not
        // otherwise read.
        BirthdayScreens.ProBanner(this.cropToBounds, this.left, this.right, this.top, this.bottom, this.align, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return UnitValue.INSTANCE;
    }
}
