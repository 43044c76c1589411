/*
 * Holds the single cached rewarded ad and the flags that gate loading it. Consent results arrive
 * through updateConsentState, which publishes on adState whether consent was obtained. They also
 * arrive through initializeAds, which runs MobileAds.initialize once and afterwards only triggers
 * loads. The load callbacks fill or clear rewardedAd and reset loading. appContext must be set
 * before initializeAds, or that call does nothing.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.ump.ConsentInformation
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object RewardedAdManager {
    private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

    var appContext: Context? = null
    var rewardedAd: RewardedAd? = null
    val loading = AtomicBoolean(false)
    val initialized = AtomicBoolean(false)

    val adStateFlow = MutableStateFlow(false)
    val adState: StateFlow<Boolean> = adStateFlow.asStateFlow()

    fun updateConsentState(consentInformation: ConsentInformation) {
        val canRequestAds = consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
        adStateFlow.value = canRequestAds
    }

    fun initializeAds(consentInformation: ConsentInformation) {
        if (!consentInformation.canRequestAds()) return

        val context = appContext ?: return
        // compareAndSet lets only the first caller initialize the SDK; that caller's completion
        // listener does the first load, and later callers load directly.
        if (initialized.compareAndSet(false, true)) {
            MobileAds.initialize(context, AdInitListener(context))
        } else {
            loadAd(context)
        }
    }

    @JvmStatic fun isLoaded(): Boolean = rewardedAd != null

    // Loads only after initialization, when no ad is cached and no load is running.
    fun loadAd(context: Context) {
        // compareAndSet comes last, so the loading flag is claimed only when the other checks
        // pass; a concurrent second caller sees it set and returns.
        if (!initialized.get() || rewardedAd != null || !loading.compareAndSet(false, true)) return
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(context, AD_UNIT_ID, adRequest, RewardedLoadCallback())
    }
}
