/*
 * Draws the floating action button with a 20 dp rounded shape and the fixed content
 * RootScreenLabels.fabContent. Its click action is a UiCallback of type 2, built from the view model
 * and the two captured states. It is remembered so the same callback object survives
 * recompositions until one of those inputs changes.
 */
package app.birthday.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;

public final class FabContent implements Function2 {
    public final BirthdayViewModel appState;
    public final MutableState isFabVisible;
    public final MutableState dialogOpen;

    public FabContent(BirthdayViewModel birthdayViewModel, MutableState mutableState, MutableState mutableState2) {
        this.appState = birthdayViewModel;
        this.isFabVisible = mutableState;
        this.dialogOpen = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1601692880, intValue, -1, "com.sampledev.birthday.ui.BirthdayApp.<anonymous> (BirthdayApp.kt:215)");
            }
            // changedInstance compares the view model by identity, and changed compares each
            // state. Any of the three being new rebuilds the callback, and the empty sentinel
            // covers the first composition, when no slot value exists yet.
            boolean changedInstance = composer.changedInstance(this.appState);
            BirthdayViewModel birthdayViewModel = this.appState;
            boolean changed = changedInstance | composer.changed(this.isFabVisible);
            MutableState mutableState = this.isFabVisible;
            boolean changed2 = changed | composer.changed(this.dialogOpen);
            MutableState mutableState2 = this.dialogOpen;
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new UiCallback(2, birthdayViewModel, mutableState, mutableState2);
                composer.updateRememberedValue(rememberedValue);
            }
            // Only the click action, shape and content are supplied; the other arguments are null
            // or 0 and left to the default mask.
            FloatingActionButtonKt.FloatingActionButton_X_z6DiA((Function0) rememberedValue, null, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(20.0f)), 0L, 0L, null, null, RootScreenLabels.fabContent, composer, 12582912, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
