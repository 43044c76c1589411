// Stand-in for androidx.core.content.ContextCompat (AndroidX core): the permission check asks the
// framework for this process.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
