/*
 * Re-invokable composable body that redraws CalendarGrid with the arguments captured at
 * construction and the current composer.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeDelegateCall implements Function2 {
    public final List $dates;
    public final Map $hints;
    public final Function1 $onDateClick;
    public final int $columns;
    public final int $$changed;
    public final int $rows;
    public final int $weeks;

    /**
     * The parameter order weeks, columns, rows is also the order CalendarGrid receives them in.
     * Swapping any two ints still compiles but changes the grid's shape.
     */
    public ComposeDelegateCall(int weeks, int columns, int rows, Function1 onDateClick, List dates, Map hints, int changed) {
        this.$weeks = weeks;
        this.$columns = columns;
        this.$rows = rows;
        this.$onDateClick = onDateClick;
        this.$dates = dates;
        this.$hints = hints;
        this.$$changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 of the stored mask is set before the adjustment. The incoming Integer argument is
        // not otherwise used.
        CalendarScreenKt.CalendarGrid(this.$weeks, this.$columns, this.$rows, this.$onDateClick, this.$dates, this.$hints, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
