/*
 * Gets a consent object either directly from target (kind 0) or from an Activity through d_2, then
 * feeds it to RewardedAdManager's ad state and ad initialization.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.internal.consent_sdk.b3_2
import com.google.android.gms.internal.consent_sdk.d_2
import com.google.android.gms.internal.consent_sdk.e7

class ActionRunnable(val target: Any, val kind: Int) {
    fun run() {
        val consentInfo = if (kind == 0) {
            target as b3_2
        } else {
            (d_2.v(target as Activity).h as e7).zzb()!! as b3_2
        }

        RewardedAdManager.updateConsentState(consentInfo)
        RewardedAdManager.initializeAds(consentInfo)
    }
}
