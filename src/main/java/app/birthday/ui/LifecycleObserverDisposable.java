/*
 * Cleanup handle for a Compose disposable effect: on dispose it removes the stored observer from the
 * owner's lifecycle.
 */
package app.birthday.ui;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final LifecycleOwner $lifecycleOwner;
    public final LifecycleStateObserver $observer;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, LifecycleStateObserver observer) {
        this.$lifecycleOwner = lifecycleOwner;
        this.$observer = observer;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        // Compose calls dispose when the effect leaves composition or its keys change, and this
        // uses the same observer instance captured when the effect was created.
        this.$lifecycleOwner.getLifecycle().removeObserver(this.$observer);
    }
}
