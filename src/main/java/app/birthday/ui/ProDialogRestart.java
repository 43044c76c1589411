/*
 * Re-invokable composable body that redraws one of two dialogs, picked by variant, with the same
 * three callbacks and the stored change mask.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProDialogRestart implements Function2 {
    public final int variant;
    /**
     * The change mask captured from the original call, reused each time this body runs.
     */
    public final int changed;
    public final Function0 content;
    public final Function0 listContent;
    public final Function0 unlockLabel;

    public ProDialogRestart(Function0 content, Function0 listContent, Function0 unlockLabel, int changed, int variant) {
        this.variant = variant;
        this.content = content;
        this.listContent = listContent;
        this.unlockLabel = unlockLabel;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Bit 0 of the stored mask is set before updateChangedFlags, so the replayed
                // dialog call is not treated as skippable.
                BirthdayScreens.RecordLimitDialog(this.content, this.listContent, this.unlockLabel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            // Any variant other than 0 shows the purchase dialog, not only 1.
            default:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                BirthdayScreens.ProPurchaseDialog(this.content, this.listContent, this.unlockLabel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
