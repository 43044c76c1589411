/*
 * Emits one small slot body per kind value, either a Button, a TextButton, an IconButton or a
 * TopAppBar, always wired to the same stored click callback. invoke treats its first argument as
 * the Composer and its second as the Integer changed flags. Every branch asks the composer whether
 * it must run, wraps the emission in guarded trace start and end calls, or else skips to the end
 * of its group. Kinds 8 and 10 build a nested instance of kind 9 or 11 for the app bar's
 * navigation icon, so each of those pairs shares one callback.
 */
package app.birthday.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composable slot body shared by several screens and dialogs; {@code kind} selects
 * which button or top bar is emitted, all wired to the same click callback.
 */
public final class ComposeSlotLambda implements Function2 {

    /**
     * Picks the branch in invoke; 0 through 20 each have their own case and any other value,
     * negatives included, falls to the default IconButton branch.
     */
    public final int kind;
    /**
     * Passed as the click handler of every composable this instance emits, and copied into the
     * nested instance that kinds 8 and 10 create, so one callback serves both a top bar's slot and
     * its icon button.
     */
    public final Function0 onClick;

    /**
     * Only stores its arguments; nothing checks kind or onClick here, so an unknown kind surfaces
     * later as the default branch.
     */
    public ComposeSlotLambda(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Each case repeats one pattern: cast the arguments, run or skip, return
        // Unit.INSTANCE. The cases differ only in trace key, trace label, the composable
        // called and the content lambda passed.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o1;
                // Unboxing throws NullPointerException for a null second argument and
                // ClassCastException for a non-Integer one, before anything is emitted.
                int intValue = (Integer) o2;
                // shouldExecute gets true unless the low two bits equal 2, plus the lowest bit on
                // its own; a value of 6 gives (false, 0) and a value of 5 gives (true, 1). When it
                // returns false the else branch skips the group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Start and end are each guarded by their own isTraceInProgress check around
                    // the emission; the integer key and label only tag the trace event and do not
                    // change what is drawn.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(804243224, intValue, -1, "com.example.birthday.ui.RecordLimitDialog.<anonymous> (BirthdayApp.kt:1146)");
                    }
                    // The button's text comes from a shared static composable lambda, so across
                    // instances only the click behaviour varies, not the label.
                    ComposableLambda lambda = AppIcons.recordLimitConfirmText;
                    // The click callback goes first and the content lambda tenth, after nulls and
                    // false for the optional parameters; the two trailing integers are the
                    // constants every Button and TextButton call in this class passes.
                    ButtonKt.Button(onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Reached when shouldExecute returns false; no new content is emitted for this
                    // group.
                    composer.skipToGroupEnd();
                }
                // Every branch returns the same Unit.INSTANCE whether it emitted or skipped,
                // so callers cannot tell which path ran.
                return Unit.INSTANCE;
            }
            // Dismiss counterpart of case 0: same callback, but a TextButton with its own text
            // lambda.
            case 1: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(374584918, intValue, -1, "com.example.birthday.ui.RecordLimitDialog.<anonymous> (BirthdayApp.kt:1151)");
                    }
                    ComposableLambda lambda = AppIcons.recordLimitDismissText;
                    // TextButton uses the same argument layout as Button, so the content lambda
                    // and the trailing constants sit in the same positions as in case 0.
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 2 and 3 repeat the shape of 0 and 1 for the purchase dialog: a filled Button
            // to confirm, then a TextButton to dismiss.
            case 2: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(407653884, intValue, -1, "com.example.birthday.ui.ProPurchaseDialog.<anonymous> (BirthdayApp.kt:1115)");
                    }
                    ComposableLambda lambda = AppIcons.proPurchaseConfirmText;
                    ButtonKt.Button(onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Uses TextButton, so this dismiss action is drawn with less emphasis than case 2's
            // filled Button.
            case 3: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-22004422, intValue, -1, "com.example.birthday.ui.ProPurchaseDialog.<anonymous> (BirthdayApp.kt:1120)");
                    }
                    ComposableLambda lambda = AppIcons.proPurchaseDismissText;
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // First IconButton case; IconButton takes fewer parameters, so the content lambda is
            // the sixth argument and the trailing constants differ from the button cases.
            case 4: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-902883045, intValue, -1, "com.example.birthday.ui.CalendarScreen.<anonymous>.<anonymous> (CalendarScreen.kt:138)");
                    }
                    ComposableLambda lambda = DialogComposables.lambda2;
                    // Every IconButton call in this class passes the same two trailing constants,
                    // 196608 and 30, unlike the Button calls' pair.
                    IconButtonKt.IconButton(onClick, null, false, null, null, lambda, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // A single TextButton whose text comes from
            // DialogComposables.lambda8, laid out like case 1.
            case 5: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-180047544, intValue, -1, "com.example.birthday.ui.DatePickerDialog.<anonymous> (CalendarScreen.kt:429)");
                    }
                    ComposableLambda lambda = DialogComposables.lambda8;
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same as case 5 except for the text lambda, here
            // DialogComposables.lambda5.
            case 6: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-180932028, intValue, -1, "com.example.birthday.ui.RegionPickerDialog.<anonymous> (CalendarScreen.kt:299)");
                    }
                    ComposableLambda lambda = DialogComposables.lambda5;
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // IconButton shaped like case 4, differing only in the icon lambda taken from
            // MiscComposables.
            case 7: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1340296611, intValue, -1, "com.example.birthday.ui.DetailScreen.<anonymous>.<anonymous> (DetailScreen.kt:57)");
                    }
                    ComposableLambda lambda = MiscComposables.backIcon;
                    IconButtonKt.IconButton(onClick, null, false, null, null, lambda, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Builds a TopAppBar whose title is a static lambda and whose navigation slot wraps a
            // new kind 9 instance carrying this instance's callback.
            case 8: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1683312806, intValue, -1, "com.example.birthday.ui.EncyclopediaScreen.<anonymous> (EncyclopediaScreen.kt:51)");
                    }
                    // The nested lambda is remembered in this composer under key -1700955668, the
                    // same key case 9 reports to its trace; the other top bar arguments are nulls,
                    // 0.0f and the trailing constants 390 and 250.
                    AppBarKt.TopAppBar_GHTll3U(EncyclopediaLabels.titleText, null, ComposableLambdaKt.rememberComposableLambda(-1700955668, true, new ComposeSlotLambda(9, onClick), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Runs as the navigation icon slot that case 8 builds, emitting an IconButton with
            // EncyclopediaLabels.backIcon and the shared callback.
            case 9: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1700955668, intValue, -1, "com.example.birthday.ui.EncyclopediaScreen.<anonymous>.<anonymous> (EncyclopediaScreen.kt:54)");
                    }
                    ComposableLambda lambda = EncyclopediaLabels.backIcon;
                    IconButtonKt.IconButton(onClick, null, false, null, null, lambda, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same structure as case 8 for the holiday list: a TopAppBar with a static title and a
            // navigation slot wrapping a kind 11 instance.
            case 10: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(123765022, intValue, -1, "com.example.birthday.ui.HolidayListScreen.<anonymous> (HolidayListScreen.kt:59)");
                    }
                    // Remembered under key -1683383656, matching the trace key of case 11, with
                    // the same callback passed down to the nested instance.
                    AppBarKt.TopAppBar_GHTll3U(HolidayListLabels.titleText, null, ComposableLambdaKt.rememberComposableLambda(-1683383656, true, new ComposeSlotLambda(11, onClick), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Navigation icon for case 10's top bar; it mirrors case 9 but takes its icon from
            // HolidayListLabels.
            case 11: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1683383656, intValue, -1, "com.example.birthday.ui.HolidayListScreen.<anonymous>.<anonymous> (HolidayListScreen.kt:62)");
                    }
                    ComposableLambda lambda = HolidayListLabels.backIcon;
                    IconButtonKt.IconButton(onClick, null, false, null, null, lambda, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 12 to 19 are confirm and dismiss TextButtons for four dialogs, each taking its
            // text from ComposeLambdas; the pairs are not in numeric order, since 12 goes with 15
            // while 13 and 14 form their own pair.
            case 12: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-714760286, intValue, -1, "com.example.birthday.ui.ExactAlarmDialog.<anonymous> (MainActivity.kt:335)");
                    }
                    // Confirm text for the exact alarm pair; its dismiss text is used by case 15.
                    ComposableLambda lambda = ComposeLambdas.exactAlarmConfirmText;
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Confirm button of the battery optimization pair whose dismiss is case 14.
            case 13: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-781948218, intValue, -1, "com.example.birthday.ui.BatteryOptimizationDialog.<anonymous> (MainActivity.kt:305)");
                    }
                    ComposableLambda lambda = ComposeLambdas.batteryConfirmText;
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Dismiss side of the battery optimization pair; it is also a TextButton, so both
            // choices carry the same emphasis.
            case 14: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1488544824, intValue, -1, "com.example.birthday.ui.BatteryOptimizationDialog.<anonymous> (MainActivity.kt:308)");
                    }
                    ComposableLambda lambda = ComposeLambdas.batteryDismissText;
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Dismiss counterpart of case 12, numbered after the battery optimization pair.
            case 15: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1047403424, intValue, -1, "com.example.birthday.ui.ExactAlarmDialog.<anonymous> (MainActivity.kt:338)");
                    }
                    ComposableLambda lambda = ComposeLambdas.exactAlarmDismissText;
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Notification permission pair: 16 confirms and 17 dismisses, both as TextButtons with
            // the shared callback.
            case 16: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2008748292, intValue, -1, "com.example.birthday.ui.NotifyPermissionDialog.<anonymous> (MainActivity.kt:360)");
                    }
                    ComposableLambda lambda = ComposeLambdas.notificationConfirmText;
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Dismiss side of the notification permission pair, reading
            // ComposeLambdas.notificationDismissText.
            case 17: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(235810106, intValue, -1, "com.example.birthday.ui.NotifyPermissionDialog.<anonymous> (MainActivity.kt:363)");
                    }
                    ComposableLambda lambda = ComposeLambdas.notificationDismissText;
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 18 and 19 form the fsi permission pair, confirm first and dismiss second.
            case 18: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1116918677, intValue, -1, "com.example.birthday.ui.FsiPermissionDialog.<anonymous> (MainActivity.kt:385)");
                    }
                    ComposableLambda lambda = ComposeLambdas.fullScreenConfirmText;
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Last TextButton case; like the other dismiss cases it reuses whatever callback the
            // instance was built with.
            case 19: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-165253609, intValue, -1, "com.example.birthday.ui.FsiPermissionDialog.<anonymous> (MainActivity.kt:388)");
                    }
                    ComposableLambda lambda = ComposeLambdas.fullScreenDismissText;
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Last explicit case: an IconButton whose content is
            // BackArrowIcon.contentLambda.
            case 20: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(93386558, intValue, -1, "com.example.birthday.ui.OnThisDayScreen.<anonymous>.<anonymous> (OnThisDayScreen.kt:48)");
                    }
                    ComposableLambda lambda = BackArrowIcon.contentLambda;
                    IconButtonKt.IconButton(onClick, null, false, null, null, lambda, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Catches 21 and every value outside 0..20, emitting an IconButton with
            // BackArrowIcon.contentLambda (the back arrow), so an unexpected kind still renders a
            // button with this callback instead of failing.
            default: {
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(787779053, intValue, -1, "com.example.birthday.ui.components.FullScreenPage.<anonymous>.<anonymous> (FullScreenPage.kt:58)");
                    }
                    ComposableLambda lambda = BackArrowIcon.contentLambda;
                    // Same IconButton argument layout as cases 4, 7, 9, 11 and 20; only the icon
                    // lambda differs.
                    IconButtonKt.IconButton(onClick, null, false, null, null, lambda, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
