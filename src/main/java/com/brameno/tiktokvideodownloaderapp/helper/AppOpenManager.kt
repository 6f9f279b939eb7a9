package com.brameno.tiktokvideodownloaderapp.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.brameno.tiktokvideodownloaderapp.R
import com.brameno.tiktokvideodownloaderapp.activities.PremiumActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAdPresentationCallback
import com.google.android.gms.ads.appopen.AppOpenAdView

/**
 * Shows an app-open ad each time the app comes to the foreground; while none is loaded it asks
 * for one.
 */
class AppOpenManager(private val application: Application) : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    private var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null
    private var isLoading = false
    private var isShowing = false

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (PremiumActivity.purchaseValueFromPref == true || isShowing) return
        val ad = appOpenAd
        val activity = currentActivity
        if (ad != null && activity != null) showAd(activity, ad) else fetchAd()
    }

    private fun fetchAd() {
        if (isLoading || appOpenAd != null) return
        isLoading = true
        AppOpenAd.load(
            application, application.getString(R.string.admob_open_ad_id),
            AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAppOpenAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoading = false
                }

                override fun onAppOpenAdFailedToLoad(errorCode: Int) {
                    isLoading = false
                }
            })
    }

    // 19.0.1 has no AppOpenAd.show(): the ad is shown through an AppOpenAdView over the screen.
    private fun showAd(activity: Activity, ad: AppOpenAd) {
        val adView = AppOpenAdView(activity)
        adView.setAppOpenAdPresentationCallback(object : AppOpenAdPresentationCallback() {
            override fun onAppOpenAdClosed() {
                (adView.parent as? ViewGroup)?.removeView(adView)
                isShowing = false
                fetchAd()
            }
        })
        adView.setAppOpenAd(ad)
        appOpenAd = null
        isShowing = true
        activity.addContentView(
            adView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
