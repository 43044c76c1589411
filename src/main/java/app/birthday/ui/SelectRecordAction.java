/*
 * Click action that stores its BirthdayRecord into a MutableState, making that record the selected
 * one for every composable reading the state; each invoke returns Unit.
 */
package app.birthday.ui;

import androidx.compose.runtime.MutableState;

import com.pelralin.birthday.data.BirthdayRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectRecordAction implements Function0 {
    public final int variant;
    public final BirthdayRecord record;
    public final MutableState selectedState;

    public SelectRecordAction(BirthdayRecord birthdayRecord, MutableState mutableState, int i5) {
        this.variant = i5;
        this.record = birthdayRecord;
        this.selectedState = mutableState;
    }

    @Override
    public final Object invoke() {
        // All variants perform the same write, so variant does not change the outcome.
        switch (this.variant) {
            case 0:
                this.selectedState.setValue(this.record);
                return Unit.INSTANCE;
            case 1:
                this.selectedState.setValue(this.record);
                return Unit.INSTANCE;
            default:
                this.selectedState.setValue(this.record);
                return Unit.INSTANCE;
        }
    }
}
