/*
 * Stand-in for an obfuscated androidx.core outline: registers a receiver for Play Billing's
 * broadcasts, which only senders holding its permission can deliver; f marks it exported (API 33+).
 */
package androidx.core.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class b0_2 {
    private static final String PERMISSION = "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST";

    private b0_2() {
    }

    public static void e(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, PERMISSION, null, 0);
    }

    public static void f(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, PERMISSION, null, Context.RECEIVER_EXPORTED);
    }
}
