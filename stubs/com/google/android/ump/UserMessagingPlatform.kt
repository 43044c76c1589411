/*
 * Stand-in for Google's User Messaging Platform consent SDK (com.google.android.ump, not served by
 * Maven Central): consent is not required here, so ads may be requested.
 */
package com.google.android.ump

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
}
