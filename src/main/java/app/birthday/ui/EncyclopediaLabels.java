/*
 * Second static holder of shared composable lambdas, each built once at class load with a fixed
 * key and tracking off.
 */
package app.birthday.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EncyclopediaLabels {
    /**
     * Entries differ by key and by the number given to ScreenLabelContent or ButtonLabelContent,
     * here 22, 23, 28 and 24.
     */
    public static final ComposableLambda titleText = ComposableLambdaKt.composableLambdaInstance(1926629738, false, new ScreenLabelContent(22));
    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(1343563593, false, new ScreenLabelContent(23));
    public static final ComposableLambda solarTermSongCard = ComposableLambdaKt.composableLambdaInstance(1119079487, false, new ButtonLabelContent(28));
    public static final ComposableLambda todayText = ComposableLambdaKt.composableLambdaInstance(152650915, false, new ScreenLabelContent(24));
}
