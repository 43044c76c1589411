/*
 * Runs one of four test actions chosen by the action code when invoked: 0 opens a share chooser
 * with the recommendation text, 1 drives the privacy options consent form, 2 builds a test
 * reminder notification and hands it to a delayed action, and any other code schedules a test
 * alarm three seconds ahead. The instance holds only the context and the code, so each invocation
 * is independent of earlier ones.
 */
package app.birthday.ui

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.ads.ConsentUpdateAction
import app.reminder.ReminderScheduler
import com.google.android.ump.UserMessagingPlatform
import com.pelralin.birthday.R
import com.pelralin.birthday.ui.MainActivity
import util.DeferredAction

/** 设置页面的测试操作：分享应用、隐私选项表单、测试通知与测试闹铃 */
class TestActionTask(val context: Context, val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val sendIntent = Intent().apply {
                    this.action = Intent.ACTION_SEND
                    this.type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.s006_推荐大丰收万))
                    // The body is the recommendation text and the link string joined by a single
                    // newline, so the link sits on its own line in the receiving app.
                    putExtra(Intent.EXTRA_TEXT, "${context.getString(R.string.s007_推荐一款好用)}\n${context.getString(R.string.s403_应用链接)}")
                }
                // createChooser makes the system show the app picker every time instead of using a
                // saved default.
                context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.s008_分享软件)))
            }
            1 -> {
                // Nothing happens for action 1 when no activity can be found from the context,
                // since the form needs one. Once the form is closed, the consent state is read
                // again and handed to the ad setup.
                val activity = findActivity(context)
                if (activity != null) {
                    UserMessagingPlatform.showPrivacyOptionsForm(activity) { ConsentUpdateAction(activity, 1).run() }
                }
            }
            2 -> {
                ReminderScheduler.createNotificationChannels(context)

                val intent = Intent(context, MainActivity::class.java)
                // A fixed request code with FLAG_UPDATE_CURRENT makes repeated tests reuse one
                // PendingIntent, and FLAG_IMMUTABLE satisfies the mutability flag Android 12 and
                // later require.
                val pendingIntent = PendingIntent.getActivity(context, -777001, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                // On Android 8 and later the system drops a notification whose channel id matches
                // no registered channel.
                val builder = NotificationCompat.Builder(context, "birthday_reminder_v3")
                    .setSmallIcon(R.drawable.ic_cake)
                    .setContentTitle(context.getString(R.string.s038_生日提醒))
                    .setContentText(context.getString(R.string.s375_测试提醒内容))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setCategory(NotificationCompat.CATEGORY_EVENT)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)

                val notification = builder.build()
                ReminderScheduler.applySound(notification, context, R.raw.birthday_chime, 5, 5)

                val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older
                // versions count as granted.
                val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == android.content.pm.PackageManager.PERMISSION_GRANTED
                } else true

                // Without permission nothing is scheduled and only the failure toast appears.
                val msg = if (hasPermission) {
                    // 3 秒后发出测试通知
                    Handler(Looper.getMainLooper()).postDelayed(DeferredAction(3, nm, notification), 3000L)
                    // The success toast shows at once, about three seconds before the delayed
                    // action runs.
                    context.getString(R.string.s380_已发送测试)
                } else {
                    context.getString(R.string.s376_发送失败权限)
                }
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
            }
            else -> {
                // The alarm time is now plus 3 × 1000 ms, for example 1,000,000 becomes 1,003,000.
                val time = System.currentTimeMillis() + 3 * 1000L
                val text = context.getString(R.string.s377_测试闹铃内容)
                ReminderScheduler.scheduleAlarm(context, time, text, "", 0, "", "test", 0L, 0, true)
                Toast.makeText(context, context.getString(R.string.s379_闹铃已设定), Toast.LENGTH_LONG).show()
            }
        }
    }
}
