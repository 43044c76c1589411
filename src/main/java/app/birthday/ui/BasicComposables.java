/*
 * Holds two shared ComposableLambda singletons, built once at class load from ComposableLambda2
 * variants 0 and 1, each under its own fixed group key.
 */
package app.birthday.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BasicComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-827074353, false, new ComposableLambda2(0));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-2034046694, false, new ComposableLambda2(1));
}
