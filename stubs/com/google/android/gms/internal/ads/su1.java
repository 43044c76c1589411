// Stand-in for an obfuscated Ads SDK internal: the message parser base.
package com.google.android.gms.internal.ads;

public abstract class su1 {
}
