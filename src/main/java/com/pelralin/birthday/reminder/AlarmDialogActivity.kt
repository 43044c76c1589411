/*
 * Shows a lock-screen dialog for a birthday alarm and loops a sound on a background thread until
 * the user leaves. onCreate reads the title, test flag and notification id from the launching
 * intent, sets AlarmReceiver.alarmActive, cancels the notification that triggered it and starts
 * the playback thread. The dismissed flag and the player are shared between that thread and the UI
 * thread under lock, so a dismissal before the player is ready releases it instead of starting it.
 * Every exit path runs stopAlarm, which also cancels vibration and ends the receiver's active
 * state; after the stored ring duration the dialog closes itself.
 */
package com.pelralin.birthday.reminder

import android.app.Activity
import android.app.NotificationManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.os.VibratorManager
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.pelralin.birthday.R
import com.pelralin.birthday.ui.MainActivity
import app.reminder.ReminderScheduler
import app.birthday.ui.loadRingSeconds
import kotlinx.coroutines.runBlocking

class AlarmDialogActivity : Activity() {

    /**
     * Set by every exit path; the playback thread checks it under lock before starting the player.
     */
    @Volatile private var dismissed = false
    @Volatile private var player: MediaPlayer? = null
    private var testMode = false
    /**
     * Guards player and the dismissed check, so stopAlarm and the playback thread never both act
     * on one MediaPlayer.
     */
    private val lock = Any()

    /** Stop vibrator and alarm sound. Thread-safe. */
    private fun stopAlarm() {
        synchronized(lock) {
            // Set under the lock, so a playback thread that takes it later releases its player.
            dismissed = true
            // Errors from stop or release are ignored, so the reference is still cleared and
            // vibration is still cancelled.
            try {
                player?.let {
                    it.stop()
                    it.release()
                }
            } catch (_: Exception) {}
            player = null
        }
        // The banners on the main screen follow the receiver's active state, which ends here.
        AlarmReceiver.alarmActive = false
        ReminderScheduler.stopRingtone()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // From API S the vibrator comes from VibratorManager; on O to R the older service
                // is used.
                val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    (getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                else
                    @Suppress("DEPRECATION") getSystemService(VIBRATOR_SERVICE) as Vibrator
                vibrator.cancel()
            } catch (_: Exception) {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Below O_MR1 the window flags let the dialog appear over the lock screen and turn the
        // screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }
        setContentView(R.layout.activity_alarm_dialog)

        testMode = intent.getBooleanExtra("test", false)
        val title = intent.getStringExtra("title") ?: ""

        AlarmReceiver.alarmActive = true
        // Stops any sound started through ReminderScheduler before this dialog starts its own
        // looping player.
        ReminderScheduler.stopRingtone()

        // Cancel the alarm notification that triggered this activity
        val notifId = intent.getIntExtra("notif_id", -1)
        // -1 is the default when the intent has no notification id, and then nothing is cancelled.
        if (notifId != -1) {
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            nm.cancel(notifId)
        }

        findViewById<TextView>(R.id.alarm_content).text = title
        val btnDetail = findViewById<Button>(R.id.btn_detail)
        val btnClose = findViewById<Button>(R.id.btn_close)

        // A test alarm has no record to open, so the detail button is hidden and the close button
        // is relabelled.
        if (testMode) {
            btnDetail.visibility = View.GONE
            btnClose.text = getString(R.string.s149_返回)
        }

        btnDetail.setOnClickListener {
            dismissed = true
            stopAlarm()
            val detail = android.content.Intent(this, MainActivity::class.java)
            startActivity(detail)
            finish()
        }
        btnClose.setOnClickListener {
            dismissed = true
            stopAlarm()
            finish()
        }

        // Play the alarm sound until the dialog is dismissed, or until the stored ring duration
        // has passed, when the dialog closes as its close button does.
        Thread {
            val seconds = runBlocking(block = loadRingSeconds(this)) as Int
            Handler(Looper.getMainLooper()).postDelayed({ if (!dismissed) btnClose.performClick() }, seconds * 1000L)
            // MediaPlayer.create runs off the main thread; if it returns null, the thread ends and
            // no sound plays.
            val mp = MediaPlayer.create(this, R.raw.birthday_plur_14s228k) ?: return@Thread
            synchronized(lock) {
                if (dismissed) {
                    mp.release()
                } else {
                    mp.isLooping = true
                    mp.start()
                    player = mp
                }
            }
        }.start()
    }

    override fun onDestroy() {
        stopAlarm()
        dismissed = true
        super.onDestroy()
    }

    /**
     * Back stops the sound and finishes the activity; returning true consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopAlarm()
            dismissed = true
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
