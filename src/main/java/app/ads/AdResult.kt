/*
 * The outcome of one rewarded-ad attempt: the reward was earned, the ad was closed without it, no
 * ad was loaded, or the ad failed to show.
 */
package app.ads

enum class AdResult { EARNED, NOT_EARNED, UNAVAILABLE, FAILED }
