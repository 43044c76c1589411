/*
 * Shared composable lambda that renders one small piece of UI chosen by variant, reading its
 * single captured object as a type that depends on that variant. Variants 0 to 4 render a delete
 * confirmation, a snackbar host, a birthday mode label, a solar term season and a region label.
 * Any other variant forwards to z.a without a composer. Each composable branch has the same shape:
 * decide whether to run, wrap the body in optional trace events, or else skip to the end of the
 * group.
 */
package app.birthday.ui;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import com.pelralin.birthday.R;
import com.pelralin.birthday.calendar.BirthdayMode;
import com.pelralin.birthday.data.BirthdayRecord;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeContentSwitch implements Function2 {
    public final int variant;
    /**
     * Holds a BirthdayRecord, SnackbarHostState, BirthdayMode, SolarTermInfo, RegionOption or w_2
     * depending on variant, and a mismatch fails with ClassCastException at the cast.
     */
    public final Object $delete;

    public ComposeContentSwitch(Object target, int variant) {
        this.variant = variant;
        this.$delete = target;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                BirthdayRecord birthdayRecord = (BirthdayRecord) this.$delete;
                // The body runs when the low two bits of the mask are not 2 or the composer cannot
                // skip, and bit 0 is passed as the force flag. Example: a mask of 2 with nothing
                // forced skips and keeps the previously emitted text.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Tracing is started and ended only when a trace is in progress, so each start
                    // has a matching end.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1579374192, intValue, -1, "com.sampledev.birthday.ui.BirthdayCard.<anonymous> (BirthdayApp.kt:810)");
                    }
                    // The record's name is the single format argument of the string resource.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s041_确认要删除的, new Object[]{birthdayRecord.getName()}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                SnackbarHostState hostState = (SnackbarHostState) this.$delete;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1542472143, intValue2, -1, "com.sampledev.birthday.ui.BirthdayApp.<anonymous> (BirthdayApp.kt:228)");
                    }
                    SnackbarHostKt.SnackbarHost(hostState, null, null, composer2, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                BirthdayMode item = (BirthdayMode) this.$delete;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-12831145, intValue3, -1, "com.sampledev.birthday.ui.EditRecordDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditRecordDialog.kt:241)");
                    }
                    // Replace-group key and label resource for each mode
                    int groupKey;
                    int labelRes;
                    // Each mode has its own replace-group key, so changing the mode replaces the
                    // label's group instead of reusing it.
                    switch (item) {
                        case AUTO:
                            groupKey = 554173591;
                            labelRes = R.string.s177_自动;
                            break;
                        case LUNAR:
                            groupKey = 554176119;
                            labelRes = R.string.s092_农历;
                            break;
                        case SOLAR:
                            groupKey = 554178647;
                            labelRes = R.string.s091_公历;
                            break;
                        case BOTH:
                            groupKey = 554181144;
                            labelRes = R.string.s178_双提醒;
                            break;
                        // An unknown mode still opens and closes a replace group before throwing,
                        // which keeps group starts and ends paired.
                        default:
                            composer3.startReplaceGroup(554172114);
                            composer3.endReplaceGroup();
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // stringResourceInGroup receives the group key and resource chosen above.
                    TextKt.Text__4IGK_g(ComposeUtils.stringResourceInGroup(composer3, groupKey, labelRes, composer3, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p1;
                int intValue4 = ((Integer) p2).intValue();
                SolarTermInfo solarTermInfo = (SolarTermInfo) this.$delete;
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1084292962, intValue4, -1, "com.sampledev.birthday.ui.SolarTermTab.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EncyclopediaScreen.kt:273)");
                    }
                    // The season text is drawn at 12 sp, while the other Text calls keep the
                    // default size.
                    TextKt.Text__4IGK_g(solarTermInfo.season, null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 3072, 0, 131062);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p1;
                int intValue5 = ((Integer) p2).intValue();
                RegionOption regionOption = (RegionOption) this.$delete;
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1982442925, intValue5, -1, "com.sampledev.birthday.ui.HolidayListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HolidayListScreen.kt:107)");
                    }
                    // The region label is drawn with all other Text parameters at their defaults.
                    TextKt.Text__4IGK_g(regionOption.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // This path checks no mask and uses no composer: p1 and p2 are cast to Integer and
                // CoroutineContext.Element, and the result of z.a is returned as is.
                return kotlinx.coroutines.flow.internal.z.a((kotlinx.coroutines.flow.internal.w_2) this.$delete, (Integer) p1, (CoroutineContext.Element) p2);
        }
    }
}
