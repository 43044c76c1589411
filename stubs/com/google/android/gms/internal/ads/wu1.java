// Stand-in for an obfuscated Ads SDK internal: a message's field layout, kept as given.
package com.google.android.gms.internal.ads;

public final class wu1 {
    public final rt1 a;
    public final String b;
    public final Object[] c;

    public wu1(rt1 defaultInstance, String info, Object[] objects) {
        this.a = defaultInstance;
        this.b = info;
        this.c = objects;
    }
}
