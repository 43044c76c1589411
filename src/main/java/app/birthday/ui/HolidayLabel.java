/*
 * Serves two composable roles chosen by the constructor. The first constructor draws a year label,
 * shown bold when a shared state matches `selectedYear`; the year equal to `currentYear` uses a
 * string resource instead of its digits. The second constructor re-runs `OnThisDayScreen` with
 * stored arguments during recomposition. The fields are reused between the roles, so their meaning
 * depends on `variant`.
 */
package app.birthday.ui;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.font.FontWeight;

import com.pelralin.birthday.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class HolidayLabel implements Function2 {
    // 0: year label in the holiday list, otherwise: recomposition of the on-this-day screen.
    public final int variant;
    public final int year;
    public final int currentYear;
    /**
     * In variant 0 this is the year to show in bold. In variant 1 it instead holds the changed
     * flags passed back to `OnThisDayScreen`.
     */
    public final int selectedYear;
    /**
     * The field is typed `Object` because it holds a `MutableState` in variant 0 and an
     * `Function0` in variant 1.
     */
    public final Object yearState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // This cast holds only for instances built with the first constructor.
                State state = (MutableState) this.yearState;
                Composer composer = (Composer) obj;
                if (composer.shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Number) obj2).intValue() & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-954020010, ((Number) obj2).intValue(), -1, "com.pelralin.birthday.ui.HolidayListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HolidayListScreen.kt:86)");
                    }
                    int year = this.year;
                    String string;
                    // When `year` equals `currentYear`, the text comes from a string resource. Any
                    // other value is shown as its plain digits through `String.valueOf`.
                    if (year == this.currentYear) {
                        string = ComposeUtils.stringResourceInGroup(composer, -1985192906, R.string.s226_今年, composer, 0);
                    } else {
                        // This empty replace group gives the digits branch a group of its own,
                        // matching the resource branch, so both branches keep the same composition
                        // structure.
                        composer.startReplaceGroup(-1985191715);
                        composer.endReplaceGroup();
                        string = String.valueOf(year);
                    }
                    // Reading `state.getValue()` during composition subscribes this scope to the
                    // state, so the weight updates whenever the state changes. For example, a
                    // state value of 5 with `selectedYear` 5 gives bold; a value of 4 gives
                    // normal.
                    TextKt.Text__4IGK_g(string, null, 0L, 0L, null, (((Number) state.getValue()).intValue() == this.selectedYear ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal()), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelMedium(), composer, 0, 0, 65502);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                Function0 actionCallback = (Function0) this.yearState;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Variant 1 treats `selectedYear` as the caller's changed flags.
                int changedFlags = this.selectedYear;
                // The argument order is `year`, the callback, the composer, `currentYear`, and
                // then the flags. Setting the lowest flag bit before `updateChangedFlags` follows
                // Compose's pattern for restarting a scope.
                OnThisDayScreenKt.OnThisDayScreen(this.year, actionCallback, composer, this.currentYear, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets variant 0 and stores a `MutableState`.
     */
    public HolidayLabel(int year, int currentYear, int selectedYear, MutableState yearState) {
        this.variant = 0;
        this.year = year;
        this.currentYear = currentYear;
        this.selectedYear = selectedYear;
        this.yearState = yearState;
    }

    /**
     * Sets variant 1. Overload resolution picks this constructor because its third parameter is an
     * `Function0`.
     */
    public HolidayLabel(int year, int currentYear, Function0 yearState, int selectedYear) {
        this.variant = 1;
        this.year = year;
        this.currentYear = currentYear;
        this.yearState = yearState;
        this.selectedYear = selectedYear;
    }
}
