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
     * Variant comes from i6 and the number from i5, so IntStateAction(5, state, 0) writes 5 into
     * state on each invoke.
     */
    public IntStateAction(int i5, MutableState mutableState, int i6) {
        this.variant = i6;
        this.target = mutableState;
        this.number = i5;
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

    public IntStateAction(Function1 function1, int i5) {
        this.variant = 4;
        this.target = function1;
        this.number = i5;
    }
}
