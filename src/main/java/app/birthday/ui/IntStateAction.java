/*
 * Click action that hands a fixed integer to a target. Variants 0 to 3 store it into a
 * MutableState, while the Function1 constructor's variant 4 passes it to that function.
 */
package app.birthday.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntStateAction implements Function0 {
    public final int variant;
    public final Object target;
    public final int number;

    /**
     * Variant comes last and the number first, so IntStateAction(5, state, 0) writes 5 into
     * state on each invoke.
     */
    public IntStateAction(int number, MutableState state, int variant) {
        this.variant = variant;
        this.target = state;
        this.number = number;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((MutableState) this.target).setValue(Integer.valueOf(this.number));
                break;
            case 1:
                ((MutableState) this.target).setValue(Integer.valueOf(this.number));
                break;
            case 2:
                ((MutableState) this.target).setValue(Integer.valueOf(this.number));
                break;
            case 3:
                ((MutableState) this.target).setValue(Integer.valueOf(this.number));
                break;
            default:
                ((Function1) this.target).invoke(Integer.valueOf(this.number));
                break;
        }
        return Unit.INSTANCE;
    }

    public IntStateAction(Function1 target, int number) {
        this.variant = 4;
        this.target = target;
        this.number = number;
    }
}
