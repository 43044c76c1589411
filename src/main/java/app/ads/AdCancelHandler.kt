/*
 * Runs when the coroutine waiting for a rewarded ad is cancelled while the ad is up: the ad's
 * full-screen callback is taken off, so no later dismissal resumes the cancelled wait.
 */
package app.ads

import com.google.android.gms.ads.rewarded.RewardedAd

class AdCancelHandler(private val rewardedAd: RewardedAd) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = rewardedAd.setFullScreenContentCallback(null)
}
