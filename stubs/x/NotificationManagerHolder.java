// Stand-in for an obfuscated androidx.core internal: reaches the system NotificationManager.
package x;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerHolder {
    public final NotificationManager notificationManager;

    public NotificationManagerHolder(Context context) {
        this.notificationManager = context.getSystemService(NotificationManager.class);
    }
}
