/*
 * Keeps the full argument set of one CardContent call (the birthday record, three display flags,
 * the avatar style and constellation texts and the edit handler) so the card can be composed
 * again unchanged.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelralin.birthday.data.BirthdayRecord;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CardContentRestart implements Function2 {
    public final BirthdayRecord record;
    public final boolean isLunar;
    public final boolean isToday;
    public final boolean isWithinWeek;
    /**
     * avatarStyle and constellation are held as finished strings, so a later call shows the text
     * computed when this wrapper was built, not newly computed text.
     */
    public final String avatarStyle;
    public final String constellation;
    public final Function0 onEdit;
    public final int changed;

    public CardContentRestart(BirthdayRecord record, boolean isLunar, boolean isToday, boolean isWithinWeek, String avatarStyle, String constellation, Function0 onEdit, int changed) {
        this.record = record;
        this.isLunar = isLunar;
        this.isToday = isToday;
        this.isWithinWeek = isWithinWeek;
        this.avatarStyle = avatarStyle;
        this.constellation = constellation;
        this.onEdit = onEdit;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).getClass();
        // OR-ing in 1 forces the call to run; the flags passed to invoke are only null-checked.
        BirthdayScreens.CardContent(this.record, this.isLunar, this.isToday, this.isWithinWeek, this.avatarStyle, this.constellation, this.onEdit, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
