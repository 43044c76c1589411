/*
 * Supplies the text content for tabs and a page title as a composable lambda. One class serves
 * three call sites, picked by kind, and each call either draws the text or skips. Kinds 0 and 1
 * draw the string with default styling, and TabRowContent builds them under the same key each case
 * traces with. Any other kind draws the string bold in the theme's large title style. The composer
 * and changed mask arrive as the two invoke arguments, and the method always returns the unit
 * value.
 */
package app.birthday.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

public final class TextLambda implements Function2 {
    public final String text;
    /**
     * Selects the branch in invoke: 0 and 1 are the tab variants, and every other value is the
     * bold title variant.
     */
    public final int kind;

    public TextLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int intValue;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // The low two bits of the changed mask equal 2 when no input changed. The composer
                // may then skip, and skipToGroupEnd keeps the slot table aligned without emitting
                // any text.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1761690642, intValue, -1, "com.sampledev.birthday.ui.BatchOpsDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BatchOpsDialog.kt:40)");
                    }
                    TextKt.Text__4IGK_g(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1294456363, intValue, -1, "com.sampledev.birthday.ui.EncyclopediaScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EncyclopediaScreen.kt:71)");
                    }
                    TextKt.Text__4IGK_g(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1801058641, intValue, -1, "com.sampledev.birthday.ui.components.FullScreenPage.<anonymous>.<anonymous> (FullScreenPage.kt:51)");
                    }
                    // Typography is read through the composer, so the title follows the current
                    // MaterialTheme. This call passes its own weight and style, which is why its
                    // flag and default-mask arguments differ from the tab cases.
                    TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleLarge();
                    FontWeight fontWeight = FontWeight.Companion.getBold();
                    TextKt.Text__4IGK_g(this.text, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65502);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
