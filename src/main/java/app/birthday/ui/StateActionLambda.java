/*
 * Bundles three click handlers that read and write Compose state, and the constructor used decides
 * which one runs. The five-state constructor sets variant 1, the Function1 constructor sets
 * variant 2 and the Function2 constructor sets variant 0. The fields hold different types in each
 * variant, so invoke casts value, handler and extra back to whatever that constructor stored.
 * Every branch returns Unit.
 */
package app.birthday.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateActionLambda implements Function0 {
    public final int variant;
    public final MutableState source;
    public final MutableState target;
    public final Object value;
    public final Object handler;
    public final Object extra;

    public StateActionLambda(MutableState dragOffset, MutableState directionState, MutableState yearState, MutableState monthState, MutableState dayState) {
        this.variant = 1;
        this.source = dragOffset;
        this.target = directionState;
        this.value = yearState;
        this.handler = monthState;
        this.extra = dayState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                final Function2 handler = (Function2) this.handler;
                final Function0 callback = (Function0) this.extra;
                final MutableState allDayState = (MutableState) this.value;
                // text that is not a number falls back to 9 for the hour and 0 for the minute
                Integer hour = kotlin.text.StringsKt.toIntOrNull((String) this.source.getValue());
                int hourValue = kotlin.ranges.RangesKt.coerceIn(hour != null ? hour.intValue() : 9, 0, 23);
                Integer minute = kotlin.text.StringsKt.toIntOrNull((String) this.target.getValue());
                // minutes counts from midnight, built from the two values coerceIn returns: hour 14
                // and minute 30 give 14*60+30 = 870.
                int minutes = hourValue * 60 + kotlin.ranges.RangesKt.coerceIn(minute != null ? minute.intValue() : 0, 0, 59);
                boolean allDay = ((Boolean) allDayState.getValue()).booleanValue();
                // The handler gets the all-day flag and the minute count before the extra callback
                // runs.
                handler.invoke(Boolean.valueOf(allDay), Integer.valueOf(minutes));
                callback.invoke();
                break;
            case 1:
                MutableState yearState = (MutableState) this.value;
                MutableState monthState = (MutableState) this.handler;
                MutableState dayState = (MutableState) this.extra;
                // a drag past the threshold moves to the previous or next month, then the offset resets
                if (((Number) this.source.getValue()).floatValue() > 80.0f) {
                    CalendarScreenKt.previousMonth(this.target, yearState, monthState, dayState);
                } else if (((Number) this.source.getValue()).floatValue() < -80.0f) {
                    CalendarScreenKt.nextMonth(this.target, yearState, monthState, dayState);
                }
                // The reset runs on every path, including when the offset stayed within plus or
                // minus 80.
                this.source.setValue(Float.valueOf(0.0f));
                break;
            default:
                Function1 onText = (Function1) this.handler;
                String emptyText = (String) this.extra;
                String filledText = (String) this.value;
                MutableState state = this.source;
                // The handler is passed source's trimmed text as a String; trim is applied again
                // below to the same state value rather than reusing this result.
                onText.invoke(kotlin.text.StringsKt.trim((CharSequence) state.getValue()).toString());
                // An empty result picks emptyText and anything else picks filledText; the choice
                // is written into target.
                String label = kotlin.text.StringsKt.trim((CharSequence) state.getValue()).toString().length() != 0 ? filledText : emptyText;
                this.target.setValue(label);
                break;
        }
        return Unit.INSTANCE;
    }

    public StateActionLambda(Function1 onText, String emptyText, String filledText, MutableState source, MutableState target) {
        this.variant = 2;
        this.handler = onText;
        this.extra = emptyText;
        this.value = filledText;
        this.source = source;
        this.target = target;
    }

    public StateActionLambda(Function2 handler, Function0 callback, MutableState hourText, MutableState minuteText, MutableState allDayState) {
        this.variant = 0;
        this.handler = handler;
        this.extra = callback;
        this.source = hourText;
        this.target = minuteText;
        this.value = allDayState;
    }
}
