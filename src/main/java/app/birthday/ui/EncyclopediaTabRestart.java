/*
 * Composes one of two encyclopedia tabs again from a captured item list and stored change flags,
 * with kind choosing the tab.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class EncyclopediaTabRestart implements Function2 {
    public final int kind;
    public final List items;
    public final int changed;

    /**
     * The constructor takes items, changed and kind in that order, unlike the field order, so
     * callers must follow the parameter order.
     */
    public EncyclopediaTabRestart(List items, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // kind 0 shows ConstellationTab; any other value shows ZodiacTab with the same list.
        switch (this.kind) {
            case 0:
                ((Number) changedObject).intValue();
                EncyclopediaScreenKt.ConstellationTab(this.items, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                ((Number) changedObject).intValue();
                EncyclopediaScreenKt.ZodiacTab(this.items, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
