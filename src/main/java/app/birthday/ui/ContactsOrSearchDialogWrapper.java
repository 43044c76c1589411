/*
 * Re-invokable composable body that redraws either the contacts import dialog or the name search
 * dialog. Both get the same onDismiss and onConfirm callbacks and the stored change mask.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContactsOrSearchDialogWrapper implements Function2 {

    public final Function0 onDismiss;

    public final Function1 onConfirm;

    /**
     * 0 selects ImportContactsDialog, and any other value selects showSearchNameDialog.
     */
    public final int variant;
    public final int changed;

    public ContactsOrSearchDialogWrapper(Function0 onDismiss, Function1 onConfirm, int changed, int variant) {
        this.variant = variant;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The mask comes from the stored field with bit 0 set, not from the Integer
                // argument.
                ImportContactsDialog.show(this.onDismiss, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                SearchNameDialogs.showSearchNameDialog(this.onDismiss, this.onConfirm, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
