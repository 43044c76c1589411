// Stand-in for an obfuscated Ads SDK internal: the options held by oo0.
package com.google.android.gms.internal.ads;

public class aq0 {
}
