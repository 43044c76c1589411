/*
 * Static holder for nine composable lambdas, each built once when the class is first loaded and
 * then shared by every caller that reads these fields.
 */
package app.birthday.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Declared abstract and holds only static fields, which callers read directly.
 */
public abstract class EditRecordDialogLabels {
    /**
     * Each entry pairs its own integer key with a block and turns tracking off with false; what
     * differs between blocks is the number given to ScreenLabelContent or ButtonLabelContent, 14 to
     * 21 and 27 here.
     */
    public static final ComposableLambda nameFieldLabel = ComposableLambdaKt.composableLambdaInstance(-822927322, false, new ScreenLabelContent(14));
    public static final ComposableLambda solarChipLabel = ComposableLambdaKt.composableLambdaInstance(310873353, false, new ScreenLabelContent(15));
    public static final ComposableLambda lunarChipLabel = ComposableLambdaKt.composableLambdaInstance(1594509106, false, new ScreenLabelContent(16));
    public static final ComposableLambda yearFieldLabel = ComposableLambdaKt.composableLambdaInstance(-1950410545, false, new ScreenLabelContent(17));
    public static final ComposableLambda monthFieldLabel = ComposableLambdaKt.composableLambdaInstance(-1452086582, false, new ScreenLabelContent(18));
    public static final ComposableLambda dayFieldLabel = ComposableLambdaKt.composableLambdaInstance(-645528461, false, new ScreenLabelContent(19));
    public static final ComposableLambda hourFieldLabel = ComposableLambdaKt.composableLambdaInstance(2098204692, false, new ScreenLabelContent(20));
    public static final ComposableLambda minuteFieldLabel = ComposableLambdaKt.composableLambdaInstance(647412541, false, new ScreenLabelContent(21));
    public static final ComposableLambda upgradeProLabel = ComposableLambdaKt.composableLambdaInstance(256687884, false, new ButtonLabelContent(27));
}
