/*
 * Holds two Compose states and, when invoked, writes a fixed pair of values into them according to
 * `variant`. Variants 0 to 5 set the first state to true and clear the second through a
 * `BirthdayScreens` helper. Variant 6 clears the first state and sets the second through a helper.
 * The remaining variants write false and true into the two states directly.
 */
package app.birthday.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateResetAction implements Function0 {
    // Selects which of the merged callbacks this instance runs.
    public final int variant;
    /**
     * The first state written on every invoke; variants 0 to 5 set it to true and most others set
     * it to false.
     */
    public final MutableState dialogOpen;
    public final MutableState sheetOpen;

    /**
     * Argument order matters: the first state becomes `dialogOpen`, the second becomes
     * `sheetOpen`, and `variant` comes last. Nothing is validated here.
     */
    public StateResetAction(MutableState mutableState, MutableState mutableState2, int variant) {
        this.variant = variant;
        this.dialogOpen = mutableState;
        this.sheetOpen = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Any variant outside 0 to 10, negative ones included, falls to `default`, which behaves
        // exactly like 7, 8 and 10.
        switch (variant) {
            case 0: {
                          // Variants 0 to 4 are identical: the first state is set to true before
                          // the second is cleared through `setExpandedFlag`.
                          dialogOpen.setValue(true);
                          BirthdayScreens.setExpandedFlag(sheetOpen, false);
                          return Unit.INSTANCE;
            }
            case 1: {
                          dialogOpen.setValue(true);
                          BirthdayScreens.setExpandedFlag(sheetOpen, false);
                          return Unit.INSTANCE;
            }
            case 2: {
                          dialogOpen.setValue(true);
                          BirthdayScreens.setExpandedFlag(sheetOpen, false);
                          return Unit.INSTANCE;
            }
            case 3: {
                          dialogOpen.setValue(true);
                          BirthdayScreens.setExpandedFlag(sheetOpen, false);
                          return Unit.INSTANCE;
            }
            case 4: {
                          dialogOpen.setValue(true);
                          BirthdayScreens.setExpandedFlag(sheetOpen, false);
                          return Unit.INSTANCE;
            }
            case 5: {
                          dialogOpen.setValue(true);
                          // Variant 5 differs from 0 to 4 only in clearing the second state
                          // through `setVisibleFlag`.
                          BirthdayScreens.setVisibleFlag(sheetOpen, false);
                          return Unit.INSTANCE;
            }
            case 6: {
                          dialogOpen.setValue(false);
                          // The first state is cleared before the second is raised through
                          // `setDialogFlag`, which is the reverse of the earlier variants.
                          BirthdayScreens.setDialogFlag(sheetOpen, true);
                          return Unit.INSTANCE;
            }
            case 7: {
                          dialogOpen.setValue(false);
                          // Here the second state is written directly, with no `BirthdayScreens`
                          // helper in between.
                          sheetOpen.setValue(true);
                          return Unit.INSTANCE;
            }
            case 8: {
                          dialogOpen.setValue(false);
                          sheetOpen.setValue(true);
                          return Unit.INSTANCE;
            }
            case 9: {
                                  dialogOpen.setValue(null);
                                  BirthdayScreens.setDialogFlag(sheetOpen, true);
                                  return Unit.INSTANCE;
            }
            case 10: {
                           dialogOpen.setValue(false);
                           sheetOpen.setValue(true);
                           return Unit.INSTANCE;
            }
            default: {
                         dialogOpen.setValue(false);
                         sheetOpen.setValue(true);
                         return Unit.INSTANCE;
            }
        }
    }
}
