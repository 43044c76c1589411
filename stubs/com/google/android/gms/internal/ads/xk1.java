// Stand-in for an obfuscated Ads SDK internal: a key class named by ll1.
package com.google.android.gms.internal.ads;

public class xk1 {
}
