/*
 * Re-invokable composable body that redraws either CalendarScreen or PasswordLockScreen with the
 * same view model and two callbacks. The constructor used fixes which one, since the two
 * constructors differ only in argument order.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CalendarOrLockScreenWrapper implements Function2 {
    public final int variant;
    public final Function0 secondAction;
    public final Function0 firstAction;
    public final BirthdayViewModel viewModel;
    public final int changed;

    /**
     * Passing the view model first selects variant 1, the password lock screen.
     */
    public CalendarOrLockScreenWrapper(BirthdayViewModel viewModel, Function0 firstAction, Function0 secondAction, int changed) {
        this.variant = 1;
        this.viewModel = viewModel;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    /**
     * Passing firstAction first selects variant 0, the calendar screen.
     */
    public CalendarOrLockScreenWrapper(Function0 firstAction, BirthdayViewModel viewModel, Function0 secondAction, int changed) {
        this.variant = 0;
        this.firstAction = firstAction;
        this.viewModel = viewModel;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Both screens take the adjusted mask first and the composer before the two
                // callbacks, an order unlike the other calls here.
                CalendarScreenKt.CalendarScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.viewModel, composer, this.firstAction, this.secondAction);
                break;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                PasswordLockScreenKt.PasswordLockScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.viewModel, composer2, this.firstAction, this.secondAction);
                break;
        }
        return Unit.INSTANCE;
    }
}
