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

public final class TopBarContent2 implements Function2 {
    public final Function0 content;
    public final MutableState dayState;
    public final MutableState monthState;
    public final MutableState pickerState;
    public final MutableState titleState;
    public final MutableState yearMenuState;

    /**
     * The states are assigned by position: the first goes to `titleState`, then `yearMenuState`,
     * `monthState`, `dayState` and `pickerState`. This order differs from the order in which the
     * fields are declared.
     */
    public TopBarContent2(Function0 actionCallback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.content = actionCallback;
        this.titleState = mutableState;
        this.yearMenuState = mutableState2;
        this.monthState = mutableState3;
        this.dayState = mutableState4;
        this.pickerState = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low bits of the changed flags decide whether the body must run. When they equal 2,
        // the composer may skip, and control goes to `skipToGroupEnd`.
        if (composer.shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Number) obj2).intValue() & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1326167841, ((Number) obj2).intValue(), -1, "com.pelralin.birthday.ui.CalendarScreen.<anonymous> (CalendarScreen.kt:135)");
            }
            // Passed by position, the third argument fills the navigation-icon slot and the fourth
            // fills the actions slot. `rememberComposableLambda` keeps each lambda's identity
            // across recompositions under its fixed key. Variant 0 of `TopBarActionsLambda`
            // receives the five states in constructor order.
            AppBarKt.TopAppBar_GHTll3U(DialogComposables.lambda1, null,
                    ComposableLambdaKt.rememberComposableLambda(-902883045, true, new ComposeSlotLambda(4, this.content), composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(-2001155054, true, new TopBarActionsLambda(this.titleState, this.yearMenuState, this.monthState, this.dayState, this.pickerState, 0), composer, 54),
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
