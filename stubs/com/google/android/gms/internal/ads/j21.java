// Stand-in for an obfuscated Ads SDK internal: one ad-quality entry, keyed by its query id (C).
package com.google.android.gms.internal.ads;

public final class j21 {
    private final String queryId;

    public j21(String queryId) {
        this.queryId = queryId;
    }

    public String C() {
        return queryId;
    }
}
