/*
 * Robolectric tests that start the app's activities and check the About screen, the premium
 * purchase flow and how ads depend on being premium. The premium state lives in two places that
 * every test here touches: the "purchase" key in the "MyPref" preferences and the static
 * PremiumActivity.purchaseValueFromPref. The ad turn lives in the static AdController.adCounter,
 * which is reset before each test. The premium test writes the flag first and only then creates
 * MyApp and the screens, so each of them reads it as already saved.
 */
package com.brameno.tiktokvideodownloaderapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.brameno.tiktokvideodownloaderapp.activities.AboutActivity
import com.brameno.tiktokvideodownloaderapp.activities.MainActivity
import com.brameno.tiktokvideodownloaderapp.activities.PremiumActivity
import com.brameno.tiktokvideodownloaderapp.activities.VideoPlayerActivity
import com.brameno.tiktokvideodownloaderapp.activities.VideoPreviewActivity
import com.brameno.tiktokvideodownloaderapp.helper.AdController
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Jobs 10, 11 and 13 (About, premium purchase and flag, ads) and job 1's purchase rule. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumAdsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks the current application again for the "MyPref" file that holds
     * the app's "purchase" flag.
     */
    private val pref get() = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE)

    // The shared ad counter is a static that earlier tests of the same run leave behind.
    @Before fun resetCounter() { AdController.adCounter = 0 }

    /**
     * The container the screens use for their banner; the tests check whether it holds an AdView,
     * has no children or is GONE.
     */
    private fun banner(a: Activity) = a.findViewById<LinearLayout>(R.id.container)
    /**
     * setup() takes the activity through create, start and resume, so the checks see it as it
     * would look on screen. By default the intent just names the activity itself.
     */
    private fun <T : Activity> start(c: Class<T>, i: Intent = Intent(app, c)) = Robolectric.buildActivity(c, i).setup().get()
    /**
     * Reads MyApp's private field by reflection; null means the app made no app-open manager.
     */
    private fun appOpenManager(a: Application) = ReflectionHelpers.getField<Any?>(a, "appOpenManager")

    @Test
    fun aboutShowsVersionAndBackButtonGoesBack() {
        val about = start(AboutActivity::class.java)
        // The expected text pins the app's version name, so it has to change whenever the version
        // does.
        assertEquals("Version 6.0.0", about.findViewById<TextView>(R.id.appVersion).text.toString())
        Host.screenshot(about, "about")
        about.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun premiumScreenAsksBillingStaysUnpaidUntilPaidAnswer() {
        val premium = start(PremiumActivity::class.java)
        Host.idle(100)
        listOf(R.id.premTxt, R.id.premDesc).forEach {
            val t = premium.findViewById<TextView>(it)
            assertTrue(t.isShown && t.text.isNotBlank())
        }
        // With no answer from billing, the price label keeps "Unavailable", and tapping buy only
        // toasts.
        assertEquals("Unavailable", premium.findViewById<TextView>(R.id.adPrice).text.toString())
        Host.screenshot(premium, "premium")
        premium.findViewById<View>(R.id.oneTimePurchase).performClick()
        assertEquals("Billing is unavailable", ShadowToast.getTextOfLatestToast())
        assertFalse(pref.getBoolean("purchase", false))
        assertEquals(false, PremiumActivity.purchaseValueFromPref)
        assertTrue(banner(premium).getChildAt(0) is AdView)

        // A purchase of the premium product in the JSON form Play Billing parses, with an empty
        // signature and an unacknowledged token.
        val paid = Purchase("""{"productId":"${PremiumActivity.PRODUCT_ID}","purchaseState":0,"purchaseToken":"t","acknowledged":false}""", "")
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // Calling the activity's listener with OK plays the part of Play's answer, with no billing
        // service involved.
        premium.purchasesUpdatedListener.onPurchasesUpdated(ok, listOf(paid))
        Host.idle()
        assertTrue(pref.getBoolean("purchase", false))
        assertEquals(true, PremiumActivity.purchaseValueFromPref)
        // Once paid, the screen that was showing hides its banner at once, with no restart.
        assertEquals(View.GONE, banner(premium).visibility)
    }

    @Test
    fun premiumUserGetsNoBannerInterstitialOrAppOpenManager() {
        Host.installProviders()
        pref.edit().putBoolean("purchase", true).commit()
        // Cleared so that the assertion after onCreate proves MyApp read the flag back from
        // preferences.
        PremiumActivity.purchaseValueFromPref = false
        // The app started again with the flag saved: created and attached the way the host creates MyApp.
        val restarted = MyApp()
        // Application.attach is hidden, so it is called by reflection. Without a base context, the
        // preferences and resources MyApp reads in onCreate would not be reachable.
        ReflectionHelpers.callInstanceMethod<Any>(restarted, "attach", ClassParameter.from(Context::class.java, app.baseContext))
        restarted.onCreate()
        assertEquals(true, PremiumActivity.purchaseValueFromPref)
        assertNull(appOpenManager(restarted))

        val screens = listOf(
            start(MainActivity::class.java), start(AboutActivity::class.java), start(VideoPreviewActivity::class.java),
            start(VideoPlayerActivity::class.java, Intent(app, VideoPlayerActivity::class.java).putExtra("videosVid2", "v.mp4")))
        Host.idle(100)
        screens.forEach {
            // The activity's simple name is the message, so a failure names the screen that still
            // shows an ad.
            assertEquals(it.javaClass.simpleName, View.GONE, banner(it).visibility)
            assertEquals(it.javaClass.simpleName, 0, banner(it).childCount)
        }
        // The press that would be the interstitial's turn just goes back.
        AdController.adCounter = AdController.adDisplayCounter - 1
        screens[1].onBackPressedDispatcher.onBackPressed()
        assertTrue(screens[1].isFinishing)
        // The counter did not move, so a premium back press neither counts toward nor takes the
        // interstitial's turn.
        assertEquals(AdController.adDisplayCounter - 1, AdController.adCounter)
    }

    @Test
    fun nonPremiumGetsBannerInterstitialTurnAndAppOpenAd() {
        Host.installProviders()
        val main = start(MainActivity::class.java)
        Host.idle(100)
        assertTrue(banner(main).getChildAt(0) is AdView)
        // The app came to the foreground: MyApp's app-open manager is loading an ad.
        assertEquals(true, ReflectionHelpers.getField<Boolean>(appOpenManager(app)!!, "isLoading"))

        // Back on About, once per visit, until the counter reaches the interstitial's turn.
        val abouts = List(AdController.adDisplayCounter) { start(AboutActivity::class.java).also { it.onBackPressedDispatcher.onBackPressed() } }
        // With adDisplayCounter at 3, the expected list is [true, true, false]: the first two
        // visits finish on back, and the third press goes to the interstitial instead.
        assertEquals(List(abouts.size - 1) { true } + false, abouts.map { it.isFinishing })
        assertEquals(0, AdController.adCounter) // showInterAd took the turn (no ad filled) and restarted the count
        // The screen's own back button still closes it after the interstitial's turn.
        abouts.last().findViewById<View>(R.id.backBtn).performClick()
        assertTrue(abouts.last().isFinishing)
    }
}
