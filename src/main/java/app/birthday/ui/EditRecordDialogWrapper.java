/*
 * Restart callback that reruns EditRecordDialogKt.EditRecordDialog with the record, callbacks and
 * flag captured at the original call, used when Compose recomposes that dialog alone.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelralin.birthday.data.BirthdayRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditRecordDialogWrapper implements Function2 {
    public final BirthdayRecord record;
    public final Function0 onDismiss;
    public final Function1 onConfirm;
    public final boolean hasCustomTime;
    public final Function0 onSetDefaultTime;
    public final int changed;

    public EditRecordDialogWrapper(BirthdayRecord record, Function0 onDismiss, Function1 onConfirm, boolean hasCustomTime, Function0 onSetDefaultTime, int changed) {
        this.record = record;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.hasCustomTime = hasCustomTime;
        this.onSetDefaultTime = onSetDefaultTime;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Arguments keep the constructor's order: record, onDismiss, onConfirm, hasCustomTime,
        // onSetDefaultTime. If the constructor's order changes, the dialog gets its callbacks in the
        // wrong slots.
        EditRecordDialogKt.EditRecordDialog(this.record, this.onDismiss, this.onConfirm, this.hasCustomTime, this.onSetDefaultTime, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
