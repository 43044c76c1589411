/*
 * Compose lambda that renders BirthdayWidget3x1's glance content in two steps selected by kind.
 * Kind 0 opens a GlanceTheme whose child is a remembered kind 1 copy carrying the same widget and
 * list. Kind 1 then calls widget.content on that list, so theming and drawing stay in separate
 * composition groups.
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

public final class Widget3x1Lambda implements Function2 {

    /**
     * 0 builds the themed wrapper, and any other value draws the content through the default
     * branch.
     */
    public final int kind;
    public final BirthdayWidget3x1 widget;
    public final List items;


    public Widget3x1Lambda(BirthdayWidget3x1 birthdayWidget3x1, List list, int key) {
        this.kind = key;
        this.widget = birthdayWidget3x1;
        this.items = list;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The guard runs the body unless the low two mask bits are 2. For instance 10 & 3
                // = 2 allows a skip via skipToGroupEnd, whereas 0 & 3 = 0 always composes.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(946271543, intValue, -1, "com.example.birthday.widget.BirthdayWidget3x1.provideGlance.<anonymous> (BirthdayWidgets.kt:99)");
                    }
                    // The key -863941074 given to rememberComposableLambda matches the trace key
                    // in the default branch that the nested copy executes.
                    GlanceThemeKt.GlanceTheme(null, ComposableLambdaKt.rememberComposableLambda(-863941074, true, new Widget3x1Lambda(widget, items, 1), composer, 54), composer, 48, 1);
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
                        ComposerKt.traceEventStart(-863941074, intValue2, -1, "com.example.birthday.widget.BirthdayWidget3x1.provideGlance.<anonymous>.<anonymous> (BirthdayWidgets.kt:100)");
                    }
                    // The shift of 3 reflects the one list argument ahead of the composer, at
                    // three bits per argument.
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
