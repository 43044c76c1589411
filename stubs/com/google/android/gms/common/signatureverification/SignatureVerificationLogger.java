// Stand-in for the Google Play services type ReminderScheduler implements; nothing calls a member of it.
package com.google.android.gms.common.signatureverification;

public interface SignatureVerificationLogger {
}
