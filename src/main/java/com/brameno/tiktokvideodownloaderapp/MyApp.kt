/*
 * Starts app-wide services when the process launches: OneSignal push messaging with verbose
 * logging, then the ad controller. It copies the stored "purchase" flag into the shared
 * PremiumActivity.purchaseValueFromPref so activities can read it, and creates an AppOpenManager
 * only when that flag is false.
 */
package com.brameno.tiktokvideodownloaderapp

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import com.brameno.tiktokvideodownloaderapp.activities.PremiumActivity
import com.brameno.tiktokvideodownloaderapp.helper.AdController
import com.brameno.tiktokvideodownloaderapp.helper.AppOpenManager

class MyApp :Application(){

    /**
     * Kept on the Application so the manager stays referenced for the process lifetime; it stays
     * null for purchasers.
     */
    private var appOpenManager:AppOpenManager?=null

    override fun onCreate() {
        super.onCreate()

        // enable it for debugging
        OneSignal.Debug.logLevel = LogLevel.VERBOSE
        // OneSignal Initialization
        OneSignal.initWithContext(this, "########-####-####-####-############") // initialize OneSignal with default mode

        AdController.initAd(this)

        //======================= purchase ==========================================================
        PremiumActivity.purchaseValueFromPref = preferenceObject.getBoolean("purchase", false)

        if (PremiumActivity.purchaseValueFromPref == false){
            appOpenManager=AppOpenManager(this)
        }


    }

    /**
     * Looks up the "MyPref" file again on every access instead of caching it.
     */
    private val preferenceObject: SharedPreferences
        private get() {
            val context: Context = applicationContext
            return context.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
        }

}
