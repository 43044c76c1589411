/*
 * Restart callback that calls CalendarScreenKt.RecordItem again with the captured texts, long
 * value and flags when Compose recomposes that item alone.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCallWrapper implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final long packedValue;
    public final int changed;
    public final int defaults;

    public ComposeCallWrapper(String str, String str2, long j, int i5, int i6) {
        this.primaryText = str;
        this.secondaryText = str2;
        this.packedValue = j;
        this.changed = i5;
        this.defaults = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 into changed before updateChangedFlags sets the low force bit, so the rerun is
        // not skipped; defaults passes through unchanged.
        CalendarScreenKt.RecordItem(this.primaryText, this.secondaryText, this.packedValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
