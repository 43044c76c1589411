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

    public ListItemSetter(SnapshotStateList snapshotStateList, int i5, int i6) {
        this.variant = i6;
        this.list = snapshotStateList;
        this.index = i5;
    }

    @Override
    public final Object invoke(Object obj) {
        int i5 = this.variant;
        Unit unitValue = Unit.INSTANCE;
        // A non-Boolean argument throws ClassCastException here, and an index outside the list
        // makes set throw.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i5) {
            case 0:
                this.list.set(this.index, Boolean.valueOf(booleanValue));
                return unitValue;
            default:
                this.list.set(this.index, Boolean.valueOf(booleanValue));
                return unitValue;
        }
    }
}
