/*
 * Starts the first rewarded ad load once the Mobile Ads SDK reports that initialization is
 * complete, whatever status it passes in.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdInitListener(val context: Context) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        RewardedAdManager.loadAd(context)
    }
}
