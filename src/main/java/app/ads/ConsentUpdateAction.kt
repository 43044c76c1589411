/*
 * Gets a consent object either directly from target (kind 0) or from an Activity, then
 * feeds it to RewardedAdManager's ad state and ad initialization.
 */
package app.ads

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentUpdateAction(val target: Any, val kind: Int) {
    fun run() {
        val consentInfo = if (kind == 0) {
            target as ConsentInformation
        } else {
            UserMessagingPlatform.getConsentInformation(target as Activity)
        }

        RewardedAdManager.updateConsentState(consentInfo)
        RewardedAdManager.initializeAds(consentInfo)
    }
}
