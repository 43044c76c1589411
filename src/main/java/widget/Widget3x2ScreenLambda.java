/*
 * Compose lambda shared by BirthdayWidget3x2 and a full-screen page, with behaviour chosen by
 * kind. Kinds 0 and 1 come from the first constructor: kind 0 applies GlanceTheme around a
 * remembered kind 1 copy, and kind 1 calls content with the list, title and subtitle. Kind 2 comes
 * only from the second constructor and builds a top app bar from two callbacks plus title and
 * subtitle. The two Object fields hold different types depending on kind.
 */
package widget;

import app.birthday.ui.PageActionButton;
import app.birthday.ui.ComposeSlotLambda;
import app.birthday.ui.TextLambda;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.GlanceThemeKt;
import androidx.glance.appwidget.GlanceAppWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class Widget3x2ScreenLambda implements Function2 {
    /**
     * 0 gives the themed widget wrapper, 1 the widget content, and anything else the top-app-bar
     * branch.
     */
    public final int kind;
    /**
     * Typed Object because the contents depend on kind: a BirthdayWidget3x2 and a List for kinds 0
     * and 1, or two Function0 callbacks for kind 2. Each branch casts them back.
     */
    public final Object state;
    public final Object items;
    public final String subtitle;
    public final String title;

    /**
     * Callers must pass kind 0 or 1. Any other value reaches the default branch, whose casts to
     * Function0 expect the callbacks that only the second constructor stores.
     */
    public Widget3x2ScreenLambda(BirthdayWidget3x2 state, List items, String title, String subtitle, int key2) {
        this.kind = key2;
        this.state = state;
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BirthdayWidget3x2 birthdayWidget3x2 = (BirthdayWidget3x2) this.state;
                List itemList = (List) this.items;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Runs unless the changed mask's low two bits are 2. For example, 6 & 3 = 2 lets
                // the composer skip to the group end, while 4 & 3 = 0 composes.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1047183510, intValue, -1, "com.example.birthday.widget.BirthdayWidget3x2.provideGlance.<anonymous> (BirthdayWidgets.kt:191)");
                    }
                    // Title and subtitle pass unchanged into the nested kind 1 lambda, whose
                    // remember key -763029107 matches its own trace key.
                    GlanceThemeKt.GlanceTheme(null, ComposableLambdaKt.rememberComposableLambda(-763029107, true, new Widget3x2ScreenLambda(birthdayWidget3x2, itemList, this.title, this.subtitle, 1), composer, 54), composer, 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                BirthdayWidget3x2 birthdayWidget3x22 = (BirthdayWidget3x2) this.state;
                List itemList2 = (List) this.items;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-763029107, intValue2, -1, "com.example.birthday.widget.BirthdayWidget3x2.provideGlance.<anonymous>.<anonymous> (BirthdayWidgets.kt:192)");
                    }
                    // Three values precede the composer, so the stability bits shift by 9, three
                    // bits for each value.
                    birthdayWidget3x22.content(itemList2, this.title, this.subtitle, composer2, GlanceAppWidget.$stable << 9);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Reached only through the second constructor, which fixes kind at 2 and stores
                // the two callbacks in state and items.
                Function0 actionCallback = (Function0) this.state;
                Function0 actionCallback2 = (Function0) this.items;
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-166279181, intValue3, -1, "com.example.birthday.ui.components.FullScreenPage.<anonymous> (FullScreenPage.kt:49)");
                    }
                    // Builds a Material 3 top app bar from three remembered slot lambdas: a
                    // TextLambda for the title, a ComposeSlotLambda wrapping the first callback,
                    // and a PageActionButton pairing the second callback with the subtitle.
                    // The remaining arguments are null or 0.0f.
                    AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(-1801058641, true, new TextLambda(this.title, 2), composer3, 54), null, ComposableLambdaKt.rememberComposableLambda(787779053, true, new ComposeSlotLambda(21, actionCallback), composer3, 54), ComposableLambdaKt.rememberComposableLambda(-1839868188, true, new PageActionButton(actionCallback2, this.subtitle), composer3, 54), 0.0f, null, null, null, composer3, 3462, 242);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets every field, so kind 2 always has its title, both callbacks and its subtitle.
     */
    public Widget3x2ScreenLambda(String str, Function0 actionCallback, Function0 actionCallback2, String str2) {
        this.kind = 2;
        this.title = str;
        this.state = actionCallback;
        this.items = actionCallback2;
        this.subtitle = str2;
    }
}
