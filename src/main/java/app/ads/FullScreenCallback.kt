/*
 * Ends a suspended ad show by resuming its continuation with an AdResult, and in both outcomes
 * drops the used ad and starts loading the next one. A failure to show reports FAILED, while a
 * dismissal reports EARNED only if rewardEarned was set while the ad was showing.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class FullScreenCallback(
    val activity: Activity,
    val continuation: CancellableContinuation<AdResult>,
    val rewardEarned: Ref.BooleanRef,
) : FullScreenContentCallback() {
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        RewardedAdManager.rewardedAd = null
        RewardedAdManager.loadAd(activity.applicationContext)
        // Resumes only while the continuation is still active, so a caller that was cancelled or
        // already resumed is left alone.
        if (continuation.isActive) {
            continuation.resume(AdResult.FAILED)
        }
    }

    override fun onAdDismissedFullScreenContent() {
        RewardedAdManager.rewardedAd = null
        RewardedAdManager.loadAd(activity.applicationContext)
        if (continuation.isActive) {
            continuation.resume(
                if (rewardEarned.element) AdResult.EARNED else AdResult.NOT_EARNED
            )
        }
    }
}
