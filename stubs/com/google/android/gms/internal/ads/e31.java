/*
 * Stand-in for an obfuscated Ads SDK internal: a receiver of one String, which BackgroundTask's
 * kind 4 hands on through the static accessor e. Called members only.
 */
package com.google.android.gms.internal.ads;

public abstract class e31 {
    protected abstract void accept(String value);

    public static void e(e31 target, String value) {
        target.accept(value);
    }
}
