/*
 * Holds sixteen ComposableLambda singletons for dialog content, created once at class load and
 * shared across compositions; DatePickerButton uses lambda7 as its TextButton label. Each wraps a
 * EmptyContent, ScreenLabelContent or ButtonLabelContent instance whose integer selects the body.
 * Each passes a fixed group key and false for tracking.
 */
package app.birthday.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogComposables {
    /**
     * lambda1 alone wraps EmptyContent, number 29.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-72229411, false, new EmptyContent(29));
    /**
     * ScreenLabelContent numbers 8, 9 and 10 come first here, while 0 to 7 appear later from lambda6
     * onward.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(482698782, false, new ScreenLabelContent(8));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1295682961, false, new ScreenLabelContent(9));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-293398810, false, new ScreenLabelContent(10));
    /**
     * The ButtonLabelContent entries are numbers 21 to 24, spread over lambda5, lambda7, lambda8 and
     * lambda16.
     */
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-735746073, false, new ButtonLabelContent(21));
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1040248640, false, new ScreenLabelContent(0));
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(2026585389, false, new ButtonLabelContent(22));
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-1593221781, false, new ButtonLabelContent(23));
    /**
     * lambda9 to lambda15 take ScreenLabelContent 1 through 7 in order; with lambda6 and lambda2 to
     * lambda4 they cover 0 to 10.
     */
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(495112582, false, new ScreenLabelContent(1));
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(657682616, false, new ScreenLabelContent(2));
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(931966753, false, new ScreenLabelContent(3));
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(2017250581, false, new ScreenLabelContent(4));
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(2024976026, false, new ScreenLabelContent(5));
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(271228698, false, new ScreenLabelContent(6));
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(1048948113, false, new ScreenLabelContent(7));
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(-2065828106, false, new ButtonLabelContent(24));
}
