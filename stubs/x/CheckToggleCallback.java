// Stand-in for an obfuscated androidx.core internal: reaches the system NotificationManager.
package x;

import android.app.NotificationManager;
import android.content.Context;

public final class CheckToggleCallback {
    public final NotificationManager notificationManager;

    public CheckToggleCallback(Context context) {
        this.notificationManager = context.getSystemService(NotificationManager.class);
    }
}
