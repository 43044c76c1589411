/*
 * Re-invokable composable body that redraws one of six composables from two captured objects,
 * chosen by variant: an info card, the encyclopedia screen, a section, or one of three widget
 * content methods. Both fields are untyped and are cast per variant, so whoever constructs this
 * must supply types that match the variant.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import widget.BirthdayWidget;
import widget.BirthdayWidget2x1;
import widget.BirthdayWidget3x1;

public final class ComposeListSwitch implements Function2 {

    public final int variant;
    public final int $$changed1;
    /**
     * Variants 0 and 2 expect a String, 1 an Function0, and 3 and up the widget instance
     * whose content method is called.
     */
    public final Object icon;
    /**
     * Variant 0 expects a Function3, and every other variant expects a List.
     */
    public final Object orientation;

    /**
     * The mask comes first and the variant second. Any variant above 4 reaches the
     * BirthdayWidget3x1 branch.
     */
    public ComposeListSwitch(int changed, int variant, Object icon, Object orientation) {
        this.variant = variant;
        this.icon = icon;
        this.orientation = orientation;
        this.$$changed1 = changed;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Every branch sets bit 0 of the stored mask before adjusting it, so the replayed
                // call is not skipped.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
                DetailScreenKt.InfoCard((String) this.icon, (Function3) this.orientation, composer, updateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
                EncyclopediaScreenKt.EncyclopediaScreen((Function0) this.icon, (List) this.orientation, composer2, updateChangedFlags2);
                break;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
                OnThisDayScreenKt.Section((String) this.icon, (List) this.orientation, composer3, updateChangedFlags3);
                break;
            case 3:
                Composer composer4 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
                ((BirthdayWidget) this.icon).content((List) this.orientation, composer4, updateChangedFlags4);
                break;
            case 4:
                Composer composer5 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
                ((BirthdayWidget2x1) this.icon).content((List) this.orientation, composer5, updateChangedFlags5);
                break;
            // The default branch covers every variant not listed, so icon must be a
            // BirthdayWidget3x1 there or the cast fails.
            default:
                Composer composer6 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
                ((BirthdayWidget3x1) this.icon).content((List) this.orientation, composer6, updateChangedFlags6);
                break;
        }
        return Unit.INSTANCE;
    }
}
