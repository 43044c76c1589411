// Stand-in for androidx.compose.material3.SnackbarHostKt (compiled form): calls the one implementation in MaterialSource.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SnackbarHostKt {
    private SnackbarHostKt() {}
    public static void SnackbarHost(SnackbarHostState hostState, Modifier modifier, Object snackbar, Composer composer, int changed, int dflt) {
        MaterialSource.SnackbarHost(hostState, Facades.mod(modifier));
    }
}
