package com.brameno.tiktokvideodownloaderapp.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import com.brameno.tiktokvideodownloaderapp.R
import com.brameno.tiktokvideodownloaderapp.activities.PremiumActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

object AdController {
    var adCounter = 0
    var adDisplayCounter = 3

    // One interstitial shared by every screen.
    private var interstitialAd: InterstitialAd? = null

    private val isPremium: Boolean
        get() = PremiumActivity.purchaseValueFromPref == true

    fun initAd(context: Context) {
        MobileAds.initialize(context)
    }

    fun loadBannerAd(activity: Activity?, container: LinearLayout) {
        if (activity == null || isPremium) return
        val adView = AdView(activity)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = activity.getString(R.string.admob_banner_ad_id)
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    fun loadInterAd(activity: Activity?) {
        if (activity == null || isPremium) return
        val ad = interstitialAd ?: InterstitialAd(activity.applicationContext).apply {
            adUnitId = activity.getString(R.string.admob_interstitial_ad_id)
        }
        interstitialAd = ad
        if (!ad.isLoaded && !ad.isLoading) ad.loadAd(AdRequest.Builder().build())
    }

    // Shows the loaded ad once adCounter reaches adDisplayCounter, then starts intent (if any).
    fun showInterAd(activity: Activity?, intent: Intent?, requestCode: Int) {
        val ad = interstitialAd
        if (activity != null && !isPremium && adCounter >= adDisplayCounter) {
            adCounter = 0
            if (ad != null && ad.isLoaded) {
                ad.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        if (intent != null) activity.startActivityForResult(intent, requestCode)
                        ad.loadAd(AdRequest.Builder().build())
                    }
                }
                ad.show()
                return
            }
            loadInterAd(activity)
        }
        if (activity != null && intent != null) activity.startActivityForResult(intent, requestCode)
    }
}
