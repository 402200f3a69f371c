/*
 * Keeps at most one loaded interstitial and one rewarded ad in process-wide fields. A load
 * callback stores its ad. Showing takes the ad out and clears the field first, so one ad is never
 * shown twice, and the next load starts only when the shown ad is dismissed. Banners are loaded
 * straight into their container and are not kept.
 */
package net.dalrevio.utils

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

// The ad unit ids are the ad network's public test units.
object AdsUtils {
    private var interstitial: InterstitialAd? = null
    private var reward: RewardedAd? = null

    fun loadInterstitial(context: Context) = InterstitialAd.load(context, "ca-app-pub-3940256099942544/1033173712",
        AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitial = ad
            }
        })

    fun loadReward(context: Context) = RewardedAd.load(context, "ca-app-pub-3940256099942544/5224354917",
        AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                reward = ad
            }
        })

    fun loadBanner(activity: Activity, container: ViewGroup) {
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = "ca-app-pub-3940256099942544/6300978111"
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    fun isRewardLoaded() = reward != null

    // Runs onDone when the interstitial closes, or at once when none is loaded.
    fun showInterstitial(activity: Activity, onDone: () -> Unit) {
        // With no ad loaded, onDone runs at once and nothing reloads; a pending or failed load
        // leaves the field null.
        val ad = interstitial ?: return onDone()
        interstitial = null
        ad.fullScreenContentCallback = onClosed {
            loadInterstitial(activity.applicationContext)
            onDone()
        }
        ad.show(activity)
    }

    fun showReward(activity: Activity, onReward: () -> Unit) {
        // Without a loaded ad this returns silently and onReward never runs; callers can check
        // isRewardLoaded first.
        val ad = reward ?: return
        reward = null
        ad.fullScreenContentCallback = onClosed { loadReward(activity.applicationContext) }
        // onReward runs from the reward listener, apart from dismissal, so closing without earning
        // the reward still triggers the reload.
        ad.show(activity) { onReward() }
    }

    private fun onClosed(action: () -> Unit) = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() = action()
    }
}
