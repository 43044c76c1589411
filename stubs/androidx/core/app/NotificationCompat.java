// Stand-in for androidx.core.app.NotificationCompat (AndroidX core): the builder and action hand each
// call on to the framework's Notification.Builder and Notification.Action.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
    public static final int PRIORITY_HIGH = Notification.PRIORITY_HIGH;
    public static final String CATEGORY_ALARM = Notification.CATEGORY_ALARM;
    public static final String CATEGORY_EVENT = Notification.CATEGORY_EVENT;

    public static class Action {
        final Notification.Action action;

        @SuppressWarnings("deprecation")
        public Action(int icon, CharSequence title, PendingIntent intent) {
            action = new Notification.Action(icon, title, intent);
        }
    }

    @SuppressWarnings("deprecation")
    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            // Uses the two-argument framework constructor, which exists only from API 26, whereas
            // the AndroidX builder also runs on older devices.
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setSmallIcon(int icon) { builder.setSmallIcon(icon); return this; }
        public Builder setContentTitle(CharSequence title) { builder.setContentTitle(title); return this; }
        public Builder setContentText(CharSequence text) { builder.setContentText(text); return this; }
        public Builder setAutoCancel(boolean autoCancel) { builder.setAutoCancel(autoCancel); return this; }
        public Builder setPriority(int priority) { builder.setPriority(priority); return this; }
        public Builder setCategory(String category) { builder.setCategory(category); return this; }
        public Builder setContentIntent(PendingIntent intent) { builder.setContentIntent(intent); return this; }
        public Builder setDeleteIntent(PendingIntent intent) { builder.setDeleteIntent(intent); return this; }
        public Builder setFullScreenIntent(PendingIntent intent, boolean highPriority) { builder.setFullScreenIntent(intent, highPriority); return this; }
        public Builder addAction(Action action) { builder.addAction(action.action); return this; }
        public Notification build() { return builder.build(); }
    }
}
