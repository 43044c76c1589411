/*
 * Composable body that draws a Material3 top app bar. Its title comes from
 * `DialogComposables.lambda1`. One slot wraps the stored `Function0` in a
 * `ComposeSlotLambda`, and the other builds a `TopBarActionsLambda` from the five stored states.
 * It skips its work when the composer reports that nothing has changed.
 */
package app.birthday.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CalendarTopBar implements Function2 {
    public final Function0 onBack;
    public final MutableState dayState;
    public final MutableState monthState;
    public final MutableState pickerState;
    public final MutableState directionState;
    public final MutableState yearState;

    /**
     * The states are assigned by position: the first goes to `directionState`, then `yearState`,
     * `monthState`, `dayState` and `pickerState`. This order differs from the order in which the
     * fields are declared.
     */
    public CalendarTopBar(Function0 onBack, MutableState directionState, MutableState yearState, MutableState monthState, MutableState dayState, MutableState pickerState) {
        this.onBack = onBack;
        this.directionState = directionState;
        this.yearState = yearState;
        this.monthState = monthState;
        this.dayState = dayState;
        this.pickerState = pickerState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The low bits of the changed flags decide whether the body must run. When they equal 2,
        // the composer may skip, and control goes to `skipToGroupEnd`.
        if (composer.shouldExecute((((Number) changedObject).intValue() & 3) != 2, ((Number) changedObject).intValue() & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1326167841, ((Number) changedObject).intValue(), -1, "com.pelralin.birthday.ui.CalendarScreen.<anonymous> (CalendarScreen.kt:135)");
            }
            // Passed by position, the third argument fills the navigation-icon slot and the fourth
            // fills the actions slot. `rememberComposableLambda` keeps each lambda's identity
            // across recompositions under its fixed key. Variant 0 of `TopBarActionsLambda`
            // receives the five states in constructor order.
            AppBarKt.TopAppBar_GHTll3U(DialogComposables.lambda1, null,
                    ComposableLambdaKt.rememberComposableLambda(-902883045, true, new ComposeSlotLambda(4, this.onBack), composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(-2001155054, true, new TopBarActionsLambda(this.directionState, this.yearState, this.monthState, this.dayState, this.pickerState, 0), composer, 54),
                    0.0F, null, null, null, composer, 3462, 242);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previously emitted bar untouched, so none of the states are read
            // on this pass.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
