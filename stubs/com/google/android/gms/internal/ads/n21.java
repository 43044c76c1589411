// Stand-in for an obfuscated Ads SDK internal: the ad-quality data message, its entries by query id (D); r() gives a builder.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public final class n21 {
    private final Map<String, j21> entries = new LinkedHashMap<>();

    public Map<String, j21> D() {
        return entries;
    }

    public k21 r() {
        return new k21(this);
    }
}
