/*
 * Holds a single shared composable lambda, the back arrow icon, created at class load from
 * `ComposeLambdaDispatcher` variant 8 (BackIconHolder) under a fixed key.
 */
package app.birthday.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BackArrowIcon {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-554266879, false, new ComposeLambdaDispatcher(8));
}
