/*
 * Creates a set of shared composable lambdas once, when the class is first loaded. Each one wraps
 * a dispatcher object built with only a variant index, so it captures no per-call state and can be
 * reused by every caller. Each `composableLambdaInstance` call pairs a fixed integer key with the
 * untracked flag `false`. Callers reach a body through a field name, but the behaviour is chosen
 * by the dispatcher's variant.
 */
package app.birthday.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract and has no instance members, so it serves only as a static holder. Its
 * fields are initialised in declaration order at class load.
 */
public abstract class ComposeLambdas {
    /**
     * The key identifies this lambda's group in the composition, so changing it changes the
     * group's identity.
     */
    public static final ComposableLambda batteryConfirmText = ComposableLambdaKt.composableLambdaInstance(-522750781, false, new ButtonTextLambda(0));
    /**
     * The field numbers do not follow the variant numbers: this field uses `ButtonTextLambda`
     * variant 8, while variants 1 to 7 appear in later fields.
     */
    public static final ComposableLambda batteryDismissText = ComposableLambdaKt.composableLambdaInstance(-1229347387, false, new ButtonTextLambda(8));
    /**
     * This is the only field that uses `ScreenLabelContent`; it selects that class's variant 29.
     */
    public static final ComposableLambda batteryTitle = ComposableLambdaKt.composableLambdaInstance(2099825866, false, new ScreenLabelContent(29));
    /**
     * `ComposeLambdaDispatcher` variants 0 to 7 are spread across this class, and variant 8 is
     * created in `BackArrowIcon`.
     */
    public static final ComposableLambda batteryText = ComposableLambdaKt.composableLambdaInstance(-400956085, false, new ComposeLambdaDispatcher(0));
    public static final ComposableLambda exactAlarmConfirmText = ComposableLambdaKt.composableLambdaInstance(810087685, false, new ButtonTextLambda(1));
    public static final ComposableLambda exactAlarmDismissText = ComposableLambdaKt.composableLambdaInstance(477444547, false, new ButtonTextLambda(2));
    public static final ComposableLambda exactAlarmTitle = ComposableLambdaKt.composableLambdaInstance(-1380046562, false, new ComposeLambdaDispatcher(1));
    public static final ComposableLambda exactAlarmText = ComposableLambdaKt.composableLambdaInstance(601115517, false, new ComposeLambdaDispatcher(2));
    public static final ComposableLambda notificationConfirmText = ComposableLambdaKt.composableLambdaInstance(-744657377, false, new ButtonTextLambda(3));
    public static final ComposableLambda notificationDismissText = ComposableLambdaKt.composableLambdaInstance(1499901021, false, new ButtonTextLambda(4));
    public static final ComposableLambda notificationTitle = ComposableLambdaKt.composableLambdaInstance(-1814598792, false, new ComposeLambdaDispatcher(3));
    public static final ComposableLambda notificationText = ComposableLambdaKt.composableLambdaInstance(-692319593, false, new ComposeLambdaDispatcher(4));
    public static final ComposableLambda fullScreenConfirmText = ComposableLambdaKt.composableLambdaInstance(-6267054, false, new ButtonTextLambda(5));
    public static final ComposableLambda fullScreenDismissText = ComposableLambdaKt.composableLambdaInstance(-1288439340, false, new ButtonTextLambda(6));
    public static final ComposableLambda fullScreenTitle = ComposableLambdaKt.composableLambdaInstance(-1447425895, false, new ComposeLambdaDispatcher(5));
    public static final ComposableLambda fullScreenText = ComposableLambdaKt.composableLambdaInstance(-2088512038, false, new ComposeLambdaDispatcher(6));
    public static final ComposableLambda stopRingingText = ComposableLambdaKt.composableLambdaInstance(-222889757, false, new ButtonTextLambda(7));
    public static final ComposableLambda stopAlarmBar = ComposableLambdaKt.composableLambdaInstance(477016207, false, new ComposeLambdaDispatcher(7));
}
