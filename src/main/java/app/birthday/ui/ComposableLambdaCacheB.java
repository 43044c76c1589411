/*
 * Second static holder of shared composable lambdas, each built once at class load with a fixed
 * key and tracking off.
 */
package app.birthday.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaCacheB {
    /**
     * Entries differ by key and by the number given to ComposableLambda3 or ComposableLambda2,
     * here 22, 23, 28 and 24.
     */
    public static final ComposableLambda composableLambda1 = ComposableLambdaKt.composableLambdaInstance(1926629738, false, new ComposableLambda3(22));
    public static final ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(1343563593, false, new ComposableLambda3(23));
    public static final ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(1119079487, false, new ComposableLambda2(28));
    public static final ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(152650915, false, new ComposableLambda3(24));
}
