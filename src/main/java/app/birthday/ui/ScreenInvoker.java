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

public final class ScreenInvoker implements Function2 {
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

    public ScreenInvoker(Function0 function0, Function0 function02, int i5, int i6) {
        this.variant = i6;
        this.firstAction = function0;
        this.secondAction = function02;
        this.changed = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                MainDialogs.fsiPermissionDialog(this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                MainDialogs.batteryOptimizationDialog(this.firstAction, this.secondAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                MainDialogs.exactAlarmDialog(this.firstAction, this.secondAction, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                MainDialogs.notifyPermissionDialog(this.firstAction, this.secondAction, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
