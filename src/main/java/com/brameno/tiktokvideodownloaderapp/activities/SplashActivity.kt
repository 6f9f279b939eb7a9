/*
 * Shows a splash screen that fades in the app name, company name and loader, then after a fixed
 * delay opens MainActivity and closes itself. onCreate turns on edge-to-edge drawing, inflates the
 * binding and pads the root by the system bar insets. It then starts the fade-ins and schedules
 * the switch to the main screen. The switch is posted on this activity's own Handler, which
 * onDestroy clears, so it cannot fire after the splash is destroyed.
 */
package com.brameno.tiktokvideodownloaderapp.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.brameno.tiktokvideodownloaderapp.databinding.ActivitySplashBinding

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    private lateinit var activity: SplashActivity
    private val handler = Handler()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Light bar appearance is turned off so the status and navigation bar icons stay
        // light-colored over the screen's content.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge lets content draw behind the system bars, so the root is padded by their
        // insets; the insets are returned unchanged for other listeners.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        this.activity = this
        contentViews()
        mainScreen()
    }

    private fun contentViews() {
        // Each of the three views starts fully transparent and is animated up to full opacity
        // after a start delay.
        binding.appNameSplash.alpha = 0f
        binding.appNameSplash.animate().translationY(binding.appNameSplash.height.toFloat()).alpha(1f).setDuration(1000).setStartDelay(1000)
        binding.appNameSplash.animate().translationY(binding.appNameSplash.height.toFloat()).alpha(1f).setDuration(1200).setStartDelay(1500)

        binding.companyName.alpha = 0f
        binding.companyName.animate().translationY(binding.companyName.height.toFloat()).alpha(1f).setDuration(1000).setStartDelay(1000)
        binding.companyName.animate().translationY(binding.companyName.height.toFloat()).alpha(1f).setDuration(1200).setStartDelay(1500)

        binding.appLoader.alpha = 0f
        binding.appLoader.animate().translationY(binding.appLoader.height.toFloat()).alpha(1f).setDuration(1000).setStartDelay(1000)
        binding.appLoader.animate().translationY(binding.appLoader.height.toFloat()).alpha(1f).setDuration(1200).setStartDelay(1500)
    }

    private fun mainScreen() {
        // After 4000 ms MainActivity is started and the splash is finished, so pressing back from
        // the main screen does not return here.
        handler.postDelayed({
            val i = Intent(activity, MainActivity::class.java)
            startActivity(i)
            finish()
        },4000)
    }

    // Leaving the splash early drops the pending start of the main screen.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
