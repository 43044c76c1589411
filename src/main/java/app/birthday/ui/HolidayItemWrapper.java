/*
 * Calls HolidayItem again for one RegionHolidays.Holiday with its highlighted and showDate flags
 * and the stored change flags.
 */
package app.birthday.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelralin.birthday.calendar.RegionHolidays;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class HolidayItemWrapper implements Function2 {
    public final RegionHolidays.Holiday holiday;
    public final boolean highlighted;
    public final boolean showDate;
    public final int changed;

    public HolidayItemWrapper(RegionHolidays.Holiday holiday, boolean highlighted, boolean showDate, int changed) {
        this.holiday = holiday;
        this.highlighted = highlighted;
        this.showDate = showDate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The flags passed to invoke are unboxed and dropped; the stored flags with 1 OR-ed in are
        // what reach HolidayItem, which forces it to run.
        HolidayScreens.HolidayItem(this.holiday, this.highlighted, this.showDate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
