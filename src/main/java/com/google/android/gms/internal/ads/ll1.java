/*
 * Registers AES-CMAC key handling under its type URL through four static helpers, and maps og1
 * variant constants to og1 prefix-type constants and back. The two methods are inverses: a(og1.x)
 * gives og1.j and b(og1.j) gives og1.x. Any constant outside the four pairs throws
 * GeneralSecurityException.
 */
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public abstract class ll1 {
    public static final ek1 a;
    public static final ck1 b;
    public static final mj1 c;
    public static final kj1 d;

    static {
        as1 typeUrl = wk1.a("type.googleapis.com/google.crypto.tink.AesCmacKey");
        a = new ek1(zk1.class, cl1.n);
        b = new ck1(typeUrl, cl1.k);
        c = new mj1(xk1.class, cl1.l);
        d = new kj1(typeUrl, cl1.m);
    }

    /**
     * Matching uses equals, so an equal but distinct og1 object still maps.
     */
    public static og1 a(og1 variant) throws GeneralSecurityException {
        if (variant.equals(og1.x)) {
            return og1.j;
        }
        if (variant.equals(og1.y)) {
            return og1.m;
        }
        if (variant.equals(og1.A)) {
            return og1.l;
        }
        if (variant.equals(og1.z)) {
            return og1.k;
        }
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
    }

    /**
     * Matching uses identity, so only the exact constants og1.j, m, k and l are accepted.
     */
    public static og1 b(og1 prefixType) throws GeneralSecurityException {
        if (prefixType == og1.j) {
            return og1.x;
        }
        if (prefixType == og1.m) {
            return og1.y;
        }
        if (prefixType == og1.k) {
            return og1.z;
        }
        if (prefixType == og1.l) {
            return og1.A;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(prefixType.h));
    }
}
