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


    public Widget3x1Lambda(BirthdayWidget3x1 widget, List items, int kind) {
        this.kind = kind;
        this.widget = widget;
        this.items = items;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // The guard runs the body unless the low two mask bits are 2. For instance 10 & 3
                // = 2 allows a skip via skipToGroupEnd, whereas 0 & 3 = 0 always composes.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(946271543, changed, -1, "com.example.birthday.widget.BirthdayWidget3x1.provideGlance.<anonymous> (BirthdayWidgets.kt:99)");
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
                Composer composer2 = (Composer) composerObject;
                int changed2 = (Integer) changedObject;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-863941074, changed2, -1, "com.example.birthday.widget.BirthdayWidget3x1.provideGlance.<anonymous>.<anonymous> (BirthdayWidgets.kt:100)");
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
