/*
 * Holds the bodies of many small composable lambdas behind one Function2, and the int given to the
 * constructor picks which body invoke runs. Each body takes the current Composer and a boxed
 * changed-flags int and asks the composer whether it must run. If it must, the body emits one
 * Material 3 Text or Icon built from a string resource, wrapped in optional trace events;
 * otherwise it skips its group. Going by their trace labels, indices 0 to 10 belong to the
 * calendar screen, 11 to 13 to the detail screen, 14 to 21 to the edit-record dialog, 22 to 24 to
 * the encyclopedia screen and 25 to 28 to the holiday list, and every other index belongs to the
 * main activity. The only state is the fixed index, so one instance can be invoked on every
 * recomposition, but always from inside a composition with a live Composer.
 */
package app.birthday.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.ChevronLeftKt;
import androidx.compose.material.icons.filled.ChevronRightKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.PublicKt;
import androidx.compose.material.icons.filled.TodayKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.pelralin.birthday.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable lambda bodies of several screens, selected by index. */
public final class ScreenLabelContent implements Function2 {
  /**
   * Set once in the constructor and read on every invoke. Because the switch routes anything it
   * does not list to default, a value outside 0 to 28 never fails; it just renders the
   * main-activity text.
   */
  public final int lambdaIndex;

  /**
   * Accepts any int without checking it. The choice of body happens only later, in invoke, so a
   * wrong index passed here shows up on screen as the wrong label rather than as an exception.
   */
  public ScreenLabelContent(int lambdaIndex) {
    this.lambdaIndex = lambdaIndex;
  }

  /**
   * The first argument must be the Composer and the second the boxed changed flags, matching the
   * shape the Compose runtime uses when it calls a composable lambda of this kind. A first
   * argument of another type throws ClassCastException, and a null second argument throws
   * NullPointerException when it is unboxed to int. Every path returns Unit.INSTANCE.
   */
  @Override
  public final Object invoke(Object passedService, Object passedPayload) {
    // Every case block ends in a return, so nothing falls through. Reordering the cases is
    // harmless, but changing a case's number changes which body an instance built with that number
    // gets.
    switch (this.lambdaIndex) {
      case 0: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        // Only the low two bits of the flags decide here. For flag 2, 2 & 3 is 2, so the first
        // argument is false and 2 & 1 is 0, which lets the composer skip. For flag 0 or 1 the
        // first argument is true and the body runs. Every other case repeats this test unchanged.
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          // Start and end are each guarded by the same check, so when no trace is running neither
          // call happens and building the key and label costs nothing.
          if (ComposerKt.isTraceInProgress()) {
            // The int key and the label only name this lambda in a trace recording; they are
            // passed through and have no effect on what is drawn.
            ComposerKt.traceEventStart(-1040248640, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$CalendarScreenKt.lambda$-1040248640.<anonymous> (CalendarScreen.kt:278)");
          }
          // The text comes from the string resource read through the composer, so it follows the
          // current locale and configuration. Only the text itself is supplied; every other Text
          // argument is passed as null or zero.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s088_选择地区节日, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          // When skipping is allowed, this keeps whatever an earlier run emitted and moves to the
          // end of the group. The composer's group structure then stays balanced without looking
          // up the resource again.
          composer.skipToGroupEnd();
        }
        // The lambda is used only for what it emits into the composition, so Unit.INSTANCE is the
        // whole result.
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(495112582, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$CalendarScreenKt.lambda$495112582.<anonymous> (CalendarScreen.kt:323)");
          }
          // Same shape as case 0; cases 0 to 5 differ only in the trace key and the string
          // resource id.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s090_跳转到日期, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 2: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(657682616, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$CalendarScreenKt.lambda$657682616.<anonymous> (CalendarScreen.kt:334)");
          }
          // R.string.s091_公历 is also used by case 15, so editing that one resource changes the
          // label both here and in the edit-record dialog.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s091_公历, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 3: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(931966753, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$CalendarScreenKt.lambda$931966753.<anonymous> (CalendarScreen.kt:340)");
          }
          // Shares R.string.s092_农历 with case 16, with the same effect on both screens if the
          // resource changes.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s092_农历, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 4: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2017250581, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$CalendarScreenKt.lambda$2017250581.<anonymous> (CalendarScreen.kt:357)");
          }
          // Shares R.string.s095_年 with case 17.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s095_年, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 5: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2024976026, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$CalendarScreenKt.lambda$2024976026.<anonymous> (CalendarScreen.kt:368)");
          }
          // This uses R.string.s096_月, while case 18 uses the separate resource R.string.s175_月,
          // so editing one of them leaves the other label unchanged.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s096_月, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 6: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(271228698, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$CalendarScreenKt.lambda$271228698.<anonymous> (CalendarScreen.kt:444)");
          }
          // Emits an Icon instead of Text. The vector is ChevronLeft from the default Material
          // icon set, and the string resource becomes its content description, which accessibility
          // services read and which is not shown on screen.
          IconKt.Icon_ww6aTOc(ChevronLeftKt.getChevronLeft(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.s102_上个月, composer, 0), null, 0L, composer, 0, 12);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 7: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1048948113, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$CalendarScreenKt.lambda$1048948113.<anonymous> (CalendarScreen.kt:455)");
          }
          // Mirror of case 6, with the ChevronRight vector and its own description resource.
          IconKt.Icon_ww6aTOc(ChevronRightKt.getChevronRight(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.s104_下个月, composer, 0), null, 0L, composer, 0, 12);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 8: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(482698782, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$CalendarScreenKt.lambda$482698782.<anonymous> (CalendarScreen.kt:139)");
          }
          // Apart from the trace key, this is identical to cases 12, 23 and 26. Each screen keeps
          // its own index, so changing the icon or description in one branch leaves the other back
          // arrows as they are.
          IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.s149_返回, composer, 0), null, 0L, composer, 0, 12);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 9: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1295682961, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$CalendarScreenKt.lambda$-1295682961.<anonymous> (CalendarScreen.kt:150)");
          }
          // R.string.s231_今天 serves as the icon description here and as visible badge text in
          // todayBadge, so that one resource controls both.
          IconKt.Icon_ww6aTOc(TodayKt.getToday(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.s231_今天, composer, 0), null, 0L, composer, 0, 12);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 10: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-293398810, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$CalendarScreenKt.lambda$-293398810.<anonymous> (CalendarScreen.kt:153)");
          }
          // The Public icon's description uses R.string.s087_地区节日. Case 0 shows visible text from
          // the different resource R.string.s088_选择地区节日.
          IconKt.Icon_ww6aTOc(PublicKt.getPublic(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.s087_地区节日, composer, 0), null, 0L, composer, 0, 12);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 11: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2051750107, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$DetailScreenKt.lambda$2051750107.<anonymous> (DetailScreen.kt:55)");
          }
          // First of the detail-screen bodies; it is plain Text built the same way as case 0.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s148_记录详情, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 12: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(478470714, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$DetailScreenKt.lambda$478470714.<anonymous> (DetailScreen.kt:58)");
          }
          // Detail-screen back arrow; it draws the same icon and description as cases 8, 23 and
          // 26.
          IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.s149_返回, composer, 0), null, 0L, composer, 0, 12);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 13: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(589635977, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$DetailScreenKt.lambda$589635977.<anonymous> (DetailScreen.kt:63)");
          }
          // Uses the Edit vector with R.string.s150_编辑 as its description. Like the other icon
          // cases, it passes no modifier and no tint.
          IconKt.Icon_ww6aTOc(EditKt.getEdit(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.s150_编辑, composer, 0), null, 0L, composer, 0, 12);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 14: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-822927322, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$EditRecordDialogKt.lambda$-822927322.<anonymous> (EditRecordDialog.kt:160)");
          }
          // Start of the edit-record dialog bodies (cases 14 to 21), all plain Text with no
          // styling arguments.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s151_姓名称呼, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 15: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(310873353, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$EditRecordDialogKt.lambda$310873353.<anonymous> (EditRecordDialog.kt:173)");
          }
          // Same resource as case 2 but under a separate index, so the two screens can diverge by
          // editing just one branch.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s091_公历, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 16: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1594509106, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$EditRecordDialogKt.lambda$1594509106.<anonymous> (EditRecordDialog.kt:178)");
          }
          // Same resource as case 3.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s092_农历, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 17: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1950410545, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$EditRecordDialogKt.lambda$-1950410545.<anonymous> (EditRecordDialog.kt:197)");
          }
          // Same resource as case 4.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s095_年, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 18: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1452086582, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$EditRecordDialogKt.lambda$-1452086582.<anonymous> (EditRecordDialog.kt:206)");
          }
          // R.string.s175_月 is the dialog's own month resource, distinct from the s096 resource
          // used in case 5.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s175_月, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 19: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-645528461, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$EditRecordDialogKt.lambda$-645528461.<anonymous> (EditRecordDialog.kt:214)");
          }
          // R.string.s105_日 is used only here among these bodies.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s105_日, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 20: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2098204692, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$EditRecordDialogKt.lambda$2098204692.<anonymous> (EditRecordDialog.kt:291)");
          }
          // The hour label uses R.string.s021_时; it sits in the dialog next to case 21.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s021_时, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 21: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(647412541, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$EditRecordDialogKt.lambda$647412541.<anonymous> (EditRecordDialog.kt:298)");
          }
          // Uses R.string.s022_分, the resource paired with case 20.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s022_分, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 22: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1926629738, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$EncyclopediaScreenKt.lambda$1926629738.<anonymous> (EncyclopediaScreen.kt:52)");
          }
          // Unlike the plain Text cases, this passes FontWeight bold. The integer arguments after
          // the composer therefore also differ from the plain cases, 196608 and 131038 instead of
          // 0 and 131070. Anyone copying or changing this call must keep those numbers together
          // with the arguments they match.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s180_趣味百科, composer, 0), null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 23: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1343563593, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$EncyclopediaScreenKt.lambda$1343563593.<anonymous> (EncyclopediaScreen.kt:55)");
          }
          // Encyclopedia back arrow; the same icon and description as cases 8, 12 and 26.
          IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.s149_返回, composer, 0), null, 0L, composer, 0, 12);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 24: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(152650915, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$EncyclopediaScreenKt.lambda$152650915.<anonymous> (EncyclopediaScreen.kt:278)");
          }
          // Sets the font size to 12 sp through TextUnitKt.getSp. As in case 22, the integer
          // arguments after the composer (3072 and 131062) differ from the plain cases and belong
          // with this argument list.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s217_今日, composer, 0), null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 25: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(717249754, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$HolidayListScreenKt.lambda$717249754.<anonymous> (HolidayListScreen.kt:60)");
          }
          // Start of the holiday-list bodies; this one is plain Text.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s225_节日列表, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 26: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1069517787, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$HolidayListScreenKt.lambda$1069517787.<anonymous> (HolidayListScreen.kt:63)");
          }
          // Holiday-list back arrow, identical in output to the other back-arrow cases.
          IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.s149_返回, composer, 0), null, 0L, composer, 0, 12);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 27: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1985899733, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$HolidayListScreenKt.lambda$-1985899733.<anonymous> (HolidayListScreen.kt:235)");
          }
          // The label is read into a local first, so the resource lookup happens before the
          // modifier and theme values are built.
          String label = StringResources_androidKt.stringResource(R.string.s394_已过去, composer, 0);
          // Pads the text 8 dp on the left and right and 2 dp on the top and bottom. This is the
          // same padding todayBadge uses, so the two badges line up.
          Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(8), Dp.constructor_impl(2));
          // Typography and colours are read from the current MaterialTheme through the composer,
          // so a change of theme recomposes this body with new values. MaterialTheme.$stable is
          // passed as the changed flags for those reads.
          MaterialTheme theme = MaterialTheme.INSTANCE;
          int stable = MaterialTheme.$stable;
          // labelSmall is the style the Text receives. Its font size and weight therefore come
          // from the theme rather than from this code.
          TextStyle labelSmall = theme.getTypography(composer, stable).getLabelSmall();
          // Supplies the modifier, the colour scheme's onSurfaceVariant colour and the labelSmall
          // style. todayBadge makes the same call with onPrimary instead, so the two badges differ
          // in colour and text only.
          TextKt.Text__4IGK_g(label, modifier, theme.getColorScheme(composer, stable).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 48, 0, 65528);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 28:
        // Index 28 runs in its own method rather than inline; it gets the same two arguments and
        // returns the same Unit.
        return todayBadge(passedService, passedPayload);
      // Handles index 29 and also any other index outside 0 to 28, including negative ones. All of
      // them render the main activity's text.
      default: {
        Composer composer = (Composer) passedService;
        int passedFlag = (Integer) passedPayload;
        if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2099825866, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$MainActivityKt.lambda$2099825866.<anonymous> (MainActivity.kt:283)");
          }
          // Plain Text like case 0; its trace label places it in the main activity rather than in
          // one of the screens.
          TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.s238_开启后台提醒, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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

  /**
   * Body for index 28. It follows the same skip, trace and emit order as the inline cases, and its
   * casts behave the same way on wrong types or a null flag.
   */
  private final Object todayBadge(Object passedService, Object passedPayload) {
    Composer composer = (Composer) passedService;
    int passedFlag = (Integer) passedPayload;
    // The same two-bit test as in invoke: flag 2 lets the composer skip, while flag 0 or 1 makes
    // the body run.
    if (composer.shouldExecute((passedFlag & 3) != 2, passedFlag & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1284712542, passedFlag, -1, "com.pelralin.birthday.ui.ComposableSingletons$HolidayListScreenKt.lambda$-1284712542.<anonymous> (HolidayListScreen.kt:248)");
      }
      // This reads R.string.s231_今天, the same resource case 9 uses as an icon description. Here it
      // becomes visible badge text.
      String label = StringResources_androidKt.stringResource(R.string.s231_今天, composer, 0);
      // Matches case 27's horizontal and vertical padding, so both holiday-list badges keep the
      // same size for text of the same length.
      Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(8), Dp.constructor_impl(2));
      MaterialTheme theme = MaterialTheme.INSTANCE;
      int stable = MaterialTheme.$stable;
      TextStyle labelSmall = theme.getTypography(composer, stable).getLabelSmall();
      // The only differences from case 27 are the resource and the colour: this call uses
      // onPrimary from the current colour scheme instead of onSurfaceVariant. The style, modifier
      // and integer arguments are the same.
      TextKt.Text__4IGK_g(label, modifier, theme.getColorScheme(composer, stable).getOnPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 48, 0, 65528);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      // As in the inline cases, this keeps the previously emitted badge and leaves the group
      // balanced when the composer allows skipping.
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
