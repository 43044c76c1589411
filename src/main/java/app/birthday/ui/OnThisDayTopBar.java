/*
 * Top bar content for the on-this-day screen. When not skipped, it draws a TopAppBar whose title
 * lambda shows OnThisDayTitle built from the two integers. Its third slot is a
 * ComposableSlotLambda wrapping onBack.
 */
package app.birthday.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OnThisDayTopBar implements Function2 {
    public final int firstValue;
    public final int secondValue;
    public final Function0 onBack;

    public OnThisDayTopBar(int i5, int i6, Function0 function0) {
        this.firstValue = i5;
        this.secondValue = i6;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Skips the whole bar when its inputs are unchanged and skipping is allowed.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1455762116, intValue, -1, "com.pelralin.birthday.ui.OnThisDayScreen.<anonymous> (OnThisDayScreen.kt:45)");
            }
            // rememberComposableLambda keeps each child lambda in the slot table under its key and
            // refreshes its block, so the values captured in this call are used without recreating
            // the lambda object.
            AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(-887568256, true, new OnThisDayTitle(this.firstValue, this.secondValue), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(93386558, true, new ComposeSlotLambda(20, this.onBack), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
