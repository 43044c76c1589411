// Stand-in for an obfuscated Ads SDK internal: the key (de)serializing functions of ll1, by kind.
package com.google.android.gms.internal.ads;

public final class cl1 {
    public static final cl1 k = new cl1(0);
    public static final cl1 l = new cl1(1);
    public static final cl1 m = new cl1(2);
    public static final cl1 n = new cl1(3);
    public final int a;

    private cl1(int kind) {
        this.a = kind;
    }
}
