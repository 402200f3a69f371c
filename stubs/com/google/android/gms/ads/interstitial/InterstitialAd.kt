// Stand-in for the Google Mobile Ads SDK's interstitial ad: it loads at once and closes when shown.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        /**
         * Never reports failure here; the real load can call onAdFailedToLoad.
         */
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            Handler(context.mainLooper).post { callback.onAdLoaded(InterstitialAd()) }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
}
