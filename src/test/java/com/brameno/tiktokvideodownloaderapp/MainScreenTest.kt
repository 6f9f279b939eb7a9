/*
 * Drives MainActivity's main screen in Robolectric. start saves a folder path, or none, and can
 * add the extra that the preview screen sends. It then sets the activity up and drops the
 * permission requests it recorded. Tests check page switching, the banner and folder prompt, the
 * alerter shown for the preview's result, the handling of permission results, double back to exit,
 * each drawer item, and the dialog that opens an installed app. settle advances the clock and
 * scrolls the drawer, so open and close checks see its final state; describe turns a started
 * intent into one string that can be compared.
 */
package com.brameno.tiktokvideodownloaderapp

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.brameno.tiktokvideodownloaderapp.activities.AboutActivity
import com.brameno.tiktokvideodownloaderapp.activities.MainActivity
import com.brameno.tiktokvideodownloaderapp.activities.PermissionActivity
import com.brameno.tiktokvideodownloaderapp.activities.PremiumActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 2 (main screen), 3 (drawer), 4 (video-app opener). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    /**
     * The encoded form of a document-tree URI, stored as pathSaved so the activity starts with a
     * folder.
     */
    private val tree = "content://com.android.externalstorage.documents/tree/primary%3ADownload"

    @Before
    fun host() = Host.installProviders()

    /**
     * A null path skips saving, so the activity finds no folder unless something else in the same
     * test saved one; a null vpa leaves the extra out entirely, which is different from false.
     */
    private fun start(path: String? = tree, vpa: Boolean? = null): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, before the activity reads the value.
        if (path != null) app.getSharedPreferences(app.packageName, 0).edit().putString("pathSaved", path).commit()
        val intent = Intent(app, MainActivity::class.java)
        if (vpa != null) intent.putExtra("shouldShowDialogFromVPA", vpa)
        val a = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Robolectric records onCreate's permission requests as started activities: drop them.
        while (shadowOf(a).peekNextStartedActivity()?.action == "android.content.pm.action.REQUEST_PERMISSIONS")
            shadowOf(a).nextStartedActivity
        return a
    }

    private fun MainActivity.drawer() = findViewById<DrawerLayout>(R.id.appDrawerLayout)

    // The drawer slides by its animation: move the clock and let it scroll until it settles.
    private fun settle(a: MainActivity) = repeat(50) { Host.idle(20); a.drawer().computeScroll() }

    private fun openDrawer(a: MainActivity) {
        a.findViewById<View>(R.id.menuAppBtn).performClick()
        settle(a)
        assertTrue(a.drawer().isDrawerOpen(Gravity.START))
    }

    /**
     * A null intent gives "", matching the home item. A chooser gives "chooser ACTION TYPE TEXT"
     * taken from its wrapped intent. An explicit intent gives its class name. Anything else gives
     * its action and data.
     */
    private fun describe(i: Intent?): String = when {
        i == null -> ""
        i.action == Intent.ACTION_CHOOSER -> i.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .let { "chooser ${it.action} ${it.type} ${it.getStringExtra(Intent.EXTRA_TEXT)}" }
        i.component != null -> i.component!!.className
        else -> "${i.action} ${i.dataString}"
    }

    @Test
    fun pagesFollowButtonsAndSwipe() {
        val a = start()
        val pager = a.findViewById<ViewPager>(R.id.viewPager)
        fun page() = listOf(pager.currentItem, a.findViewById<View>(R.id.homeBtnImg).visibility,
            a.findViewById<View>(R.id.downloadsBtnImg).visibility)
        assertEquals(listOf(0, View.VISIBLE, View.GONE), page())
        a.findViewById<View>(R.id.downloadsBtn).performClick()
        assertEquals(listOf(1, View.GONE, View.VISIBLE), page())
        a.findViewById<View>(R.id.homeBtn).performClick()
        assertEquals(listOf(0, View.VISIBLE, View.GONE), page())
        pager.currentItem = 1 // a swipe: only the page listener moves the markers
        Host.idle()
        assertEquals(listOf(1, View.GONE, View.VISIBLE), page())
    }

    @Test
    fun startShowsBannerAndAsksForFolderOnlyWhenNoneSaved() {
        val a = start(path = null)
        val banner = a.findViewById<LinearLayout>(R.id.container)
        assertEquals(View.VISIBLE, banner.visibility)
        // The banner container holds an AdView as its first child.
        assertTrue(banner.getChildAt(0) is AdView)
        // With no saved folder, the activity starts PermissionActivity.
        assertEquals(PermissionActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // Without the extra, no alerter is shown.
        assertNull(a.findViewById<View>(android.R.id.content).findViewWithTag("alerter"))

        val b = start(path = "$tree%2FVideos") // a path no other test saves: the uri is static
        // The saved string is parsed into the static uri.
        assertEquals(Uri.parse("$tree%2FVideos"), MainActivity.uri)
        // With a folder saved, nothing is started.
        assertNull(shadowOf(b).nextStartedActivity)
    }

    @Test
    fun extraFromPreviewShowsDeletedOrErrorAlerter() {
        // true expects the deleted title and text; false expects the error title and text.
        for ((vpa, texts) in listOf(true to listOf(R.string.deleted_s, R.string.deleted_s_long),
                false to listOf(R.string.error, R.string.error_long_delete))) {
            val a = start(vpa = vpa)
            val alerter = a.findViewById<View>(android.R.id.content).findViewWithTag<View>("alerter")
            // Title and text are found by the tags alerter_title and alerter_text.
            assertEquals(texts.map { a.getString(it) }, listOf("alerter_title", "alerter_text")
                .map { alerter.findViewWithTag<TextView>(it).text.toString() })
            Host.screenshot(a, "alerter_$vpa")
        }
    }

    @Test
    fun permissionResultsToastOnceAskAgainOrOpenSettings() {
        val a = start()
        val both = arrayOf(READ_MEDIA_VIDEO, POST_NOTIFICATIONS)
        val asked = shadowOf(a).lastRequestedPermission
        // The activity asks with request code 47, so every result below is sent with 47 to reach
        // its handler.
        assertEquals(47, asked.requestCode)
        assertEquals(both.toSet(), asked.requestedPermissions.toSet()) // none that API 35 never grants

        // Delivered twice, yet only one toast is shown: the first grant turns pfskey to false, and
        // the second grant toasts nothing.
        repeat(2) { a.onRequestPermissionsResult(47, both, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED)) }
        assertEquals("Permissions granted!", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
        assertFalse(a.getSharedPreferences("PFS", 0).getBoolean("pfskey", true))
        // Once both are granted, checkAndRequestPermissions returns true.
        shadowOf(a.application).grantPermissions(*both)
        assertTrue(a.checkAndRequestPermissions())

        // A denial with a rationale to show gives the dialog, starts nothing and keeps the
        // activity open.
        shadowOf(a.packageManager).setShouldShowRequestPermissionRationale(READ_MEDIA_VIDEO, true)
        a.onRequestPermissionsResult(47, both, intArrayOf(PERMISSION_DENIED, PERMISSION_GRANTED))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Permissions required!", dialog.window!!.decorView.findViewWithTag<TextView>("awesome_title").text)
        assertNull(shadowOf(a).nextStartedActivity)
        assertFalse(a.isFinishing)

        // A denial with no rationale to show opens the app details settings for this package and
        // finishes the activity.
        shadowOf(a.packageManager).setShouldShowRequestPermissionRationale(READ_MEDIA_VIDEO, false)
        a.onRequestPermissionsResult(47, both, intArrayOf(PERMISSION_DENIED, PERMISSION_GRANTED))
        val settings = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", a.packageName, null), settings.data)
        assertTrue(a.isFinishing)
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val a = start()
        // The clock does not move between the two presses, so the second one falls inside the
        // two-second window.
        a.onBackPressedDispatcher.onBackPressed()
        assertEquals("Info: Please click BACK again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun drawerOpensClosesOnBackAndEachItemStartsItsScreen() {
        val a = start()
        openDrawer(a)
        Host.screenshot(a, "main_drawer")
        // With the drawer open, back closes the drawer and does not exit.
        a.onBackPressedDispatcher.onBackPressed()
        settle(a)
        assertFalse(a.drawer().isDrawerOpen(Gravity.START))
        assertFalse(a.isFinishing)

        val view = Intent.ACTION_VIEW
        for ((id, want) in listOf(
            R.id.navHomeBtn to "",
            R.id.navShareBtn to "chooser ${Intent.ACTION_SEND} text/plain ${a.getString(R.string.share_message)}",
            R.id.navRateBtn to "$view market://details?id=${a.packageName}",
            R.id.navPrivacyPolicyBtn to "$view https://www.example.com",
            R.id.navMoreBtn to "$view market://search?q=pub:",
            R.id.navAboutBtn to AboutActivity::class.java.name,
            R.id.navInAppPurchasesBtn to PremiumActivity::class.java.name,
        )) {
            openDrawer(a)
            a.findViewById<View>(id).performClick()
            settle(a)
            val got = describe(shadowOf(a).nextStartedActivity)
            // The message names the item by its resource entry name.
            assertFalse(a.resources.getResourceEntryName(id), a.drawer().isDrawerOpen(Gravity.START))
            assertTrue("$want <- $got", if (want.isEmpty()) got.isEmpty() else got.startsWith(want))
        }
    }

    @Test
    fun roundButtonOpensInstalledAppOrToastsMissingOne() {
        val a = start()
        val tiktok = "com.zhiliaoapp.musically"
        val pm = shadowOf(a.packageManager)
        // Registers the first choice's package with a launcher activity, so its launch intent
        // resolves.
        pm.installPackage(PackageInfo().apply { packageName = tiktok; applicationInfo = ApplicationInfo().apply { packageName = tiktok } })
        val launcher = ComponentName(tiktok, "$tiktok.Main")
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        fun choose(label: String) {
            a.findViewById<View>(R.id.tiktokAppBtn).performClick()
            val box = ShadowDialog.getLatestDialog().window!!.decorView
            assertEquals("TikTok or TikTok Lite?", box.findViewWithTag<TextView>("awesome_title").text)
            Host.screenshot(box, "dialog")
            // Presses the button whose label matches, inside the dialog's tagged button container.
            box.findViewWithTag<ViewGroup>("awesome_buttons").children.first { (it as Button).text == label }.performClick()
        }
        choose("TikTok")
        // The first choice starts the installed package's launcher activity.
        assertEquals(launcher, shadowOf(a).nextStartedActivity.component)
        choose("TikTok Lite")
        // The second choice's package is not installed, so the screen only toasts.
        assertEquals("Info: TikTok Lite app is not installed. Please install!", ShadowToast.getTextOfLatestToast())
        Host.screenshot(ShadowToast.getLatestToast().view!!, "toast")
        assertNull(shadowOf(a).nextStartedActivity)
    }
}
