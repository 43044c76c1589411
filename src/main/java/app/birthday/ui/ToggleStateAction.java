/*
 * When invoked, closes the menu state and then opens either the picker state or the result state,
 * depending on `openPicker`. Variant 0 writes through `BirthdayScreens` helpers, while every
 * other variant writes the states directly.
 */
package app.birthday.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToggleStateAction implements Function0 {
    // Selects which of the merged callbacks this instance runs.
    public final int variant;
    /**
     * When true, the picker state is opened; when false, the result state is opened. Only one of
     * the two is ever written per invoke.
     */
    public final boolean openPicker;
    public final MutableState menuOpen;
    public final MutableState pickerOpen;
    public final MutableState resultOpen;

    public ToggleStateAction(boolean openPicker, MutableState menuOpen, MutableState pickerOpen, MutableState resultOpen, int variant) {
        this.variant = variant;
        this.openPicker = openPicker;
        this.menuOpen = menuOpen;
        this.pickerOpen = pickerOpen;
        this.resultOpen = resultOpen;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                            // The menu is always closed first, before either of the other states
                            // is opened.
                            BirthdayScreens.setExpandedFlag(menuOpen, false);
                            if (openPicker) {
                                pickerOpen.setValue(true);
                            } else {
                                BirthdayScreens.setDialogFlag(resultOpen, true);
                            }
                            return Unit.INSTANCE;
            }
            default: {
                          // Any variant other than 0 lands here and writes plain booleans,
                          // bypassing the helpers.
                          menuOpen.setValue(false);
                          if (openPicker) {
                              pickerOpen.setValue(true);
                          } else {
                              resultOpen.setValue(true);
                          }
                          return Unit.INSTANCE;
            }
        }
    }
}
