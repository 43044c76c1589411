// Stand-in for androidx.core.content.ContextCompat (an AAR-only library): the permission check the app
// calls, answered by the framework's own Context.checkSelfPermission.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
