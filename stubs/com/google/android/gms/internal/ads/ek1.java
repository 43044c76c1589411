// Stand-in for an obfuscated Ads SDK internal: the serializer of a key class, kept as given.
package com.google.android.gms.internal.ads;

public final class ek1 {
    public final Class<?> a;
    public final cl1 b;

    public ek1(Class<?> a, cl1 b) {
        this.a = a;
        this.b = b;
    }
}
