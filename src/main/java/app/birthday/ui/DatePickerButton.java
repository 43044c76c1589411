/*
 * Content lambda for a dialog button. It draws a TextButton labelled by DialogComposables.lambda7,
 * and clicking it runs a remembered BirthdaySubmitAction built from the text, the Function3 callback and
 * five MutableStates.
 */
package app.birthday.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DatePickerButton implements Function2 {
    public final String text;
    public final Function3 onConfirm;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;

    public DatePickerButton(String str, Function3 onConfirm, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.text = str;
        this.onConfirm = onConfirm;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The low bits of intValue let Compose skip the body when nothing changed and skipping is
        // allowed; skipToGroupEnd then keeps the slot table in step.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-855207670, intValue, -1, "com.pelralin.birthday.ui.DatePickerDialog.<anonymous> (CalendarScreen.kt:399)");
            }
            String str = this.text;
            Function3 callback = this.onConfirm;
            // Plain | rather than || makes both changed calls run every time, because each one
            // consumes a slot that must be read on every composition.
            boolean changed = composer.changed(str) | composer.changed(callback);
            Object rememberedValue = composer.rememberedValue();
            // A new action is built only when text or callback changed or nothing is remembered
            // yet. The five states are not keys, so swapping in other state instances later keeps
            // the old action.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new BirthdaySubmitAction(str, callback, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState);
                composer.updateRememberedValue(rememberedValue);
            }
            ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, DialogComposables.lambda7, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
