/*
 * Composable block that draws a count as a small bold label padded 8 dp horizontally and 2 dp
 * vertically, with its colour picked by the selected flag. It runs only when Compose's change
 * flags allow it and otherwise skips to the end of its group.
 */
package app.birthday.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SectionHeaderText implements Function2 {
    public final int count;
    public final boolean selected;

    public SectionHeaderText(int count, boolean selected) {
        this.count = count;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // A low-bits value of 2 marks unchanged inputs and lets the composer skip; the low bit
        // forces the body to run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1199257526, changed, -1, "com.pelralin.birthday.ui.SectionHeader.<anonymous>.<anonymous> (BirthdayApp.kt:689)");
            }
            // The count is shown as its decimal digits only, so 12 becomes "12" and a negative
            // count keeps its minus sign.
            String text = String.valueOf(this.count);
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(8), Dp.constructor_impl(2));
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            TextStyle labelSmall = theme.getTypography(composer, stable).getLabelSmall();
            long color;
            // Each branch reads its colour inside its own replace group with a separate key, so
            // flipping selected swaps the group instead of reusing the other branch's slots.
            if (this.selected) {
                composer.startReplaceGroup(-1435238413);
                // Selected text takes the theme's onPrimary colour and unselected text takes
                // onSurfaceVariant.
                color = theme.getColorScheme(composer, stable).getOnPrimary_0d7_KjU();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1435236454);
                color = theme.getColorScheme(composer, stable).getOnSurfaceVariant_0d7_KjU();
                composer.endReplaceGroup();
            }
            // labelSmall supplies the base style, while the explicit colour and bold weight passed
            // here override it.
            TextKt.Text__4IGK_g(text, modifier, color, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 196656, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
