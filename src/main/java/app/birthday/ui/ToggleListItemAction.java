/*
 * Checkbox-style handler that adds one entry to a snapshot list or removes it, depending on the
 * Boolean it receives.
 */
package app.birthday.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.birthday.contacts.BirthdayEntry;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ToggleListItemAction implements Function1 {
    public final SnapshotStateList $this_toggleItem;
    public final BirthdayEntry $entry;

    public ToggleListItemAction(SnapshotStateList list, BirthdayEntry entry) {
        this.$this_toggleItem = list;
        this.$entry = entry;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        boolean checked = ((Boolean) value).booleanValue();
        BirthdayEntry entry = this.$entry;
        SnapshotStateList receiver = this.$this_toggleItem;
        // Checking an entry that is already present adds a second copy, since add does not test
        // for presence. Unchecking removes one occurrence and does nothing if the entry is absent.
        if (checked) {
            receiver.add(entry);
        } else {
            receiver.remove(entry);
        }
        return Unit.INSTANCE;
    }
}
