// Stand-in for an obfuscated Ads SDK internal: the message builder built on a default message.
package com.google.android.gms.internal.ads;

public final class ie {
    public final rt1 a;

    public ie(rt1 defaultInstance) {
        this.a = defaultInstance;
    }
}
