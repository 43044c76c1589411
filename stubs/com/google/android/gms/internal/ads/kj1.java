// Stand-in for an obfuscated Ads SDK internal: the key parser for a type URL, kept as given.
package com.google.android.gms.internal.ads;

public final class kj1 {
    public final as1 a;
    public final cl1 b;

    public kj1(as1 a, cl1 b) {
        this.a = a;
        this.b = b;
    }
}
