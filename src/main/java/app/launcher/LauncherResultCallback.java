/*
 * Forwards each launch request to whatever launcher the owning LauncherHolder holds at call time,
 * not at construction; a call made before that launcher is set throws IllegalStateException.
 */
package app.launcher;

import androidx.compose.runtime.State;

public final class LauncherResultCallback extends f.c_2 {
    public final LauncherHolder owner;
    public final State launcherState;

    public LauncherResultCallback(LauncherHolder owner, State launcherState) {
        this.owner = owner;
        this.launcherState = launcherState;
    }

    @Override
    public final void a(Object input, x.b_2 options) {
        f.h_2 current = owner.launcher;
        if (current == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        current.a(input, options);
    }
}
