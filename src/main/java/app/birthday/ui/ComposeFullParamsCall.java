/*
 * Re-invokable composable body that redraws SettingsDialog with fourteen captured arguments and
 * two change masks. It has no logic of its own beyond forwarding the fields in constructor order.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import core.UnitValue;
import functions.ActionCallback;
import functions.ComposeFunction2;
import functions.ValueCallback;

public final class ComposeFullParamsCall implements ComposeFunction2 {

    public final ActionCallback leadingIcon;

    public final ComposeFunction2 section;

    public final ComposeFunction2 extra;

    public final ValueCallback footer;

    public final String icon;

    public final ValueCallback initialValue;

    public final String ongoingActivity;

    public final ValueCallback contentDescription;

    public final boolean categories;

    public final ActionCallback showListHeader;

    public final boolean item;

    public final ActionCallback label;

    public final int birthdays;

    public final ValueCallback hasStringIcons;

    /**
     * First change mask, which gets bit 0 set at call time.
     */
    public final int $changed;
    /**
     * Second change mask, passed through updateChangedFlags as stored with no bit set.
     */
    public final int $changed1;

    /**
     * The parameter order must match settingsDialog's argument order. Several neighbours share
     * types (ValueCallback, ActionCallback, boolean, String), so a swap still compiles but wires
     * values to the wrong slots.
     */
    public ComposeFullParamsCall(ActionCallback leadingIcon, ComposeFunction2 section, ComposeFunction2 extra, ValueCallback footer, String icon, ValueCallback initialValue, String ongoingActivity, ValueCallback contentDescription, boolean categories, ActionCallback showListHeader, boolean item, ActionCallback label, int birthdays, ValueCallback hasStringIcons, int changed, int changed1) {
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

    @Override // functions.ComposeFunction2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // Only the first mask is OR-ed with 1, and the second is adjusted unchanged.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        // The composer goes after all fourteen values and before both masks.
        SettingsDialog.settingsDialog(this.leadingIcon, this.section, this.extra, this.footer, this.icon, this.initialValue, this.ongoingActivity, this.contentDescription, this.categories, this.showListHeader, this.item, this.label, this.birthdays, this.hasStringIcons, composer, updateChangedFlags, updateChangedFlags2);
        return UnitValue.INSTANCE;
    }
}
