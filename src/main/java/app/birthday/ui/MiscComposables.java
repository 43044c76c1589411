/*
 * Holds five ComposableLambda singletons created once at class load, each with a fixed key and
 * false for tracking. Three come from ScreenLabelContent 11 to 13 and two from ButtonLabelContent 25 and
 * 26, continuing past the numbers used in the other holder classes.
 */
package app.birthday.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MiscComposables {
    public static final ComposableLambda detailTitle = ComposableLambdaKt.composableLambdaInstance(2051750107, false, new ScreenLabelContent(11));
    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(478470714, false, new ScreenLabelContent(12));
    public static final ComposableLambda editIcon = ComposableLambdaKt.composableLambdaInstance(589635977, false, new ScreenLabelContent(13));
    public static final ComposableLambda shareButtonContent = ComposableLambdaKt.composableLambdaInstance(281243576, false, new ButtonLabelContent(25));
    public static final ComposableLambda historyButtonContent = ComposableLambdaKt.composableLambdaInstance(1944834004, false, new ButtonLabelContent(26));
}
