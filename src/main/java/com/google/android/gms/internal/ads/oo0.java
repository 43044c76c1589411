/*
 * Bundles an aq0, an executor and a b0_2 listener held only weakly, so this object does not keep
 * the listener reachable.
 */
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class oo0 {
    public final aq0 c;
    public final WeakReference a;
    public final Executor b;

    public oo0(aq0 options, b0_2 listener, Executor executor) {
        this.c = options;
        this.a = new WeakReference(listener);
        this.b = executor;
    }
}
