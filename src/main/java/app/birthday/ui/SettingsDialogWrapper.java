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

public final class SettingsDialogWrapper implements Function2 {

    public final Function0 onDismiss;

    public final Function2 onBackupToUri;

    public final Function2 onRestoreFromUri;

    public final Function1 onSetPassword;

    public final String avatarStyle;

    public final Function1 onSetAvatarStyle;

    public final String currentLanguage;

    public final Function1 onLanguageSelect;

    public final boolean showRestart;

    public final Function0 onRestart;

    public final boolean backupEnabled;

    public final Function0 onProRequired;

    public final int ringDuration;

    public final Function1 onRingDurationChange;

    /**
     * First change mask, which gets bit 0 set at call time.
     */
    public final int changed;
    /**
     * Second change mask, passed through updateChangedFlags as stored with no bit set.
     */
    public final int changed1;

    /**
     * The parameter order must match SettingsDialog's argument order. Several neighbours share
     * types (Function1, Function0, boolean, String), so a swap still compiles but wires
     * values to the wrong slots.
     */
    public SettingsDialogWrapper(Function0 onDismiss, Function2 onBackupToUri, Function2 onRestoreFromUri, Function1 onSetPassword, String avatarStyle, Function1 onSetAvatarStyle, String currentLanguage, Function1 onLanguageSelect, boolean showRestart, Function0 onRestart, boolean backupEnabled, Function0 onProRequired, int ringDuration, Function1 onRingDurationChange, int changed, int changed1) {
        this.onDismiss = onDismiss;
        this.onBackupToUri = onBackupToUri;
        this.onRestoreFromUri = onRestoreFromUri;
        this.onSetPassword = onSetPassword;
        this.avatarStyle = avatarStyle;
        this.onSetAvatarStyle = onSetAvatarStyle;
        this.currentLanguage = currentLanguage;
        this.onLanguageSelect = onLanguageSelect;
        this.showRestart = showRestart;
        this.onRestart = onRestart;
        this.backupEnabled = backupEnabled;
        this.onProRequired = onProRequired;
        this.ringDuration = ringDuration;
        this.onRingDurationChange = onRingDurationChange;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Only the first mask is OR-ed with 1, and the second is adjusted unchanged.
        // The composer goes after all fourteen values and before both masks.
        SettingsDialog.settingsDialog(this.onDismiss, this.onBackupToUri, this.onRestoreFromUri, this.onSetPassword, this.avatarStyle, this.onSetAvatarStyle, this.currentLanguage, this.onLanguageSelect, this.showRestart, this.onRestart, this.backupEnabled, this.onProRequired, this.ringDuration, this.onRingDurationChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
