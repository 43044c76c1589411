/*
 * Holds two shared ComposableLambda singletons, built once at class load from ButtonLabelContent
 * variants 0 and 1, each under its own fixed group key.
 */
package app.birthday.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsButtonLabels {
    public static final ComposableLambda shareAppLabel = ComposableLambdaKt.composableLambdaInstance(-827074353, false, new ButtonLabelContent(0));
    public static final ComposableLambda privacyPolicyLabel = ComposableLambdaKt.composableLambdaInstance(-2034046694, false, new ButtonLabelContent(1));
}
