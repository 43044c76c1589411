/*
 * Restart callback that calls CalendarScreenKt.RecordItem again with the captured texts, long
 * value and flags when Compose recomposes that item alone.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecordItemWrapper implements Function2 {
    public final String label;
    public final String value;
    public final long valueColor;
    public final int changed;
    public final int defaults;

    public RecordItemWrapper(String label, String value, long valueColor, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.valueColor = valueColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // OR-ing 1 into changed before updateChangedFlags sets the low force bit, so the rerun is
        // not skipped; defaults passes through unchanged.
        CalendarScreenKt.RecordItem(this.label, this.value, this.valueColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
