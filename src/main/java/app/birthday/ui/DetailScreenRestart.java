/*
 * Calls the detail screen composable again with the record, callbacks and content lambda captured
 * on its first call, the shape Compose uses for a recompose scope. The incoming changed mask is
 * ignored. The stored flags, with bit 0 set and passed through updateChangedFlags, make
 * DetailScreen run again rather than skip.
 */
package app.birthday.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelralin.birthday.data.BirthdayRecord;

public final class DetailScreenRestart implements Function2 {
    public final BirthdayRecord record;
    public final Function0 onEdit;
    public final Function0 onDismiss;
    public final Function1 onShareMore;
    public final Function2 onShare;
    public final int changedFlags;

    public DetailScreenRestart(BirthdayRecord record, Function0 onEdit, Function0 onDismiss, Function1 onShareMore, Function2 onShare, int changedFlags) {
        this.record = record;
        this.onEdit = onEdit;
        this.onDismiss = onDismiss;
        this.onShareMore = onShareMore;
        this.onShare = onShare;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Arguments keep their captured order, so the record and the two action callbacks reach
        // DetailScreen in the positions the caller first used.
        DetailScreenKt.DetailScreen(this.record, this.onEdit, this.onDismiss, this.onShareMore, this.onShare, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
