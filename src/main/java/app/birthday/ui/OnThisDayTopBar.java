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
    public final int month;
    public final int day;
    public final Function0 onBack;

    public OnThisDayTopBar(int month, int day, Function0 onBack) {
        this.month = month;
        this.day = day;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        // Skips the whole bar when its inputs are unchanged and skipping is allowed.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1455762116, changed, -1, "com.pelralin.birthday.ui.OnThisDayScreen.<anonymous> (OnThisDayScreen.kt:45)");
            }
            // rememberComposableLambda keeps each child lambda in the slot table under its key and
            // refreshes its block, so the values captured in this call are used without recreating
            // the lambda object.
            AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(-887568256, true, new OnThisDayTitle(this.month, this.day), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(93386558, true, new ComposeSlotLambda(20, this.onBack), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
