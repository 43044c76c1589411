/*
 * Holds four shared ComposableLambda singletons, each created once at class load under a distinct
 * integer key with false for tracking. Two come from EmptyContent variants 3 and 4, and two
 * from ButtonLabelContent variants 2 and 3.
 */
package app.birthday.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-517774693, false, new EmptyContent(3));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1229317394, false, new EmptyContent(4));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-2009518734, false, new ButtonLabelContent(2));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(522532891, false, new ButtonLabelContent(3));
}
