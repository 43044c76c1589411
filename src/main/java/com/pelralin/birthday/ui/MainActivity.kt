/*
 * The launcher activity: gives the rewarded-ad manager its context and starts the ads SDK through
 * the consent check, then sets MainActivityContent (theme, password check, root screen) as content.
 * Each resume reads whether the app may post notifications, for the settings page.
 */
package com.pelralin.birthday.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ads.ConsentUpdateAction
import app.ads.RewardedAdManager
import app.birthday.ui.MainActivityContent
import com.pelralin.birthday.notification.NotificationStatus

class MainActivity : ComponentActivity() {
    companion object {
        /** Read by DialogStateAction, which only needs the class initialised. */
        @JvmField var initFlag = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RewardedAdManager.appContext = applicationContext
        ConsentUpdateAction(this, 1).run()
        setContent(MainActivityContent(this, 0))
    }

    override fun onResume() {
        super.onResume()
        NotificationStatus.refresh(this)
    }
}
