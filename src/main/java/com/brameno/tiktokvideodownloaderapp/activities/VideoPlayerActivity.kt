/*
 * Plays one video file, whose path arrives as the "videosVid2" intent extra, in a VideoView with
 * standard media controls, and closes when playback completes. A purchase flag read from the
 * "MyPref" preferences into PremiumActivity.purchaseValueFromPref decides whether banner and
 * interstitial ads are loaded. Both the system back press and the on-screen back button go through
 * one callback. Purchasers leave at once; others bump the shared AdController.adCounter and either
 * get an interstitial when it equals adDisplayCounter or leave. onResume reloads the same path and
 * restarts playback.
 */
package com.brameno.tiktokvideodownloaderapp.activities

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.brameno.tiktokvideodownloaderapp.databinding.ActivityVideoPlayerBinding
import com.brameno.tiktokvideodownloaderapp.helper.AdController

class VideoPlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVideoPlayerBinding
    private lateinit var activity: Activity

    /**
     * Kept as a field so onResume can reload the same video after the activity returns to the
     * foreground.
     */
    private var videoPath: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }

        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        this.activity = this
        contentViews()
    }

    private fun contentViews() {
        onBackPressedHandle()

        // Stored on PremiumActivity's shared field so the back callback can read it later; a
        // missing key counts as not purchased.
        PremiumActivity.purchaseValueFromPref = getPreferenceObject().getBoolean("purchase", false)
        if (PremiumActivity.purchaseValueFromPref == true) {
            binding.container.bannerContainer.visibility = View.GONE
        } else {
            AdController.loadBannerAd(activity, binding.container.bannerContainer)
            AdController.loadInterAd(activity)
            binding.container.bannerContainer.visibility = View.VISIBLE
        }

        videoPath = intent.getStringExtra("videosVid2")
        binding.previewVid.setVideoPath(videoPath)
        // Anchored to the video view so its play, pause and seek controls appear over the player.
        val mediaController = MediaController(this)
        mediaController.setAnchorView(binding.previewVid)
        binding.previewVid.setMediaController(mediaController)
        binding.previewVid.start()
        binding.previewVid.setOnCompletionListener { finish() }

        //Backbtn
        binding.backBtn.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun getPreferenceObject(): SharedPreferences {
        return applicationContext.getSharedPreferences("MyPref", MODE_PRIVATE)
    }

    override fun onResume() {
        super.onResume()
        binding.previewVid.setVideoPath(videoPath)
        binding.previewVid.start()
        binding.previewVid.setOnCompletionListener { finish() }
    }

    private fun onBackPressedHandle() {
        // Registered with this activity as lifecycle owner and enabled from the start, so it
        // handles every back press while the activity is active.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (PremiumActivity.purchaseValueFromPref == true) {
                    finish()
                } else {
                    // Example: with adDisplayCounter 3 and the counter at 2, this press makes it 3
                    // and the interstitial is shown instead of finishing; the counter is only
                    // checked for equality here.
                    AdController.adCounter++
                    if (AdController.adCounter == AdController.adDisplayCounter) {
                        AdController.showInterAd(activity, null, 0)
                    } else {
                        finish()
                    }
                } }
        })
    }


}
