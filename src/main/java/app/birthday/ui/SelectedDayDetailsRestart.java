/*
 * Composable restart body that calls `CalendarScreenKt.SelectedDayDetails` again with the
 * arguments captured at construction. Both variant branches make the same call, so `variant` does
 * not change the outcome. The stored changed flags are adjusted before each call.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SelectedDayDetailsRestart implements Function2 {
    public final int variant;
    public final Map birthdayMap;
    public final List birthdays;
    public final List holidays;
    /**
     * These are the changed flags from the original call, replayed on every restart.
     */
    public final int changedFlags;
    public final boolean isToday;
    public final Function0 onSelect;
    public final int selectedDay;
    public final int month;

    public final int yearValue;

    /**
     * The constructor's parameter order matches the argument order of `SelectedDayDetails`. The
     * callback is stored in `onSelect`.
     */
    public SelectedDayDetailsRestart(int selectedDay, int month, int yearValue, List holidays, List birthdays, Map birthdayMap, boolean isToday, Function0 actionCallback, int changedFlags, int variant) {
        this.variant = variant;
        this.selectedDay = selectedDay;
        this.month = month;
        this.yearValue = yearValue;
        this.holidays = holidays;
        this.birthdays = birthdays;
        this.birthdayMap = birthdayMap;
        this.isToday = isToday;
        this.onSelect = actionCallback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                // Setting the lowest bit before `updateChangedFlags` follows Compose's pattern for
                // restarting a scope. The holidays, birthdays and map are passed by reference
                // exactly as they were captured.
                CalendarScreenKt.SelectedDayDetails(this.selectedDay, this.month, this.yearValue, this.holidays, this.birthdays, this.birthdayMap, this.isToday, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                ((Number) changedObject).intValue();
                // The default branch repeats case 0 exactly, so any variant value produces the
                // same call.
                CalendarScreenKt.SelectedDayDetails(this.selectedDay, this.month, this.yearValue, this.holidays, this.birthdays, this.birthdayMap, this.isToday, this.onSelect, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
