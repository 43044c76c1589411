// Stand-in for an obfuscated Ads SDK internal: the builder of n21. b() makes its own copy before the first change; d() builds.
package com.google.android.gms.internal.ads;

public final class k21 {
    public n21 h;
    private boolean copied;

    public k21(n21 message) {
        this.h = message;
    }

    public void b() {
        if (!copied) {
            n21 copy = new n21();
            copy.D().putAll(h.D());
            h = copy;
            copied = true;
        }
    }

    public n21 d() {
        copied = false;
        return h;
    }
}
