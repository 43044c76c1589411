// Stand-in for an obfuscated Ads SDK internal: the constant x listed in ll's field layout.
package com.google.android.gms.internal.ads;

public final class ge {
    public static final ge x = new ge();
}
