/*
 * Writes the boolean it is called with into position index of a SnapshotStateList, so composables
 * reading that list see the change; both variants store it the same way.
 */
package app.birthday.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemSetter implements Function1 {
    public final int variant;
    public final SnapshotStateList list;
    public final int index;

    public ListItemSetter(SnapshotStateList list, int index, int variant) {
        this.variant = variant;
        this.list = list;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Boolean argument throws ClassCastException here, and an index outside the list
        // makes set throw.
        boolean checked = ((Boolean) value).booleanValue();
        switch (this.variant) {
            case 0:
                this.list.set(this.index, Boolean.valueOf(checked));
                return Unit.INSTANCE;
            default:
                this.list.set(this.index, Boolean.valueOf(checked));
                return Unit.INSTANCE;
        }
    }
}
