/*
 * Cleanup handle for a Compose disposable effect: on dispose it calls b on the owner's lifecycle
 * with the stored observer.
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
        this.$lifecycleOwner.getLifecycle().b(this.$observer);
    }
}
