/*
 * Stand-in for an obfuscated Ads SDK internal: the named key variants (x, y, z, A) and output
 * prefix types (j, k, l, m) that ll1 maps onto each other.
 */
package com.google.android.gms.internal.ads;

public final class og1 {
    public static final og1 x = new og1("x");
    public static final og1 y = new og1("y");
    public static final og1 z = new og1("z");
    public static final og1 A = new og1("A");
    public static final og1 j = new og1("j");
    public static final og1 k = new og1("k");
    public static final og1 l = new og1("l");
    public static final og1 m = new og1("m");
    public final String h;

    private og1(String name) {
        this.h = name;
    }

    @Override
    public String toString() {
        return h;
    }
}
