/*
 * Holds the arguments of one card or widget composable call so Compose can run that exact call
 * again during recomposition. invoke receives the Composer and an Integer, picks the target by
 * kind, and replays the captured values. Both constructors fill the same six fields. The second
 * one fixes kind at 2 and stores a list and two strings in the slots where the first stores
 * callbacks.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.pelralin.birthday.data.BirthdayRecord;

import java.util.List;

import widget.BirthdayWidget3x2;

/**
 * Recomposition entry point; {@code kind} selects which composable is re-invoked
 * with the captured arguments.
 */
public final class CardRestart implements Function2 {

    /**
     * Selects the branch in invoke: 0 replays AnimatedBirthdayCard, 1 replays BirthdayCard, and
     * every other value takes the widget branch, which casts subject to BirthdayWidget3x2.
     */
    public final int kind;
    public final Object subject;
    public final Object onEdit;
    public final Object onDelete;
    public final String label;
    /**
     * Forwarded with its lowest bit forced on, so a stored 0 reaches updateChangedFlags as 1 and a
     * stored 6 as 7.
     */
    public final int changedFlags;

    public CardRestart(BirthdayRecord record, Function0 onEdit,
                                Function0 onDelete, String label, int changedFlags, int kind) {
        this.kind = kind;
        this.subject = record;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    // Widget variant: onEdit holds the item list, onDelete the subtitle string.
    public CardRestart(BirthdayWidget3x2 subject, List onEdit, String onDelete,
                                String onDismissRequest, int changedFlags) {
        this.kind = 2;
        this.subject = subject;
        // The parameter called onDelete is stored in label and onDismissRequest in the onDelete
        // field; invoke hands content label as its second argument and the onDelete field as its
        // third.
        this.onEdit = onEdit;
        this.label = onDelete;
        this.onDelete = onDismissRequest;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                BirthdayRecord record = (BirthdayRecord) subject;
                Function0 onEdit = (Function0) this.onEdit;
                Function0 onDelete = (Function0) this.onDelete;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                BirthdayScreens.AnimatedBirthdayCard(record, onEdit, onDelete, label, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 1: {
                BirthdayRecord record = (BirthdayRecord) subject;
                Function0 onEdit = (Function0) this.onEdit;
                Function0 onDelete = (Function0) this.onDelete;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                BirthdayScreens.BirthdayCard(record, onEdit, onDelete, label, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            default: {
                BirthdayWidget3x2 widget = (BirthdayWidget3x2) subject;
                List items = (List) onEdit;
                String subtitle = (String) onDelete;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                widget.content(items, label, subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
