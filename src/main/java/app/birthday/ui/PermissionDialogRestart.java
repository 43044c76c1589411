/*
 * Restart callback for four MainDialogs functions. variant picks which dialog function runs again,
 * with the same two actions and changed flags, when Compose recomposes that dialog on its own.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionDialogRestart implements Function2 {
    /**
     * 0 selects FsiPermissionDialog, 1 selects BatteryOptimizationDialog and 2 selects
     * ExactAlarmDialog; every other value, not just 3, selects NotifyPermissionDialog.
     */
    public final int variant;
    /**
     * firstAction and secondAction reach every dialog in the same argument order, so swapping them
     * at construction swaps the dialog's two callbacks.
     */
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * changed is the flags mask from the original call; each branch ORs in 1 before
     * updateChangedFlags so the rerun is forced rather than skipped.
     */
    public final int changed;

    public PermissionDialogRestart(Function0 firstAction, Function0 secondAction, int changed, int variant) {
        this.variant = variant;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                MainDialogs.fsiPermissionDialog(this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                MainDialogs.batteryOptimizationDialog(this.firstAction, this.secondAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                MainDialogs.exactAlarmDialog(this.firstAction, this.secondAction, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                MainDialogs.notifyPermissionDialog(this.firstAction, this.secondAction, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
