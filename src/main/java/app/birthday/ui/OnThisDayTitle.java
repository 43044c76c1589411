/*
 * Composable block that shows one Text line built from a string resource formatted with the
 * captured month and day, and skips that work when Compose reports nothing changed.
 */
package app.birthday.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.pelralin.birthday.R;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class OnThisDayTitle implements Function2 {
    public final int month;
    public final int day;

    public OnThisDayTitle(int month, int day) {
        this.month = month;
        this.day = day;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // When the low two bits of changed equal 2 the caller reports unchanged inputs and the
        // composer may skip; changed & 1 passes the force bit, which makes it run anyway.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-887568256, changed, -1, "com.pelralin.birthday.ui.OnThisDayScreen.<anonymous>.<anonymous> (OnThisDayScreen.kt:46)");
            }
            // month and day fill the resource's format arguments in that order, so month 5 and day
            // 20 pass 5 then 20; where they appear in the text is set by the resource.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s243_月日历史上的, new Object[]{Integer.valueOf(this.month), Integer.valueOf(this.day)}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
