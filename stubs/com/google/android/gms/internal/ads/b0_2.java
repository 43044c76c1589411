// Stand-in for an obfuscated Ads SDK internal: the listener held by oo0.
package com.google.android.gms.internal.ads;

public class b0_2 {
}
