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

    public StateActionLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.variant = 1;
        this.source = mutableState;
        this.target = mutableState2;
        this.value = mutableState3;
        this.handler = mutableState4;
        this.extra = mutableState5;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                final Function2 composeFunction2 = (Function2) this.handler;
                final Function0 callback = (Function0) this.extra;
                final MutableState allDayState = (MutableState) this.value;
                // text that is not a number falls back to 9 for the hour and 0 for the minute
                Integer hour = kotlin.text.StringsKt.toIntOrNull((String) this.source.getValue());
                int hourValue = kotlin.ranges.RangesKt.coerceIn(hour != null ? hour.intValue() : 9, 0, 23);
                Integer minute = kotlin.text.StringsKt.toIntOrNull((String) this.target.getValue());
                // j5 is minutes since midnight, built from the two values coerceIn returns: hour 14 and
                // minute 30 give 14*60+30 = 870.
                int j5 = hourValue * 60 + kotlin.ranges.RangesKt.coerceIn(minute != null ? minute.intValue() : 0, 0, 59);
                boolean booleanValue = ((Boolean) allDayState.getValue()).booleanValue();
                // The handler gets the all-day flag and the minute count before the extra callback
                // runs.
                composeFunction2.invoke(Boolean.valueOf(booleanValue), Integer.valueOf(j5));
                callback.invoke();
                break;
            case 1:
                MutableState mutableState = (MutableState) this.value;
                MutableState mutableState2 = (MutableState) this.handler;
                MutableState mutableState3 = (MutableState) this.extra;
                MutableState mutableState4 = this.source;
                // a drag past the threshold moves to the previous or next month, then the offset resets
                if (((Number) mutableState4.getValue()).floatValue() > 80.0f) {
                    CalendarScreenKt.previousMonth(this.target, mutableState, mutableState2, mutableState3);
                } else if (((Number) mutableState4.getValue()).floatValue() < -80.0f) {
                    CalendarScreenKt.nextMonth(this.target, mutableState, mutableState2, mutableState3);
                }
                // The reset runs on every path, including when the offset stayed within plus or
                // minus 80.
                mutableState4.setValue(Float.valueOf(0.0f));
                break;
            default:
                Function1 function1 = (Function1) this.handler;
                String emptyText = (String) this.extra;
                String filledText = (String) this.value;
                MutableState state = this.source;
                // The handler is passed source's trimmed text as a String; trim is applied again
                // below to the same state value rather than reusing this result.
                function1.invoke(kotlin.text.StringsKt.trim((CharSequence) state.getValue()).toString());
                // An empty result picks emptyText and anything else picks filledText; the choice
                // is written into target.
                String label = kotlin.text.StringsKt.trim((CharSequence) state.getValue()).toString().length() != 0 ? filledText : emptyText;
                this.target.setValue(label);
                break;
        }
        return unitValue;
    }

    public StateActionLambda(Function1 function1, String extra, String value, MutableState mutableState, MutableState mutableState2) {
        this.variant = 2;
        this.handler = function1;
        this.extra = extra;
        this.value = value;
        this.source = mutableState;
        this.target = mutableState2;
    }

    public StateActionLambda(Function2 function2, Function0 function0, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.variant = 0;
        this.handler = function2;
        this.extra = function0;
        this.source = mutableState;
        this.target = mutableState2;
        this.value = mutableState3;
    }
}
