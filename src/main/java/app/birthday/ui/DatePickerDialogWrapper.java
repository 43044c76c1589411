/*
 * Keeps the arguments of one DatePickerDialog call so the dialog can be composed again later with
 * the same year, month, day and both callbacks.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class DatePickerDialogWrapper implements Function2 {
    public final int year;
    public final int month;
    public final int day;
    public final Function3 onConfirm;
    public final Function0 onDismiss;
    public final int changed;

    public DatePickerDialogWrapper(int year, int month, int day, Function3 onConfirm, Function0 onDismiss, int changed) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // OR-ing 1 into the stored flags before updateChangedFlags forces the call to run instead
        // of being skipped; the value passed to invoke is only unboxed and then dropped.
        CalendarScreenKt.DatePickerDialog(this.year, this.month, this.day, this.onConfirm, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
