/*
 * Keeps the full argument set of one CardContent call (the birthday record, three display flags,
 * the preformatted date and countdown texts and the click handler) so the card can be composed
 * again unchanged.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelralin.birthday.data.BirthdayRecord;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BirthdayItemWrapper implements Function2 {
    public final BirthdayRecord record;
    public final boolean highlighted;
    public final boolean compact;
    public final boolean showDetails;
    /**
     * dateText and countdownText are held as finished strings, so a later call shows the text
     * computed when this wrapper was built, not newly computed text.
     */
    public final String dateText;
    public final String countdownText;
    public final Function0 onClick;
    public final int changed;

    public BirthdayItemWrapper(BirthdayRecord record, boolean highlighted, boolean compact, boolean showDetails, String dateText, String countdownText, Function0 onClick, int changed) {
        this.record = record;
        this.highlighted = highlighted;
        this.compact = compact;
        this.showDetails = showDetails;
        this.dateText = dateText;
        this.countdownText = countdownText;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).getClass();
        // OR-ing in 1 forces the call to run; the flags passed to invoke are only null-checked.
        BirthdayScreens.CardContent(this.record, this.highlighted, this.compact, this.showDetails, this.dateText, this.countdownText, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
