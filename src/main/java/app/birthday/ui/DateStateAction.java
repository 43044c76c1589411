/*
 * Click handler bound to four calendar states that steps the shown month back or forward, or
 * resets all four to the current date, as chosen by action.
 */
package app.birthday.ui;

import androidx.compose.runtime.MutableState;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DateStateAction implements Function0 {
    public final int action;
    public final MutableState offsetState;
    public final MutableState yearState;
    public final MutableState monthState;
    public final MutableState dayState;

    public DateStateAction(MutableState offsetState, MutableState yearState, MutableState monthState, MutableState dayState, int action) {
        this.action = action;
        this.offsetState = offsetState;
        this.yearState = yearState;
        this.monthState = monthState;
        this.dayState = dayState;
    }

    @Override
    public final Object invoke() {
        // Codes 0 and 1 hand all four states to CalendarScreenKt; every other value, not only 2,
        // falls through to the reset branch.
        switch (this.action) {
            case 0:
                CalendarScreenKt.previousMonth(this.offsetState, this.yearState, this.monthState, this.dayState);
                return Unit.INSTANCE;
            case 1:
                CalendarScreenKt.nextMonth(this.offsetState, this.yearState, this.monthState, this.dayState);
                return Unit.INSTANCE;
            default:
                // jump back to today's date
                Calendar instance = Calendar.getInstance();
                MutableState mutableState = this.offsetState;
                // The offset returns to 0 while year, month and day take today's values from the
                // device clock in the default time zone.
                mutableState.setValue(0);
                MutableState mutableState2 = this.yearState;
                mutableState2.setValue(Integer.valueOf(instance.get(1)));
                MutableState mutableState3 = this.monthState;
                // Calendar months start at 0, so the +1 stores a 1-based month: in March get(2)
                // returns 2 and monthState becomes 3.
                mutableState3.setValue(Integer.valueOf(instance.get(2) + 1));
                this.dayState.setValue(Integer.valueOf(instance.get(5)));
                return Unit.INSTANCE;
        }
    }
}
