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

public final class ComposeWrapper implements Function2 {
    public final BirthdayRecord record;
    public final Function0 firstAction;
    public final Function1 recordCallback;
    public final boolean flag;
    public final Function0 secondAction;
    public final int changed;

    public ComposeWrapper(BirthdayRecord birthdayRecord, Function0 function0, Function1 function1, boolean z4, Function0 function02, int i5) {
        this.record = birthdayRecord;
        this.firstAction = function0;
        this.recordCallback = function1;
        this.flag = z4;
        this.secondAction = function02;
        this.changed = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments keep the constructor's order: record, firstAction, recordCallback, flag,
        // secondAction. If the constructor's order changes, the dialog gets its callbacks in the
        // wrong slots.
        EditRecordDialogKt.EditRecordDialog(this.record, this.firstAction, this.recordCallback, this.flag, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
