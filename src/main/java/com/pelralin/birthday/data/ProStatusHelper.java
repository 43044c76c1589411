package com.pelralin.birthday.data;

import clock.AppClock;

/**
 * Pure utility for Pro-status expiry/remaining computation.
 *
 * Ad failure compensation (30 min):
 *   If the ad fails, 30 min are granted. If the current expiry is later,
 *   the later one wins (we take the max of compensation expiry and current expiry).
 *
 * Ad unlock duration: 12 hours.
 */
public final class ProStatusHelper {
    public static final long AD_UNLOCK_DURATION_MS = 12L * 3_600_000L;
    /** 30-minute grace when ad fails. Longer existing expiry wins. */
    public static final long AD_FAIL_COMPENSATION_MS = 30L * 60_000L;
    public static final int FREE_MAX_RECORDS = 2;
    public static final ProStatusHelper INSTANCE = new ProStatusHelper();

    private ProStatusHelper() {
    }

    /** Returns the remaining hours and minutes as text, or null if time has elapsed or isRemoveAds. */
    public final String getProRemainingText(long proExpiry, boolean isRemoveAds) {
        if (isRemoveAds) return null;
        if (proExpiry <= 0) return null;
        long remaining = proExpiry - AppClock.INSTANCE.getSource().now();
        if (remaining <= 0) return null;
        long hours = remaining / 3_600_000;
        long minutes = (remaining % 3_600_000) / 60_000;
        return hours > 0 ? hours + "" + minutes + "" : minutes + "";
    }

    /** True if user is currently Pro (isRemoveAds OR proExpiry in the future). */
    public static boolean isPro(long proExpiry, boolean isRemoveAds) {
        return isRemoveAds || proExpiry > AppClock.INSTANCE.getSource().now();
    }

    /** Returns the new expiry after a 12h ad unlock. Extends from max(existing, now). */
    public static long calculateAdUnlockExpiry(long currentExpiry) {
        long now = AppClock.INSTANCE.getSource().now();
        long baseTime = currentExpiry > now ? currentExpiry : now;
        return baseTime + AD_UNLOCK_DURATION_MS;
    }

    /**
     * Returns the new expiry after ad failure compensation (30 min).
     * If the current pro expiry is already later, we keep whichever is later.
     */
    public static long calculateAdFailCompensationExpiry(long currentExpiry) {
        return Math.max(currentExpiry, AppClock.INSTANCE.getSource().now() + AD_FAIL_COMPENSATION_MS);
    }
}
