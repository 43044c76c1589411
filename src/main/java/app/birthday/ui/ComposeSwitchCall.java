/*
 * Re-invokable composable body that redraws either the contacts import dialog or the name search
 * dialog. Both get the same content and onAction callbacks and the stored change mask.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import core.UnitValue;
import functions.ActionCallback;
import functions.ComposeFunction2;
import functions.ValueCallback;

public final class ComposeSwitchCall implements ComposeFunction2 {

    public final ActionCallback content;

    public final ValueCallback onAction;

    /**
     * 0 selects ImportContactsDialog.show, and any other value selects showSearchNameDialog.
     */
    public final int variant;
    public final int $$changed;

    public ComposeSwitchCall(ActionCallback content, ValueCallback onAction, int changed, int variant) {
        this.variant = variant;
        this.content = content;
        this.onAction = onAction;
        this.$$changed = changed;
    }

    @Override // functions.ComposeFunction2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The mask comes from the stored field with bit 0 set, not from the Integer
                // argument.
                ImportContactsDialog.show(this.content, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                SearchNameDialogs.showSearchNameDialog(this.content, this.onAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
