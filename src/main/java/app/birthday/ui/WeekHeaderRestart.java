/*
 * Calls WeekHeader again with its stored change flags, OR-ing in 1 so the call runs; the flags
 * passed to invoke are unboxed and not used.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class WeekHeaderRestart implements Function2 {
    public final int changed;

    public WeekHeaderRestart(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Number) changedObject).intValue();
        CalendarScreenKt.WeekHeader((Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
