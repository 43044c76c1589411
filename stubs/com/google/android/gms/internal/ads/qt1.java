// Stand-in for an obfuscated Ads SDK internal: the parser built on a default message.
package com.google.android.gms.internal.ads;

public final class qt1 extends su1 {
    public final rt1 a;

    public qt1(rt1 defaultInstance) {
        this.a = defaultInstance;
    }
}
