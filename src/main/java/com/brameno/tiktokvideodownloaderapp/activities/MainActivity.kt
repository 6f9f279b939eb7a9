/*
 * Runs the app's main screen: a two-page pager switched by bottom buttons or swipes, a side drawer
 * of menu links, a banner ad unless the stored purchase flag is set, and a button that offers to
 * launch one of two other apps. onCreate sets up window insets and stores itself in the
 * companion's activity before contentViews and appDrawer run, because those methods and
 * displayDeleteAlerter read that static. contentViews requests runtime permissions by API level
 * and opens PermissionActivity when no saved tree uri or write permission exists. Replies come
 * back in onRequestPermissionsResult under request code 47 and may lead to a rationale dialog or
 * the app settings screen. A back press closes the drawer if it is open; otherwise a second press
 * within two seconds is needed to exit.
 */
package com.brameno.tiktokvideodownloaderapp.activities

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.example.awesomedialog.AwesomeDialog
import com.example.awesomedialog.background
import com.example.awesomedialog.body
import com.example.awesomedialog.icon
import com.example.awesomedialog.onNegative
import com.example.awesomedialog.onPositive
import com.example.awesomedialog.title
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.tapadoo.alerter.Alerter
import com.brameno.tiktokvideodownloaderapp.R
import com.brameno.tiktokvideodownloaderapp.adapters.FragmentsPagerAdapter
import com.brameno.tiktokvideodownloaderapp.databinding.ActivityMainBinding
import com.brameno.tiktokvideodownloaderapp.helper.AdController
import com.brameno.tiktokvideodownloaderapp.utils.Utils
import java.io.File
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

/**
 * The class implements PickiTCallbacks so that it can pass itself as the listener when pickiT is
 * built in contentViews.
 */
class MainActivity : AppCompatActivity(), PickiTCallbacks
{
    // Inflated in onCreate before anything else touches it; because it is lateinit, any earlier
    // access throws.
    private lateinit var binding: ActivityMainBinding

    private lateinit var fragmentsPagerAdapter: FragmentsPagerAdapter

    // Built in contentViews with this activity as its callback target.
    private lateinit var pickiT: PickiT

    // Time of the last back press in milliseconds, or 0 before the first one. handleOnBackPressed
    // compares it against the current time to detect a double press.
    private var backPressedTime:Long = 0

    // These statics outlive any single MainActivity. displayDeleteAlerter and other callers rely
    // on activity being set in onCreate before they run; onDestroy clears it.
    companion object{
        var activity: Activity? = null
        var statusMode: Int = 0
        /**
         * Replaced with a new empty list each time contentViews runs, so any earlier contents are
         * dropped when a MainActivity is created.
         */
        var filePathsVideos: ArrayList<String>? = null
        var filePathsVideosChecked: ArrayList<String>? = null
        /**
         * Set in contentViews to the preferences file named after the package, which is the same
         * file the "pathSaved" key is read from.
         */
        var sharedPreferences: SharedPreferences? = null
        /**
         * Parsed from the "pathSaved" preference on API 29 and above. It stays as it was when
         * nothing is saved, and it is never set on older APIs.
         */
        var uri: Uri? = null
        /**
         * A true argument shows the "deleted" alert and false shows the delete-error alert. Both
         * use activity!!, so a call made while no MainActivity is stored throws a
         * NullPointerException.
         */
        fun displayDeleteAlerter(hasDeleted: Boolean) {
            if (hasDeleted) {
                Alerter.create(activity!!)
                    .setTitle(R.string.deleted_s)
                    .setText(R.string.deleted_s_long)
                    .setBackgroundColorRes(R.color.tint_color)
                    .show()
            } else {
                Alerter.create(activity!!)
                    .setTitle(R.string.error)
                    .setText(R.string.error_long_delete)
                    .setBackgroundColorRes(R.color.tint_color)
                    .show()
            }
        }
    }
    // Stays null unless the launch intent carries extras. In that case contentViews uses it to
    // pick which delete alert to show.
    private var showDialogFromVPA: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 35 and above, enableEdgeToEdge draws content behind the system bars. Setting both
        // light-appearance flags to false keeps the bar icons light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            enableEdgeToEdge()
            val windowInsetsController =
                WindowCompat.getInsetsController(window, window.decorView)
            windowInsetsController.isAppearanceLightStatusBars = false
            windowInsetsController.isAppearanceLightNavigationBars = false
        } else {
            // Older APIs: draw the system bar backgrounds with a solid status bar color
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor =
                ContextCompat.getColor(this, R.color.background_color)
        }

        // The drawer layout is the content root, so both the main view and the nav view sit inside
        // it.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.appDrawerLayout)
        // for edge to edge inset
        ViewCompat.setOnApplyWindowInsetsListener(binding.root22) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Adjust padding or margins as needed
        ViewCompat.setOnApplyWindowInsetsListener(binding.navView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left, /* top */
                systemBars.top, /* right */
                systemBars.right, /* bottom */
                systemBars.bottom
            )

            insets
        }
        // This must happen before contentViews, because the banner ad, PickiT, the dialogs and
        // displayDeleteAlerter all read the static activity.
        activity = this
        contentViews()
        appDrawer()

    }

    private fun contentViews()
    {
        onBackPressedHandle()
        // The flag is read from "MyPref" under "purchase" and defaults to false, so the banner is
        // shown until a purchase is recorded.
        PremiumActivity.purchaseValueFromPref = getPreferenceObject().getBoolean("purchase", false)

        // ads load and config
        if (PremiumActivity.purchaseValueFromPref == true) {
            binding.container.bannerContainer.visibility = View.GONE
        } else {
            // Passes the static activity, which onCreate has just set to this.
            AdController.loadBannerAd(activity,binding.container.bannerContainer)
            binding.container.bannerContainer.visibility = View.VISIBLE
        }

        // The request runs asynchronously and its Boolean result is ignored, so setup continues
        // while the permission prompt is open. Replies arrive in onRequestPermissionsResult.
        checkAndRequestPermissions()
        pickiT = PickiT(applicationContext, this, activity)
        filePathsVideos = ArrayList()
        filePathsVideosChecked = ArrayList()
        sharedPreferences = this.getSharedPreferences(this.packageName, MODE_PRIVATE)
        fragmentsPagerAdapter = FragmentsPagerAdapter(this, supportFragmentManager)
        binding.viewPager.adapter = fragmentsPagerAdapter
        // The pager starts on page 0, so only the home marker is visible at first.
        binding.viewPager.currentItem = 0
        binding.downloadsBtnImg.visibility = View.GONE

        // Each bottom button sets the page and swaps which marker is visible. Setting currentItem
        // also fires onPageSelected, which repeats the marker swap.
        binding.homeBtn.setOnClickListener {
            binding.viewPager.currentItem = 0
            binding.homeBtnImg.visibility = View.VISIBLE
            binding.downloadsBtnImg.visibility = View.GONE
        }
        binding.downloadsBtn.setOnClickListener {
            binding.viewPager.currentItem = 1
            binding.downloadsBtnImg.visibility = View.VISIBLE
            binding.homeBtnImg.visibility = View.GONE

        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                Log.d("TAG", "PageScrolled")
            }

            override fun onPageSelected(position: Int) {
                // Setting currentItem from the bottom buttons also triggers onPageSelected when the
                // page changes, so button switches count toward adCounter too.
                AdController.adCounter++
                AdController.showInterAd(this@MainActivity, null, 0)
                // Positions other than 0 and 1 leave both markers unchanged.
                when (position) {
                    0 -> {
                        binding.homeBtnImg.visibility = View.VISIBLE
                        binding.downloadsBtnImg.visibility = View.GONE
                    }

                    1 -> {
                        binding.downloadsBtnImg.visibility = View.VISIBLE
                        binding.homeBtnImg.visibility = View.GONE
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                Log.d("TAG", "OnPageScrollStateChanged")
            }
        })

        // From API 29 on, a saved tree uri is needed; otherwise ask for it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val preferences = this.getSharedPreferences(this.packageName, MODE_PRIVATE)
            // An empty string, which is the default when the key is missing, means no folder has
            // been chosen yet.
            if (preferences.getString("pathSaved", "")!!.isNotEmpty()) {
                uri = Uri.parse(preferences.getString("pathSaved", "")!!)
            } else{
                // PermissionActivity opens on top of this one; MainActivity itself keeps running
                // and finishes its setup.
                startActivity(Intent(this, PermissionActivity::class.java))
            }
        } else {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Builds "<public Downloads>/<app_name>/", with a trailing separator.
                val destinationFile = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).toString() + File.separator + resources.getString(R.string.app_name) + File.separator
                val destinationDirectory = File(destinationFile)
                if (!destinationDirectory.exists()) {
                    // mkdir creates only this last folder, so the public Downloads folder must
                    // already exist.
                    destinationDirectory.mkdir()
                }
            } else{
                startActivity(Intent(this, PermissionActivity::class.java))
            }
        }

        //opening app drawer
        binding.menuAppBtn.setOnClickListener { openAppDrawer() }

        // open TikTok or TikTok lite app using main FAB btn
        val manager = activity?.packageManager
        // The package manager is taken once at setup, and both dialog buttons reuse it. Each
        // button checks whether its package is installed before starting that package's launch
        // intent.
        binding.tiktokAppBtn.setOnClickListener {
            AwesomeDialog.build(activity!!)
                .title(title = "TikTok or TikTok Lite?", titleColor = ContextCompat.getColor(activity!!,
                    android.R.color.white)
                )
                .body(body = "Select what application you want to open", color = ContextCompat.getColor(activity!!,
                    android.R.color.white))
                .icon(R.drawable.ic_tiktok)
                .background(R.drawable.rounded_bg)
                .onPositive("TikTok", R.drawable.rounded_bg_white, ContextCompat.getColor(activity!!,R.color.text_color)) {
                    // open TikTok app
                    try {
                        // A missing package shows the toast and starts nothing. An
                        // ActivityNotFoundException thrown while launching shows the same toast.
                        if (Utils.isPackageInstalled("com.zhiliaoapp.musically", manager!!)) {
                            startActivity(packageManager.getLaunchIntentForPackage("com.zhiliaoapp.musically"))
                        } else {
                            customToast("TikTok app is not installed. Please install!")
                        }
                    } catch (e: ActivityNotFoundException) {
                        customToast("TikTok app is not installed. Please install!")
                    }
                }
                .onNegative("TikTok Lite", R.drawable.rounded_bg_white, ContextCompat.getColor(activity!!,R.color.text_color)) {
                    //open TikTok Lite app
                    try {
                        // Same flow as the positive button, but for the ".go" package.
                        if (Utils.isPackageInstalled("com.zhiliaoapp.musically.go", manager!!)) {
                            startActivity(packageManager.getLaunchIntentForPackage("com.zhiliaoapp.musically.go"))
                        } else {
                            customToast("TikTok Lite app is not installed. Please install!")
                        }
                    } catch (e: ActivityNotFoundException) {
                        customToast("TikTok Lite app is not installed. Please install!")
                    }
                }
        }

        //Alerter
        val mExtras = this.intent.extras
        if (mExtras != null) {
            // getBoolean returns false when the key is absent. So any launch that has extras, even
            // without this key, ends up showing the delete-error alert.
            showDialogFromVPA = mExtras.getBoolean("shouldShowDialogFromVPA")
        }
        // The value is null only when the intent had no extras, and then no alert is shown.
        if (showDialogFromVPA != null) {
            displayDeleteAlerter(showDialogFromVPA!!)
        }
    }
    // init app drawer
    private fun appDrawer(){
        // These calls are not plain DrawerLayout methods, so appDrawerLayout is some drawer type
        // that scales, rounds and elevates the main view when the drawer opens.
        binding.appDrawerLayout.setViewScale(Gravity.START, 0.9f) //set height scale for main view (0f to 1f)
        binding.appDrawerLayout.setViewElevation(Gravity.START, 30f) //set main view elevation when drawer open (dimension)
        binding.appDrawerLayout.setViewScrimColor(
            Gravity.START,
            ContextCompat.getColor(
                this,
                R.color.primary
            )
        ) //set drawer overlay color (color)
        binding.appDrawerLayout.setDrawerElevation(30f)
        binding.appDrawerLayout.setRadius(
            Gravity.START,
            25f
        ) //set start container's corner radius (dimension)
        binding.appDrawerLayout.setViewRotation(
            Gravity.START,
            0f
        ) //set rotate Y axis angle (float)
        // Makes sure the drawer starts closed when the screen first appears.
        binding.appDrawerLayout.closeDrawer(Gravity.START)

        // Every callback in this listener is empty, so drawer events cause no extra behaviour
        // here.
        binding.appDrawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener{
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {}
            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerStateChanged(newState: Int) {}
        })

        initAppDrawer()

    }
    //close navigation drawer
    private fun closeAppDrawer(){
        binding.appDrawerLayout.closeDrawer(Gravity.START)
    }

    //open navigation drawer
    private fun openAppDrawer(){
        binding.appDrawerLayout.openDrawer(Gravity.START)
    }

    //navigation drawer items
    private fun initAppDrawer(){
        // Each drawer item closes the drawer before it acts. The home item does only that.
        binding.navMenuDrawer.navHomeBtn.setOnClickListener { closeAppDrawer() }
        binding.navMenuDrawer.navInAppPurchasesBtn.setOnClickListener {
            closeAppDrawer()
            startActivity(Intent(this, PremiumActivity::class.java))
        }
        binding.navMenuDrawer.navShareBtn.setOnClickListener {
            closeAppDrawer()
            Utils.shareApp(activity!!, resources.getString(R.string.app_name))
        }
        binding.navMenuDrawer.navRateBtn.setOnClickListener {
            closeAppDrawer()
            Utils.rateApp(activity!!)
        }
        binding.navMenuDrawer.navPrivacyPolicyBtn.setOnClickListener {
            closeAppDrawer()
            Utils.openUrl(activity!!, "https://www.example.com")
        }
        binding.navMenuDrawer.navAboutBtn.setOnClickListener {
            closeAppDrawer()
            startActivity(Intent(this, AboutActivity::class.java))
        }
        binding.navMenuDrawer.navMoreBtn.setOnClickListener {
            closeAppDrawer()
            Utils.moreApps(activity!!)
        }
    }

    //custom toast
    private fun customToast(message: String){
        // The info colours are set on MotionToast itself before every toast, then a long toast is
        // shown at the bottom using the sans font.
        MotionToast.setInfoColor(R.color.tint_color)
        MotionToast.setInfoBackgroundColor(R.color.white)
        MotionToast.createToast(
            this,
            "Info",
            message,
            MotionToastStyle.INFO,
            Gravity.BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(this, R.font.sans)
        )
    }

    // All five PickiT callbacks have empty bodies, so nothing in this activity reacts to pickiT's
    // results.
    override fun PickiTonUriReturned() {
    }

    override fun PickiTonStartListener() {
    }

    override fun PickiTonProgressUpdate(progress: Int) {
    }

    override fun PickiTonCompleteListener(
        path: String,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String
    ) {
    }

    override fun PickiTonMultipleCompleteListener(
        paths: java.util.ArrayList<String>?,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
    }

    // Returns true when nothing is missing. Otherwise it fires one request for all missing
    // permissions under code 47 and returns false. For example, API 28 may ask for both storage
    // permissions, API 31 only for read, and API 34 only for READ_MEDIA_VIDEO and
    // POST_NOTIFICATIONS.
    fun checkAndRequestPermissions(): Boolean {
        // Legacy storage permissions can't be granted where scoped storage rules: write from API 30
        // and read from API 33 on. There the checks are skipped and read as 0, which equals
        // PERMISSION_GRANTED, so they never block.
        val permissionReadExternalStorage = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }else{
            0
        }
        val permissionWriteExternalStorage = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }else{
            0
        }
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        // The API guards are repeated here, so those storage permissions are never requested even
        // though the value above is already 0.
        if (permissionWriteExternalStorage != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // From TIRAMISU on, video read access and notification posting are requested in place of
        // the storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Each of these is checked and added only if it is not yet granted, so an
            // already-granted permission is not asked for again.
            val permissionVideoStorage =
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO)
            if (permissionVideoStorage != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO)
            }

            val notificationPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            if (notificationPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                listPermissionsNeeded.toTypedArray(),
                47
            )
            return false
        }
        return true
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only replies to the request made in checkAndRequestPermissions are handled here; other
        // request codes only reach super.
        if (requestCode == 47) {
            // Both expected permissions default to GRANTED, so one that was left out of the
            // request because it was already granted still counts as granted. For example, if only
            // POST_NOTIFICATIONS was asked for on API 34, READ_MEDIA_VIDEO stays GRANTED here.
            val permissionResults: HashMap<String, Int> = HashMap()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionResults[Manifest.permission.READ_MEDIA_VIDEO] =
                    PackageManager.PERMISSION_GRANTED
                permissionResults[Manifest.permission.POST_NOTIFICATIONS] =
                    PackageManager.PERMISSION_GRANTED
            } else {
                permissionResults[Manifest.permission.WRITE_EXTERNAL_STORAGE] =
                    PackageManager.PERMISSION_GRANTED
                permissionResults[Manifest.permission.READ_EXTERNAL_STORAGE] =
                    PackageManager.PERMISSION_GRANTED
            }
            // An empty result array, as when the request is interrupted, leads to no toast, dialog
            // or settings screen.
            if (grantResults.isNotEmpty()) {
                // Assumes the permissions and grantResults arrays are the same length and in the
                // same order.
                for (i in permissions.indices) permissionResults[permissions[i]] = grantResults[i]
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (permissionResults[Manifest.permission.READ_MEDIA_VIDEO] == PackageManager.PERMISSION_GRANTED &&
                        (permissionResults[Manifest.permission.POST_NOTIFICATIONS] == PackageManager.PERMISSION_GRANTED)
                    ) {
                        // The "pfskey" flag in "PFS" starts at true and is set to false after the
                        // first success toast, so on API 33 and above the toast appears only once.
                        val sharedPreferences = getSharedPreferences("PFS", MODE_PRIVATE)
                        if (sharedPreferences.getBoolean("pfskey", true)) {
                            Toast.makeText(this, "Permissions granted!", Toast.LENGTH_LONG).show()
                            val editor = sharedPreferences.edit()
                            editor.putBoolean("pfskey", false)
                            editor.apply()
                        }
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.READ_MEDIA_VIDEO
                        ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.POST_NOTIFICATIONS
                        )
                    ) {
                        // After a denial, if the rationale check is false for both permissions,
                        // the system will not prompt again, so the user is sent to the app
                        // settings screen instead.
                        permissionSettingScreen()
                    } else {
                        val st =
                            "Necessary Permissions are required by the app for notifications and to save videos on your device"
                        // At least one rationale check is true, so the dialog explains the need
                        // and lets the user retry.
                        showPermissionRequiredDialog(st)
                    }
                } else {
                    if (permissionResults[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                        && (permissionResults[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED)
                    ) {
                        // Unlike the API 33 branch, this toast has no once-only flag and shows
                        // after every successful grant.
                        Toast.makeText(this, "Permissions granted!", Toast.LENGTH_LONG).show()
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        permissionSettingScreen()
                    } else {
                        val st =
                            "Necessary Permissions are required by the app to save videos on your device"
                        showPermissionRequiredDialog(st)
                    }
                }
            }
        }
    }

    // Opens this app's details page in system settings as a new task, then finishes MainActivity.
    // The local uri shadows the companion's uri, which is left unchanged.
    private fun permissionSettingScreen() {
        Toast.makeText(this, "Enable All permissions, Click On Permission", Toast.LENGTH_LONG).show()
        val intent = Intent()
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.setData(uri)
        startActivity(intent)
        finish()
    }

    // The dialog reads the static activity, so it needs a live MainActivity to be stored there.
    private fun showPermissionRequiredDialog(message: String) {
        AwesomeDialog.build(activity!!)
            .title(title = "Permissions required!", titleColor = ContextCompat.getColor(activity!!,
                android.R.color.white)
            )
            .body(body = message, color = ContextCompat.getColor(activity!!,
                android.R.color.white))
            .icon(R.drawable.ic_permission)
            .background(R.drawable.rounded_bg)
            .onPositive("OK", R.drawable.rounded_bg_white, ContextCompat.getColor(activity!!,R.color.text_color)) {
                // OK sends a fresh request with code 47, which comes back into
                // onRequestPermissionsResult and can bring this dialog up again.
                checkAndRequestPermissions()
            }
            .onNegative("Cancel", R.drawable.rounded_bg_white, ContextCompat.getColor(activity!!,R.color.text_color)) {
                AwesomeDialog.build(activity!!).dismiss()
                // Cancel sends the user to settings, which also finishes this activity, and then
                // repeats the message in a toast.
                permissionSettingScreen()
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
    }

    // getting shared preferences for premium plans
    private fun getPreferenceObject(): SharedPreferences {
        // "MyPref" holds the purchase flag and nothing else read here.
        return applicationContext.getSharedPreferences("MyPref", MODE_PRIVATE)
    }

    // The static reference goes with the activity it holds.
    override fun onDestroy() {
        // The identity check means a newer MainActivity that has already replaced the static is
        // not cleared when an older one is destroyed.
        if (activity === this) activity = null
        super.onDestroy()
    }

    private fun onBackPressedHandle(){
        // The callback is tied to this activity's lifecycle and enabled from the start, so every
        // back press goes through it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // An open drawer takes priority: the press only closes the drawer, but it still
                // updates backPressedTime below.
                if(binding.appDrawerLayout.isDrawerOpen(Gravity.START)){
                    closeAppDrawer()
                } else {
                    // The first press compares 0 + 2000 with the current time and shows the toast.
                    // With a press at 10000 ms, a second one at 11500 ms finishes because 12000 >
                    // 11500, while one at 12500 ms only shows the toast again.
                    if (backPressedTime + 2000 > System.currentTimeMillis()) {
                        finish()
                    } else {
                        customToast("Please click BACK again to exit")
                    }
                }
                // This runs after every press, including one that closed the drawer, so a back
                // press within two seconds after closing the drawer exits.
                backPressedTime = System.currentTimeMillis()
            }
        })
    }
}
