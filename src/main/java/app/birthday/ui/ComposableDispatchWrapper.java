/*
 * Calls one of four composables again with a single stored argument, with kind choosing both the
 * target and the type the argument is cast to: a BirthdayViewModel for BirthdayApp, a String for
 * SolarTermTab, a Modifier for AlarmRingingBanner, or an OnThisDayItem for EventCard.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pelralin.birthday.data.OnThisDayRepository;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableDispatchWrapper implements Function2 {
    public final int kind;
    /**
     * Typed as Object so one class can serve all four targets; a non-null argument that does not
     * match the type its kind expects makes invoke throw ClassCastException.
     */
    public final Object argument;
    public final int changed;

    public ComposableDispatchWrapper(Object argument, int changed, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Only 0, 1 and 2 are checked; any other kind, not just 3, is treated as an event card.
        switch (this.kind) {
            case 0:
                BirthdayViewModel viewModel = (BirthdayViewModel) this.argument;
                ((Number) changedObject).getClass();
                // Each branch forces its call to run by OR-ing 1 into the stored flags before
                // updateChangedFlags.
                BirthdayScreens.BirthdayApp(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                String str = (String) this.argument;
                ((Number) changedObject).intValue();
                EncyclopediaScreenKt.SolarTermTab(str, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                Modifier modifier = (Modifier) this.argument;
                ((Number) changedObject).getClass();
                MainDialogs.alarmRingingBanner(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                OnThisDayRepository.OnThisDayItem onThisDayItem = (OnThisDayRepository.OnThisDayItem) this.argument;
                ((Number) changedObject).intValue();
                OnThisDayScreenKt.EventCard(onThisDayItem, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
