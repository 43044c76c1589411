// Stand-in for an obfuscated Ads SDK internal: an immutable byte string.
package com.google.android.gms.internal.ads;

public final class as1 {
    public final byte[] a;

    public as1(byte[] bytes) {
        this.a = bytes.clone();
    }
}
