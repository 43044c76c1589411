/*
 * Holds five ComposableLambda singletons created once at class load, each with a fixed key and
 * false for tracking. Three come from ScreenLabelContent 11 to 13 and two from ButtonLabelContent 25 and
 * 26, continuing past the numbers used in the other holder classes.
 */
package app.birthday.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MiscComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(2051750107, false, new ScreenLabelContent(11));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(478470714, false, new ScreenLabelContent(12));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(589635977, false, new ScreenLabelContent(13));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(281243576, false, new ButtonLabelContent(25));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1944834004, false, new ButtonLabelContent(26));
}
