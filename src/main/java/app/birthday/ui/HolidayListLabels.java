/*
 * Third static holder of shared composable lambdas, each created once at class load with its own
 * key and tracking off.
 */
package app.birthday.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HolidayListLabels {
    /**
     * The four blocks are ScreenLabelContent instances that differ only by the numbers 25 to 28.
     */
    public static final ComposableLambda titleText = ComposableLambdaKt.composableLambdaInstance(717249754, false, new ScreenLabelContent(25));
    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(1069517787, false, new ScreenLabelContent(26));
    public static final ComposableLambda pastBadge = ComposableLambdaKt.composableLambdaInstance(-1985899733, false, new ScreenLabelContent(27));
    public static final ComposableLambda todayBadge = ComposableLambdaKt.composableLambdaInstance(-1284712542, false, new ScreenLabelContent(28));
}
