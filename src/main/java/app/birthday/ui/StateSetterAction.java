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
        // action is read once per call and the state is written once, so calling the same instance
        // again leaves the same value.
        switch (this.action) {
            case 0:
                // Codes 0 and 22 go through setDialogFlag with true and code 5 with false, so
                // whatever that helper does beyond a plain write applies only to these three
                // codes.
                BirthdayScreens.setDialogFlag(this.state, true);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                BirthdayScreens.setDialogFlag(this.state, false);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                // Codes 8, 9 and 10 clear the state to null rather than to FALSE.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                BirthdayScreens.setDialogFlag(this.state, true);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 24:
                // Codes 24 and 25, and 27 and 28, are matching on and off pairs for setVisibleFlag
                // and setExpandedFlag.
                BirthdayScreens.setVisibleFlag(this.state, true);
                return Unit.INSTANCE;
            case 25:
                BirthdayScreens.setVisibleFlag(this.state, false);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                BirthdayScreens.setExpandedFlag(this.state, true);
                return Unit.INSTANCE;
            case 28:
                BirthdayScreens.setExpandedFlag(this.state, false);
                return Unit.INSTANCE;
            // Any code above 28 or below 0 ends up here and stores TRUE.
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
