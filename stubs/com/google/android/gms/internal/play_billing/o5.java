// Stand-in for an obfuscated Play Billing internal, the payload type that transport.model.PayloadEvent wraps.
package com.google.android.gms.internal.play_billing;

public class o5 {
}
