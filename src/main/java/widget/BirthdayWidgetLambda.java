/*
 * Compose lambda for BirthdayWidget's glance content, with two roles chosen by kind. Kind 0
 * applies GlanceTheme and nests a remembered copy of itself with kind 1, and that copy renders
 * widget.content for the stored list. The widget and list pass unchanged from the outer lambda to
 * the inner one.
 */
package widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.GlanceThemeKt;
import androidx.glance.appwidget.GlanceAppWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class BirthdayWidgetLambda implements Function2 {
    /**
     * 0 selects the themed outer wrapper; every other value falls to the default branch, which
     * renders the content.
     */
    public final int kind;
    public final BirthdayWidget widget;
    public final List items;

    public BirthdayWidgetLambda(BirthdayWidget widget, List list, int key) {
        this.kind = key;
        this.widget = widget;
        this.items = list;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The first argument is false only when the low two bits of the changed mask are
                // 2. Mask 6 gives 6 & 3 = 2, which lets the composer skip and reuse earlier output
                // through skipToGroupEnd; mask 1 or 5 always runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-248005335, intValue, -1, "com.example.birthday.widget.BirthdayWidget.provideGlance.<anonymous> (BirthdayWidgetReceiver.kt:43)");
                    }
                    // The remember key -838942048 equals the trace key of the default branch,
                    // which ties the nested lambda's group to the body it runs.
                    GlanceThemeKt.GlanceTheme(null, ComposableLambdaKt.rememberComposableLambda(-838942048, true, new BirthdayWidgetLambda(widget, items, 1), composer, 54), composer, 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-838942048, intValue2, -1, "com.example.birthday.widget.BirthdayWidget.provideGlance.<anonymous>.<anonymous> (BirthdayWidgetReceiver.kt:44)");
                    }
                    // Stability bits are shifted three places for each value passed before the
                    // composer; with the single list argument the shift is 3.
                    widget.content(items, composer2, GlanceAppWidget.$stable << 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
