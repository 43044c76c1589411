/*
 * Static holder for a single shared composable lambda, created once at class load with tracking
 * off.
 */
package app.birthday.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class GrantPermissionLabel {
    public static final ComposableLambda label = ComposableLambdaKt.composableLambdaInstance(1373229401, false, new ButtonLabelContent(29));
}
