// Stand-in for androidx.glance.action: a tap that starts an activity.
@file:JvmName("ActionSource")

package androidx.glance.action

import android.app.Activity
import android.content.Intent
import androidx.glance.Action
import androidx.glance.ActionModifier
import androidx.glance.GlanceModifier

fun GlanceModifier.clickable(onClick: Action): GlanceModifier = then(ActionModifier(onClick))

/**
 * Unlike Glance, where a tap reaches the activity through a PendingIntent, this stub's Action
 * starts the activity itself from the context it is given.
 */
fun actionStartActivity(activity: Class<out Activity>): Action =
    Action { it.startActivity(Intent(it, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }

inline fun <reified T : Activity> actionStartActivity(): Action = actionStartActivity(T::class.java)
