/*
 * Re-invokable composable body that redraws SettingsDialog with fourteen captured arguments and
 * two change masks. It has no logic of its own beyond forwarding the fields in constructor order.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeFullParamsCall implements Function2 {

    public final Function0 leadingIcon;

    public final Function2 section;

    public final Function2 extra;

    public final Function1 footer;

    public final String icon;

    public final Function1 initialValue;

    public final String ongoingActivity;

    public final Function1 contentDescription;

    public final boolean categories;

    public final Function0 showListHeader;

    public final boolean item;

    public final Function0 label;

    public final int birthdays;

    public final Function1 hasStringIcons;

    /**
     * First change mask, which gets bit 0 set at call time.
     */
    public final int $changed;
    /**
     * Second change mask, passed through updateChangedFlags as stored with no bit set.
     */
    public final int $changed1;

    /**
     * The parameter order must match SettingsDialog's argument order. Several neighbours share
     * types (Function1, Function0, boolean, String), so a swap still compiles but wires
     * values to the wrong slots.
     */
    public ComposeFullParamsCall(Function0 leadingIcon, Function2 section, Function2 extra, Function1 footer, String icon, Function1 initialValue, String ongoingActivity, Function1 contentDescription, boolean categories, Function0 showListHeader, boolean item, Function0 label, int birthdays, Function1 hasStringIcons, int changed, int changed1) {
        this.leadingIcon = leadingIcon;
        this.section = section;
        this.extra = extra;
        this.footer = footer;
        this.icon = icon;
        this.initialValue = initialValue;
        this.ongoingActivity = ongoingActivity;
        this.contentDescription = contentDescription;
        this.categories = categories;
        this.showListHeader = showListHeader;
        this.item = item;
        this.label = label;
        this.birthdays = birthdays;
        this.hasStringIcons = hasStringIcons;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // Only the first mask is OR-ed with 1, and the second is adjusted unchanged.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        // The composer goes after all fourteen values and before both masks.
        SettingsDialog.settingsDialog(this.leadingIcon, this.section, this.extra, this.footer, this.icon, this.initialValue, this.ongoingActivity, this.contentDescription, this.categories, this.showListHeader, this.item, this.label, this.birthdays, this.hasStringIcons, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
