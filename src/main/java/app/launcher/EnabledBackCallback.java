/*
 * Holds a Compose State whose value is a no-argument function; b reads that value on each call and
 * invokes it, so later state updates take effect.
 */
package app.launcher;

import androidx.compose.runtime.State;

import c.x_2;

public final class EnabledBackCallback extends x_2 {
    public final State handler;

    public EnabledBackCallback(boolean enabled, State handler) {
        super(enabled);
        this.handler = handler;
    }

    @Override
    public final void b() {
        ((kotlin.jvm.functions.Function0) handler.getValue()).invoke();
    }
}
