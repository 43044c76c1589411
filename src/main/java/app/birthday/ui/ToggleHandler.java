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

    public ToggleHandler(boolean z4, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.skipReset = z4;
        this.checkedState = mutableState;
        this.hourState = mutableState2;
        this.minuteState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.checkedState.setValue(Boolean.valueOf(booleanValue));
        // switching on resets the time to 09:00
        if (booleanValue && !this.skipReset) {
            this.hourState.setValue(Integer.valueOf(9));
            this.minuteState.setValue(Integer.valueOf(0));
        }
        return unitValue;
    }
}
