/*
 * Callback with no arguments that writes one fixed value into a captured MutableState, with action
 * picking the value or the BirthdayScreens helper. Most codes store FALSE; 1, 12, 23, 26 and any
 * unlisted code store TRUE; 8 to 10 store null; 0, 5 and 22 go through setDialogFlag, 24 and 25
 * through setVisibleFlag, and 27 and 28 through setExpandedFlag.
 */
package app.birthday.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateSetterAction implements Function0 {
    public final int action;
    /**
     * The value type written depends on action: Boolean for most codes, while codes 8 to 10 write
     * null, so the states paired with those codes must accept null.
     */
    public final MutableState state;

    public StateSetterAction(MutableState state, int action) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // action is read once per call and the state is written once, so calling the same instance
        // again leaves the same value.
        switch (this.action) {
            case 0:
                // Codes 0 and 22 go through setDialogFlag with true and code 5 with false, so
                // whatever that helper does beyond a plain write applies only to these three
                // codes.
                BirthdayScreens.setDialogFlag(mutableState, true);
                return unitValue;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 5:
                BirthdayScreens.setDialogFlag(mutableState, false);
                return unitValue;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 8:
                // Codes 8, 9 and 10 clear the state to null rather than to FALSE.
                mutableState.setValue(null);
                return unitValue;
            case 9:
                mutableState.setValue(null);
                return unitValue;
            case 10:
                mutableState.setValue(null);
                return unitValue;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 12:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 15:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 17:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 22:
                BirthdayScreens.setDialogFlag(mutableState, true);
                return unitValue;
            case 23:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 24:
                // Codes 24 and 25, and 27 and 28, are matching on and off pairs for setVisibleFlag
                // and setExpandedFlag.
                BirthdayScreens.setVisibleFlag(mutableState, true);
                return unitValue;
            case 25:
                BirthdayScreens.setVisibleFlag(mutableState, false);
                return unitValue;
            case 26:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 27:
                BirthdayScreens.setExpandedFlag(mutableState, true);
                return unitValue;
            case 28:
                BirthdayScreens.setExpandedFlag(mutableState, false);
                return unitValue;
            // Any code above 28 or below 0 ends up here and stores TRUE.
            default:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
        }
    }
}
