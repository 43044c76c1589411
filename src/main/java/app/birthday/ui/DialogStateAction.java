/*
 * Callback with no arguments that writes a fixed value into one captured MutableState, picked by
 * action: 1 and 2 store TRUE, 4 and 5 store the SOLAR or LUNAR calendar type, and every other code
 * stores FALSE.
 */
package app.birthday.ui;

import androidx.compose.runtime.MutableState;

import com.pelralin.birthday.calendar.CalendarType;
import com.pelralin.birthday.ui.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DialogStateAction implements Function0 {
    public final int action;
    public final MutableState state;

    public DialogStateAction(MutableState state, int action) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // The same class serves Boolean states and a CalendarType state, so a caller must pair a
        // Boolean state with codes other than 4 and 5, and a CalendarType state with 4 or 5.
        switch (this.action) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 2:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 4:
                mutableState.setValue(CalendarType.SOLAR);
                return unitValue;
            case 5:
                mutableState.setValue(CalendarType.LUNAR);
                return unitValue;
            case 6:
                // only read, the value is not used
                int flag = MainActivity.initFlag;
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 7:
                // Reading this static field makes the JVM initialize MainActivity if that has not
                // happened yet, unless the field is a compile-time constant.
                int flag2 = MainActivity.initFlag;
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 8:
                int flag3 = MainActivity.initFlag;
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            default:
                int flag4 = MainActivity.initFlag;
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
        }
    }
}
