/*
 * Compose lambda for BirthdayWidget2x1's glance content, which plays one of two roles depending on
 * kind. Kind 0 wraps GlanceTheme around a remembered kind 1 copy built from the same widget and
 * list, and kind 1 calls widget.content with that list. The outer lambda therefore only sets the
 * theme and never draws items itself.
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

public final class Widget2x1Lambda implements Function2 {
    /**
     * Zero means the theme wrapper; any other value selects the default branch, which draws the
     * content.
     */
    public final int kind;
    public final BirthdayWidget2x1 widget;
    public final List items;

    public Widget2x1Lambda(BirthdayWidget2x1 widget2x1, List list, int key) {
        this.kind = key;
        this.widget = widget2x1;
        this.items = list;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind)
        {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Skipping is possible only when the changed mask's low two bits equal 2. For
                // example, 2 & 3 = 2 lets an unchanged group skip to its end, while 3 & 3 = 3
                // forces a fresh run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1))
                 {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1540848232, intValue, -1, "com.example.birthday.widget.BirthdayWidget2x1.provideGlance.<anonymous> (BirthdayWidgets.kt:42)");
                    }
                    // The nested lambda is remembered under 943906447, the same key its default
                    // branch traces with, so recompositions reuse the same group.
                    GlanceThemeKt.GlanceTheme(null, ComposableLambdaKt.rememberComposableLambda(943906447, true, new Widget2x1Lambda(widget, items, 1), composer, 54), composer, 48, 1);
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
                        ComposerKt.traceEventStart(943906447, intValue2, -1, "com.example.birthday.widget.BirthdayWidget2x1.provideGlance.<anonymous>.<anonymous> (BirthdayWidgets.kt:43)");
                    }
                    // One list value precedes the composer, so the stability bits shift by 3,
                    // which is three bits per preceding value.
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
