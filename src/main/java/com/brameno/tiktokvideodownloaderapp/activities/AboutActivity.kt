/*
 * Shows an about screen with the version text and a back button, drawn edge to edge. contentViews
 * re-reads the purchase flag. Non-purchasers get a banner and a preloaded interstitial; purchasers
 * get the banner container hidden. Back presses go through a dispatcher callback that, for
 * non-purchasers, adds one to the shared AdController.adCounter on each press and shows the
 * interstitial instead of finishing when the count equals adDisplayCounter.
 */
package com.brameno.tiktokvideodownloaderapp.activities

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.brameno.tiktokvideodownloaderapp.databinding.ActivityAboutBinding
import com.brameno.tiktokvideodownloaderapp.helper.AdController

class AboutActivity : AppCompatActivity() {
    private lateinit var binding:ActivityAboutBinding
    private lateinit var activity: Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        // False asks for light icons, which suits dark bar backgrounds.
        windowInsetsController.isAppearanceLightStatusBars = false
        windowInsetsController.isAppearanceLightNavigationBars = false

        binding=ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With edge-to-edge on, the system bar insets become root padding so the content does not
        // sit under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The back callback is an anonymous object where this means the callback, so it uses this
        // field to reach the activity.
        activity=this

        contentViews()

    }

    private fun contentViews() {
        onBackPressedHandle()

        // Re-read from preferences on every creation, and the shared static is updated for other
        // screens too.
        PremiumActivity.purchaseValueFromPref= preferenceObject.getBoolean("purchase",false)
        if (PremiumActivity.purchaseValueFromPref == true){
            binding.container.bannerContainer.visibility= View.GONE
        }else{

            AdController.loadBannerAd(activity,binding.container.bannerContainer)
            // Loaded up front so the back handler has an interstitial ready to show.
            AdController.loadInterAd(activity)
            binding.container.bannerContainer.visibility= View.VISIBLE
        }

        binding.appVersion.text= "Version 6.0.0"
        binding.backBtn.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

    }

    private val preferenceObject: SharedPreferences
        private get() {
            val context: Context = applicationContext
            return context.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
        }

    private fun onBackPressedHandle(){
        // Registered with this activity as lifecycle owner and enabled, so it replaces the default
        // back behaviour.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {

                if (PremiumActivity.purchaseValueFromPref == true){
                    finish()
                }else{
                    AdController.adCounter += 1
                    // Only exact equality triggers the ad: with adDisplayCounter at 3, presses one
                    // and two finish and press three shows the ad. The counter is not reset here.
                    if (AdController.adCounter == AdController.adDisplayCounter) {
                        AdController.showInterAd(activity,null,0)
                    } else {

                        finish()
                    }
                }

            }

        })
    }

}
