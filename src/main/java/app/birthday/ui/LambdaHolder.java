/*
 * Holds a single shared composable lambda, created at class load from `ComposeLambdaDispatcher`
 * variant 8 under a fixed key.
 */
package app.birthday.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LambdaHolder {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-554266879, false, new ComposeLambdaDispatcher(8));
}
