/*
 * Work posted to run later on a Handler. Kind 3 posts a notification: the settings page's test
 * reminder, shown a few seconds after the button is pressed.
 */
package util

import android.app.Notification
import android.app.NotificationManager

class DeferredAction(private val kind: Int, private val target: Any?, private val value: Any?) : Runnable {
    override fun run() {
        (target as NotificationManager).notify(TEST_NOTIFICATION_ID, value as Notification)
    }

    companion object {
        /** One id for every test, so a new test notification replaces the last one. */
        const val TEST_NOTIFICATION_ID = -777001
    }
}
