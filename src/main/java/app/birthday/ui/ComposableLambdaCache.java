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
public abstract class ComposableLambdaCache {
    /**
     * Each entry pairs its own integer key with a block and turns tracking off with false; what
     * differs between blocks is the number given to ComposableLambda3 or ComposableLambda2, 14 to
     * 21 and 27 here.
     */
    public static final ComposableLambda composableLambda1 = ComposableLambdaKt.composableLambdaInstance(-822927322, false, new ComposableLambda3(14));
    public static final ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(310873353, false, new ComposableLambda3(15));
    public static final ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(1594509106, false, new ComposableLambda3(16));
    public static final ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(-1950410545, false, new ComposableLambda3(17));
    public static final ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(-1452086582, false, new ComposableLambda3(18));
    public static final ComposableLambda composableLambda6 = ComposableLambdaKt.composableLambdaInstance(-645528461, false, new ComposableLambda3(19));
    public static final ComposableLambda composableLambda7 = ComposableLambdaKt.composableLambdaInstance(2098204692, false, new ComposableLambda3(20));
    public static final ComposableLambda composableLambda8 = ComposableLambdaKt.composableLambdaInstance(647412541, false, new ComposableLambda3(21));
    public static final ComposableLambda composableLambda9 = ComposableLambdaKt.composableLambdaInstance(256687884, false, new ComposableLambda2(27));
}
