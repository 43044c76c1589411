/*
 * Stand-in for Google's User Messaging Platform consent SDK (com.google.android.ump, not served by
 * Maven Central): consent is not required here, so ads may be requested.
 */
package com.google.android.ump

import android.app.Activity
import android.content.Context

interface ConsentInformation {
    val consentStatus: Int
    fun canRequestAds(): Boolean

    object ConsentStatus { const val NOT_REQUIRED = 1; const val OBTAINED = 3 }
}

object UserMessagingPlatform {
    private val notRequired = object : ConsentInformation {
        override val consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED
        override fun canRequestAds() = true
    }

    @JvmStatic fun getConsentInformation(context: Context): ConsentInformation = notRequired

    /**
     * The privacy options form. Consent is not required here, so there is no form to show: the
     * listener hears at once, with an error.
     */
    @JvmStatic fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(FormError())
    }
}

/** Why a consent form could not be shown. */
class FormError

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
