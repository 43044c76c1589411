/*
 * Cleanup for a Compose disposable effect, chosen by kind at construction: source is cast to
 * LauncherHolder for kind 0, to EnabledBackCallback for kind 1, and to CancelableGroup for any
 * other kind. A kind that does not match the source's real class fails with ClassCastException on
 * dispose.
 */
package app.launcher;

import androidx.compose.runtime.DisposableEffectResult;

public final class LauncherDisposable implements DisposableEffectResult {

    public final int kind;
    public final Object source;

    public LauncherDisposable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void dispose() {
        // kind 0 unregisters the launcher, the others cancel the callback's registrations
        switch (kind) {
            case 0: {
                f.h_2 current = ((LauncherHolder) source).launcher;
                // Disposing before the holder's launcher has been set is treated as a usage error
                // rather than skipped.
                if (current == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                current.b.e(current.c);
                return;
            }
            case 1:
                // Every entry in b is cancelled in iteration order; an empty b does nothing.
                for (c.c_2 cancellable : ((EnabledBackCallback) source).b) {
                    cancellable.cancel();
                }
                return;
            default:
                for (c.c_2 cancellable : ((CancelableGroup) source).b) {
                    cancellable.cancel();
                }
                return;
        }
    }
}
