/*
 * Records the outcome of a RewardedAd load in RewardedAdManager: the loaded ad on success and null
 * on failure. In both cases it clears loading so that later loadAd calls can proceed.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        RewardedAdManager.rewardedAd = ad
        RewardedAdManager.loading.set(false)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        RewardedAdManager.rewardedAd = null
        RewardedAdManager.loading.set(false)
    }
}
