// Stand-in for an obfuscated Ads SDK internal: builds the byte string of a printable ASCII text.
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;

public final class wk1 {
    public static as1 a(String text) {
        return new as1(text.getBytes(StandardCharsets.US_ASCII));
    }
}
