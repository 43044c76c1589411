/*
 * Re-invokable composable body that redraws ProBanner with two booleans, a long and three
 * callbacks captured at construction.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeFlagCall implements Function2 {

    public final boolean cropToBounds;

    public final boolean left;

    public final long right;

    public final Function0 top;

    public final Function0 bottom;

    public final Function0 align;

    public final int $$changed;

    /**
     * Arguments reach ProBanner in this order. The three Function0 parameters share a type,
     * so swapping them compiles but mixes up the handlers.
     */
    public ComposeFlagCall(boolean cropToBounds, boolean left, long right, Function0 top, Function0 bottom, Function0 align, int changed) {
        this.cropToBounds = cropToBounds;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.align = align;
        this.$$changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 of the stored mask is set before the adjustment, and the Integer argument is not
        // otherwise read.
        BirthdayScreens.ProBanner(this.cropToBounds, this.left, this.right, this.top, this.bottom, this.align, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
