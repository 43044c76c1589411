/*
 * Shows the cached rewarded ad and suspends until its full-screen callback resumes with an
 * AdResult, then turns that result into view-model state. If no ad is cached, it starts a load and
 * treats the case as unavailable without suspending. An earned reward and a failure both move the
 * pro expiry forward, saving it through prefs before publishing it to unlockExpiry. Every branch
 * copies RewardedAdManager.isLoaded() into adReady so the UI sees whether another ad can be shown.
 */
package app.birthday.ui

import android.app.Activity
import android.app.Application
import com.pelralin.birthday.R
import com.pelralin.birthday.data.ProStatusHelper
import app.ads.AdCancelHandler
import app.ads.AdResult
import app.ads.FullScreenCallback
import app.ads.RewardedAdManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

/**
 * 激励广告解锁任务
 *
 * 包含广告加载、回调处理和解锁逻辑。
 */
suspend fun rewardAdUnlockJob(viewModel: BirthdayViewModel, activity: android.app.Activity) {
    val prefs = viewModel.preferences
    val pendingAction = viewModel.infoMessage
    val unlockExpiry = viewModel.proTimestamp
    // Clears the previous message first, so a stale one is not left next to the new outcome.
    pendingAction.value = null
    val rewardedAd = RewardedAdManager.rewardedAd
    val result = if (rewardedAd != null) {
        suspendCancellableCoroutine<AdResult> { cont ->
            val rewardEarned = Ref.BooleanRef()
            rewardedAd.setFullScreenContentCallback(FullScreenCallback(
                activity,
                cont,
                rewardEarned
            ))
            // If the awaiting coroutine is cancelled while the ad is up, AdCancelHandler is given
            // the ad.
            cont.invokeOnCancellation(AdCancelHandler(rewardedAd))
            // The content callback is registered before show, so no full-screen event can arrive
            // before a handler is set.
            rewardedAd.show(activity) { rewardEarned.element = true }
        }
    } else {
        // Requests a load so a later attempt may find an ad, while this attempt resolves at once.
        RewardedAdManager.loadAd(activity)
        AdResult.UNAVAILABLE
    }
    when (result) {
        AdResult.EARNED -> {
            // The new expiry is derived from the current unlockExpiry value, so repeated rewards
            // build on each other.
            val newExpiry = ProStatusHelper.calculateAdUnlockExpiry(unlockExpiry.value)
            prefs.setProUntil(newExpiry)
            (unlockExpiry as MutableStateFlow<Long>).value = newExpiry
            (viewModel.adReady as MutableStateFlow<Boolean>).value = RewardedAdManager.isLoaded()
        }
        AdResult.NOT_EARNED -> {
            // A skipped reward leaves the expiry unchanged and only posts a message.
            pendingAction.value = viewModel.getApplication<Application>().getString(R.string.s351_广告未获奖励)
            (viewModel.adReady as MutableStateFlow<Boolean>).value = RewardedAdManager.isLoaded()
        }
        // A missing ad and a failed ad share the same compensation expiry and the same message.
        AdResult.UNAVAILABLE,
        AdResult.FAILED -> {
            val newExpiry = ProStatusHelper.calculateAdFailCompensationExpiry(unlockExpiry.value)
            prefs.setProUntil(newExpiry)
            (unlockExpiry as MutableStateFlow<Long>).value = newExpiry
            pendingAction.value = viewModel.getApplication<Application>().getString(R.string.s350_广告加载失败)
            (viewModel.adReady as MutableStateFlow<Boolean>).value = RewardedAdManager.isLoaded()
        }
    }
}
