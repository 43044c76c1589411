/*
 * Holds the two shared ComposableLambda singletons of the main screen's bars, built once at class
 * load: the top app bar's title (the app's name, TopBarContent) and the add button's icon
 * (FabContent).
 */
package app.birthday.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FilledIcons;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.pelralin.birthday.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class AppComposables {
    public static final ComposableLambda topBarTitle = ComposableLambdaKt.composableLambdaInstance(1734567101, false, (Function2) (composer, changed) -> {
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.app_name, (Composer) composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda fabContent = ComposableLambdaKt.composableLambdaInstance(1734567102, false, (Function2) (composer, changed) -> {
        IconKt.Icon_ww6aTOc(FilledIcons.getAdd(Icons.INSTANCE.getDefault()), null, null, 0L, (Composer) composer, 48, 12);
        return Unit.INSTANCE;
    });
}
