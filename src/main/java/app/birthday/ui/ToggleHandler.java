/*
 * Handles a switch change: it stores the new checked value, and when the switch turns on it may
 * reset the hour and minute states.
 */
package app.birthday.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleHandler implements Function1 {
    public final MutableState checkedState;
    public final MutableState hourState;
    /**
     * When true, turning the switch on keeps the current hour and minute; turning it off never
     * touches them.
     */
    public final boolean skipReset;
    public final MutableState minuteState;

    public ToggleHandler(boolean skipReset, MutableState checkedState, MutableState hourState, MutableState minuteState) {
        this.skipReset = skipReset;
        this.checkedState = checkedState;
        this.hourState = hourState;
        this.minuteState = minuteState;
    }

    @Override
    public final Object invoke(Object value) {
        boolean checked = ((Boolean) value).booleanValue();
        this.checkedState.setValue(Boolean.valueOf(checked));
        // switching on resets the time to 09:00
        if (checked && !this.skipReset) {
            this.hourState.setValue(Integer.valueOf(9));
            this.minuteState.setValue(Integer.valueOf(0));
        }
        return Unit.INSTANCE;
    }
}
