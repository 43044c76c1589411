/*
 * Counts the owner's returns to the foreground in an int state: each ON_RESUME adds one, so
 * whatever reads the state checks again what may have changed while the app was away (such as a
 * permission granted in the system settings).
 */
package app.birthday.ui

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleStateObserver(private val resumeCount: MutableIntState, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) resumeCount.intValue++
    }
}
