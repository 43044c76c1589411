// Stand-in for an obfuscated Ads SDK internal: a message type held by ll.
package com.google.android.gms.internal.ads;

public class hl {
}
