/*
 * Stand-in for the Mobile Ads SDK's initialization callback types (see ads/MobileAds.kt).
 */
package com.google.android.gms.ads.initialization

interface InitializationStatus

fun interface OnInitializationCompleteListener { fun onInitializationComplete(status: InitializationStatus) }
