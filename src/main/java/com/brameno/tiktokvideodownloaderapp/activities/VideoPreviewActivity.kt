/*
 * Shows downloaded videos in a swipeable pager that opens at the index passed in the launching
 * intent, with buttons to share the visible video, send it to one fixed app package, or go back.
 * Every button takes the path list held in MainActivity.filePathsVideos and indexes it with the
 * pager's current item. The purchase flag read from the MyPref preferences decides whether ads are
 * loaded, and whether an interstitial is requested on page swipes and on back presses. On Android
 * Q and later a path becomes a Uri through toUri; earlier versions go through FileProvider.
 */
package com.brameno.tiktokvideodownloaderapp.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import com.brameno.tiktokvideodownloaderapp.R
import com.brameno.tiktokvideodownloaderapp.adapters.VideoPreviewAdapter
import com.brameno.tiktokvideodownloaderapp.databinding.ActivityVideoPreviewBinding
import com.brameno.tiktokvideodownloaderapp.helper.AdController
import com.brameno.tiktokvideodownloaderapp.helper.StorageFunctions
import java.io.File
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class VideoPreviewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVideoPreviewBinding
    private lateinit var activity: Activity
    private lateinit var previewAdapter: VideoPreviewAdapter
    private lateinit var storageHelper: StorageFunctions
    /**
     * Start page index from the intent extra "position"; it is 0 when the extra is missing.
     */
    private var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Light-appearance false gives light system bar icons, drawn over this screen's dark
        // content.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
        binding = ActivityVideoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing puts content under the system bars, so the root is padded by their
        // insets to keep the buttons visible. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Kept so the anonymous listeners below can pass the Activity itself, since this inside an
        // object expression refers to the object.
        activity = this@VideoPreviewActivity
        contentViews()
    }

    private fun contentViews() {
        onBackPressedHandle()
        // Stored in a static field on PremiumActivity. A missing key reads as false, so ads are on
        // by default.
        PremiumActivity.purchaseValueFromPref = getPreferenceObject().getBoolean("purchase", false)
        if (PremiumActivity.purchaseValueFromPref == true) {
            binding.container.bannerContainer.visibility = View.GONE
        } else {
            AdController.loadBannerAd(activity, binding.container.bannerContainer)
            AdController.loadInterAd(activity)
            binding.container.bannerContainer.visibility = View.VISIBLE
        }
        storageHelper = StorageFunctions()
        position = intent.getIntExtra("position", 0)
        previewAdapter = VideoPreviewAdapter(activity)
        binding.viewPager.adapter = previewAdapter
        // Set after the adapter is attached, because ViewPager ignores currentItem while it has no
        // adapter. The page listener is added afterwards, so this initial jump triggers no ad
        // request.
        binding.viewPager.currentItem = position
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // For non-purchasers each page change raises the shared counter and asks AdController
            // for an interstitial. Whether one actually appears is decided there.
            override fun onPageSelected(position: Int) {
                if (PremiumActivity.purchaseValueFromPref == false) {
                    AdController.adCounter++
                    AdController.showInterAd(activity, null, 0)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.shareBtn.setOnClickListener(clickListener)
        binding.backBtn.setOnClickListener(clickListener)
        binding.repostBtn.setOnClickListener(clickListener)
    }

    private fun getPreferenceObject(): SharedPreferences {
        return applicationContext.getSharedPreferences("MyPref", MODE_PRIVATE)
    }

    /**
     * A single listener dispatches on the view id. Share and repost both act on the video
     * currently visible in the pager. The !! throws if the path list was never set.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.shareBtn -> {
                // Before Q the raw path must be wrapped by FileProvider under the packageName +
                // ".fileprovider" authority, which has to match the provider declared in the
                // manifest.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    shareMyFileQ(MainActivity.filePathsVideos!![binding.viewPager.currentItem].toUri())
                } else {
                    shareMyFile(MainActivity.filePathsVideos!![binding.viewPager.currentItem])
                }
            }

            R.id.backBtn -> {
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.repostBtn -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    repostFileQ(MainActivity.filePathsVideos!![binding.viewPager.currentItem].toUri())
                } else {
                    repostFile(MainActivity.filePathsVideos!![binding.viewPager.currentItem])
                }
            }
        }
    }

    private fun shareMyFileQ(uri: Uri) {
        val mIntent = Intent(Intent.ACTION_SEND).apply {
            type = "video/*"
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        startActivity(
            Intent.createChooser(
                mIntent, resources.getString(R.string.share_via)
            )
        )
    }

    private fun shareMyFile(path: String) {
        val mIntent = Intent(Intent.ACTION_SEND)
        mIntent.apply {
            // Grants the receiving app read access to the content Uri built just below.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "video/*"
            val uri = FileProvider.getUriForFile(
                activity, packageName + ".fileprovider", File(
                    path
                )
            )
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        startActivity(
            Intent.createChooser(
                mIntent, resources.getString(R.string.share_via)
            )
        )
    }

    /**
     * setPackage limits the send to a single app. If that app is absent, startActivity throws
     * ActivityNotFoundException, and the catch shows the toast instead of crashing.
     */
    private fun repostFileQ(uri: Uri) {
        try {
            startActivity(Intent(Intent.ACTION_SEND).apply {
                type = "video/*"
                setPackage("com.zhiliaoapp.musically")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putExtra(Intent.EXTRA_STREAM, uri)
            })
        } catch (e: ActivityNotFoundException) {
            customToast()
        }
    }

    private fun repostFile(path: String) {
        try {
            startActivity(Intent(Intent.ACTION_SEND).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "video/*"
                setPackage("com.zhiliaoapp.musically")
                val uri = FileProvider.getUriForFile(
                    activity, packageName + ".fileprovider", File(path)
                )
                putExtra(Intent.EXTRA_STREAM, uri)
            })
        } catch (e: ActivityNotFoundException) {
            customToast()
        }
    }

    /**
     * Sets the info-style colors, then shows a long info toast at the bottom in the app's sans
     * font.
     */
    private fun customToast() {
        MotionToast.setInfoColor(R.color.tint_color)
        MotionToast.setInfoBackgroundColor(R.color.white)
        MotionToast.createToast(
            this,
            "Info",
            "TikTok app is not installed. Please install!",
            MotionToastStyle.INFO,
            MotionToast.GRAVITY_BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(this, R.font.sans)
        )
    }

    /**
     * Replaces the default back behavior. Purchasers leave at once; everyone else counts toward an
     * interstitial.
     */
    private fun onBackPressedHandle() {
        onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (PremiumActivity.purchaseValueFromPref == true) {
                        finish()
                    } else {
                        AdController.adCounter++
                        if (AdController.adCounter == AdController.adDisplayCounter) {
                            AdController.showInterAd(activity, null, 0)
                        } else {
                            finish()
                        }
                    }
                }
            })
    }
}
