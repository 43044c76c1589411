/*
 * Keeps every argument of one DayCell call (the day, its column, its selected, today and in-month
 * flags, its events, click handler and modifier) so the cell can be composed again with the same
 * inputs.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.tyme.solar.SolarDay;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DayCellRestart implements Function2 {
    public final SolarDay solarDay;
    public final int column;
    public final boolean selected;
    public final boolean today;
    public final boolean inMonth;
    /**
     * The events list is held by reference, so changes made to that list later are seen by the
     * next call.
     */
    public final ArrayList events;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public DayCellRestart(SolarDay solarDay, int column, boolean selected, boolean today, boolean inMonth, ArrayList events, Function0 onClick, Modifier modifier, int changed) {
        this.solarDay = solarDay;
        this.column = column;
        this.selected = selected;
        this.today = today;
        this.inMonth = inMonth;
        this.events = events;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).getClass();
        // OR-ing in 1 forces the call to run; the value passed to invoke is only null-checked
        // through getClass.
        CalendarScreenKt.DayCell(this.solarDay, this.column, this.selected, this.today, this.inMonth, this.events, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
