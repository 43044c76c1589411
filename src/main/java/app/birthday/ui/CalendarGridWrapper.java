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

public final class CalendarGridWrapper implements Function2 {
    public final List regionCodes;
    public final Map holidayCache;
    public final Function1 onDateClick;
    public final int month;
    public final int changed;
    public final int selectedDay;
    public final int year;

    /**
     * The parameter order year, month, selectedDay is also the order CalendarGrid receives them in.
     * Swapping any two ints still compiles but changes the grid's shape.
     */
    public CalendarGridWrapper(int year, int month, int selectedDay, Function1 onDateClick, List regionCodes, Map holidayCache, int changed) {
        this.year = year;
        this.month = month;
        this.selectedDay = selectedDay;
        this.onDateClick = onDateClick;
        this.regionCodes = regionCodes;
        this.holidayCache = holidayCache;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 of the stored mask is set before the adjustment. The incoming Integer argument is
        // not otherwise used.
        CalendarScreenKt.CalendarGrid(this.year, this.month, this.selectedDay, this.onDateClick, this.regionCodes, this.holidayCache, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
