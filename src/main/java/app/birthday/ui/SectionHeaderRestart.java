/*
 * Calls BirthdayScreens.SectionHeader again with a stored title, count, selected and expanded
 * state, so the header can be composed again with the same inputs.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SectionHeaderRestart implements Function2 {
    public final String title;
    public final int count;
    public final boolean selected;
    public final boolean expanded;
    public final int changed;
    public final int defaults;

    public SectionHeaderRestart(String title, int count, boolean selected, boolean expanded, int changed, int defaults) {
        this.title = title;
        this.count = count;
        this.selected = selected;
        this.expanded = expanded;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).getClass();
        // Only changed goes through updateChangedFlags with 1 OR-ed in; defaults is passed on
        // unchanged, so every later call gets the same value it had at construction.
        BirthdayScreens.SectionHeader(this.title, this.count, this.selected, this.expanded, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
