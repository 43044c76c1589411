/*
 * Third static holder of shared composable lambdas, each created once at class load with its own
 * key and tracking off.
 */
package app.birthday.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaCacheC {
    /**
     * The four blocks are ComposableLambda3 instances that differ only by the numbers 25 to 28.
     */
    public static final ComposableLambda composableLambda1 = ComposableLambdaKt.composableLambdaInstance(717249754, false, new ComposableLambda3(25));
    public static final ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(1069517787, false, new ComposableLambda3(26));
    public static final ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(-1985899733, false, new ComposableLambda3(27));
    public static final ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(-1284712542, false, new ComposableLambda3(28));
}
