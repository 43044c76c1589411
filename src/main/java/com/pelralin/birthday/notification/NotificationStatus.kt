/*
 * Whether the app may post notifications, as the settings page shows it. MainActivity refreshes it
 * on each resume, since the user changes it in the system settings.
 */
package com.pelralin.birthday.notification

import android.app.NotificationManager
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object NotificationStatus {
    private val state = MutableStateFlow(false)
    val enabled: StateFlow<Boolean> = state

    fun refresh(context: Context) {
        state.value = context.getSystemService(NotificationManager::class.java)?.areNotificationsEnabled() == true
    }
}
