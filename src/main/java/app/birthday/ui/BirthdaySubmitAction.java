/*
 * Validates a year, month and day typed into three text states, then either reports an error or
 * passes a solar date to a callback. Each field is parsed to an Integer or null and checked in
 * order: year in 1900..2100, month in 1..12, day present. When the lunar flag is set, the date is
 * converted to solar and the result is range-checked again. Otherwise the day is checked against
 * the month's maximum. Every failure writes the same message into the error state, and success
 * invokes the callback with year, month and day.
 */
package app.birthday.ui;

import androidx.compose.runtime.MutableState;

import com.pelralin.birthday.calendar.BirthTime;
import com.pelralin.birthday.calendar.CalendarType;
import com.pelralin.birthday.calendar.LunarCalendar;
import com.pelralin.birthday.calendar.SolarCalendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class BirthdaySubmitAction implements Function0 {
    public final MutableState $errorState;
    public final String $errorMessage;
    public final MutableState $yearState;
    public final MutableState $monthState;
    public final MutableState $dayState;
    public final MutableState $isLunarState;
    public final Function3 $onValidDate;

    public BirthdaySubmitAction(String errorMessage, Function3 onValidDate, MutableState yearState, MutableState monthState, MutableState dayState, MutableState errorState, MutableState isLunarState) {
        this.$errorMessage = errorMessage;
        this.$onValidDate = onValidDate;
        this.$yearState = yearState;
        this.$monthState = monthState;
        this.$dayState = dayState;
        this.$errorState = errorState;
        this.$isLunarState = isLunarState;
    }

    @Override // Function0
    public final Object invoke() {
        // Blank or unparsable text gives null here, and the range checks below treat null as 0, so
        // "abc" for the year fails because 0 < 1900.
        Integer yearValue = StringsKt.toIntOrNull((String) this.$yearState.getValue());
        Integer monthValue = StringsKt.toIntOrNull((String) this.$monthState.getValue());
        Integer dayValue = StringsKt.toIntOrNull((String) this.$dayState.getValue());
        String errorMessage = this.$errorMessage;
        MutableState errorState = this.$errorState;
        // The upper bound is exclusive: 2100 passes and 2101 fails.
        if ((yearValue != null ? yearValue.intValue() : 0) < 1900 || (yearValue != null ? yearValue.intValue() : 0) >= 2101) {
            errorState.setValue(errorMessage);
        } else if ((monthValue != null ? monthValue.intValue() : 0) < 1 || (monthValue != null ? monthValue.intValue() : 0) >= 13) {
            errorState.setValue(errorMessage);
        } else if (dayValue == null) {
            errorState.setValue(errorMessage);
        } else if (((Boolean) this.$isLunarState.getValue()).booleanValue()) {
            BirthTime solar = null;
            // Any exception from building or converting the lunar date is swallowed, which leaves
            // solar null so the next check reports the error.
            try {
                BirthTime lunar = new BirthTime(CalendarType.LUNAR, yearValue.intValue(), monthValue.intValue(), dayValue.intValue(), false);
                LunarCalendar lunarCalendar = LunarCalendar.INSTANCE;
                solar = lunarCalendar.toSolar(lunar);
            } catch (Exception ignored) {
            }
            // Lunar days must be 1..30, so day 31 is rejected even when conversion succeeded.
            if ((dayValue != null ? dayValue.intValue() : 0) < 1 || (dayValue != null ? dayValue.intValue() : 0) >= 31 || solar == null) {
                errorState.setValue(errorMessage);
            } else if (solar.getYear() < 1900 || solar.getYear() >= 2101) {
                errorState.setValue(errorMessage);
            } else if (solar.getMonth() < 1 || solar.getMonth() >= 13) {
                errorState.setValue(errorMessage);
            } else if (solar.getDay() < 1 || solar.getDay() >= 32) {
                errorState.setValue(errorMessage);
            } else {
                // On the lunar path the callback always receives the converted solar values, never
                // the lunar input.
                this.$onValidDate.invoke(Integer.valueOf((int) solar.getYear()), Integer.valueOf((int) solar.getMonth()), Integer.valueOf((int) solar.getDay()));
            }
        } else {
            SolarCalendar solarCalendar = SolarCalendar.INSTANCE;
            // yearValue and monthValue are non-null here because the earlier checks rejected null
            // as 0.
            int maxDay = solarCalendar.getMaxDay(yearValue, monthValue);
            // Example: for 2023-02-29 the check fails if getMaxDay returns 28 for that month, and
            // a day of 0 or less always fails.
            if (1 <= (dayValue != null ? dayValue.intValue() : 0) && (dayValue != null ? dayValue.intValue() : 0) <= maxDay) {
                this.$onValidDate.invoke(yearValue, monthValue, dayValue);
            } else {
                errorState.setValue(errorMessage);
            }
        }
        return Unit.INSTANCE;
    }
}
