/*
 * Lifecycle observer that adds one to an int state each time its owner resumes, so a screen
 * re-reads what may have changed while it was in the background (a permission granted in the
 * system settings, for example). Adding it to an owner that is already resumed counts once at
 * once. The int argument picks the variant; 0, the only one in use, is this counter.
 */
package app.birthday.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class IntStateLifecycleObserver implements LifecycleEventObserver {
    public final MutableIntState counter;

    public IntStateLifecycleObserver(MutableIntState counter, int variant) {
        this.counter = counter;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            this.counter.setIntValue(this.counter.getIntValue() + 1);
        }
    }
}
