/*
 * Tests the downloads list, selection and deletion, the preview pager and the player against a
 * folder picked through the storage access framework. Docs serves a temporary folder whose
 * document ids are paths relative to the folder's parent. Front registers Docs under a test
 * authority and forwards queries and calls to it. Each test saves the tree URI in preferences,
 * opens MainActivity on the Downloads page, and uses listed to wait for the background listing to
 * post its result. The tests check the listed documents, the delete alert and counter, the
 * preview's share and repost intents, and that the player finishes on completion or on back.
 */
package com.brameno.tiktokvideodownloaderapp

import android.Manifest.permission.MANAGE_DOCUMENTS
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.DocumentsProvider
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brameno.tiktokvideodownloaderapp.activities.MainActivity
import com.brameno.tiktokvideodownloaderapp.activities.PermissionActivity
import com.brameno.tiktokvideodownloaderapp.activities.VideoPlayerActivity
import com.brameno.tiktokvideodownloaderapp.activities.VideoPreviewActivity
import com.brameno.tiktokvideodownloaderapp.helper.AdController
import java.io.File
import java.io.FileNotFoundException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The host's documents provider over a folder; document ids are paths below `base`. */
private class Docs : DocumentsProvider() {
    /**
     * Parent of the test's folder, set in host after the provider is created; an id such as
     * "<folder>/a.mp4" resolves against it.
     */
    lateinit var base: File
    /**
     * Builds one row per id, with the display name taken from the last path segment of the id.
     */
    private fun rows(projection: Array<String>?, ids: List<String>) = MatrixCursor(projection).apply {
        ids.forEach { newRow().add(Document.COLUMN_DOCUMENT_ID, it).add(Document.COLUMN_DISPLAY_NAME, File(it).name) }
    }
    override fun onCreate() = true
    /**
     * Reports no roots at all; the tests reach documents only through the tree URI.
     */
    override fun queryRoots(projection: Array<String>?) = rows(projection, listOf())
    override fun queryDocument(id: String, projection: Array<String>?) = rows(projection, listOf(id))
    override fun queryChildDocuments(parent: String, projection: Array<String>?, sortOrder: String?) =
        rows(projection, File(base, parent).list()!!.sorted().map { "$parent/$it" })
    override fun openDocument(id: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(base, id), ParcelFileDescriptor.parseMode(mode))
    /**
     * A delete that fails is reported as FileNotFoundException, so the caller sees an error
     * instead of silent success.
     */
    override fun deleteDocument(id: String) { if (!File(base, id).delete()) throw FileNotFoundException(id) }
    /**
     * Only ids below parent plus a slash count as children, so the folder is not its own child.
     */
    override fun isChildDocument(parent: String, child: String) = child.startsWith("$parent/")
}

/** Robolectric's resolver asks for the query form that DocumentsProvider refuses: hand on the current form. */
private class Front : ContentProvider() {
    /**
     * Docs is never created on its own; it shares this provider's context and info, so its
     * authority is the test authority.
     */
    val docs = Docs()
    /**
     * DocumentsProvider's attachInfo requires the provider to be exported, to grant URI
     * permissions and to be guarded by MANAGE_DOCUMENTS, which is why host sets exactly those
     * fields.
     */
    override fun attachInfo(context: Context, info: ProviderInfo) { super.attachInfo(context, info); docs.attachInfo(context, info) }
    override fun onCreate() = true
    /**
     * Drops the selection and sort arguments; the Bundle form lets DocumentsProvider route the URI
     * to its document methods.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = docs.query(uri, p, null as Bundle?, null)
    /**
     * Document operations such as delete arrive as calls, so these go straight to docs.
     */
    override fun call(method: String, arg: String?, extras: Bundle?) = docs.call(method, arg, extras)
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
}

/** Jobs 6 (list), 7 (select, delete), 8 (preview), 9 (player), 12 (folder access). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DownloadsTest {
    /**
     * The rule deletes the temporary folder after each test.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The preferences file named after the package; the tests read and write pathSaved and counter
     * here.
     */
    private val prefs get() = app.getSharedPreferences(app.packageName, 0)
    private lateinit var folder: File
    private lateinit var tree: Uri

    @Before
    fun host() {
        Host.installProviders()
        folder = tmp.newFolder() // a new name each test: MainActivity.uri is static
        // A test-only suffix keeps this authority apart from the providers declared in the
        // manifest.
        val auth = "${app.packageName}.test.documents"
        Robolectric.buildContentProvider(Front::class.java).create(ProviderInfo().apply {
            authority = auth; exported = true; grantUriPermissions = true
            readPermission = MANAGE_DOCUMENTS; writePermission = MANAGE_DOCUMENTS
        }).get().docs.base = folder.parentFile!!
        // The tree's root document id is the folder's name, which matches the ids Docs builds.
        tree = DocumentsContract.buildTreeDocumentUri(auth, folder.name)
        // Resets the shared ad counter, so taps do not reach the interstitial unless a test sets
        // the counter itself.
        AdController.adCounter = 0
    }

    /**
     * Builds the document URI string that the app is expected to report for a file in the tree.
     */
    private fun doc(name: String) = DocumentsContract.buildDocumentUriUsingTree(tree, "${folder.name}/$name").toString()

    /** The main screen with the folder picked, on its Downloads page once listed. */
    private fun downloads(vararg files: String): MainActivity {
        // Only the names and extensions matter; every file holds the same text.
        files.forEach { File(folder, it).writeText("video") }
        // commit writes synchronously, so the value is stored before the activity reads it.
        prefs.edit().putString("pathSaved", tree.toString()).commit()
        val a = open(MainActivity::class.java, Intent(app, MainActivity::class.java))
        // Pops the permission requests that onCreate recorded as started activities, so later
        // checks see only what the code under test starts.
        while (shadowOf(a).peekNextStartedActivity()?.action == "android.content.pm.action.REQUEST_PERMISSIONS")
            shadowOf(a).nextStartedActivity
        // Switching to the Downloads page is what starts the listing.
        a.findViewById<View>(R.id.downloadsBtn).performClick()
        return a.also { listed(it) }
    }

    // Listing runs on its own thread and posts back: idle until the loader is gone.
    private fun listed(a: Activity): RecyclerView {
        val loader = a.findViewById<View>(R.id.contentLoaderL)
        // Polls up to 100 times, sleeping 20 ms and running 50 ms of looper time on each turn, so
        // the listing thread can post back.
        for (i in 0 until 100) if (loader.visibility == View.GONE) break else { Thread.sleep(20); Host.idle(50) }
        assertEquals(View.GONE, loader.visibility)
        // More looper time lets the RecyclerView lay out the new items.
        Host.idle(100)
        return a.findViewById(R.id.rv_videos)
    }

    /**
     * The !! fails the test if the row at that position is not laid out.
     */
    private fun Activity.item(i: Int) = findViewById<RecyclerView>(R.id.rv_videos).findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Drives the activity to resumed, then runs 100 ms of the main looper so posted work is done
     * before the test goes on.
     */
    private fun <T : Activity> open(c: Class<T>, i: Intent?) = Robolectric.buildActivity(c, i).setup().get().also { Host.idle(100) }

    @Test
    fun allowPicksFolderKeepsItOrAsksAgainWithout() {
        val a = open(PermissionActivity::class.java, null)
        // Tapping this view opens the folder picker.
        a.findViewById<View>(R.id.view).performClick()
        // Each call pops the next activity started for a result and checks that it is the tree
        // picker, so a second call proves the screen asked again after the cancel.
        fun picker() = shadowOf(a).nextStartedActivityForResult.intent.also { assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, it.action) }
        shadowOf(a).receiveResult(picker(), Activity.RESULT_CANCELED, null)
        assertEquals(a.getString(R.string.toast_no_permissions), ShadowToast.getTextOfLatestToast())
        // A cancel leaves the screen open, so it can ask again.
        assertFalse(a.isFinishing)

        // Grants read, write and persistable access, as a real pick would; the test then expects
        // both read and write to be persisted for the tree.
        shadowOf(a).receiveResult(picker(), Activity.RESULT_OK, Intent().setData(tree).addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION))
        assertEquals(tree.toString(), prefs.getString("pathSaved", null))
        assertEquals(tree, MainActivity.uri)
        assertEquals(listOf(tree), a.contentResolver.persistedUriPermissions
            .filter { it.isReadPermission && it.isWritePermission }.map { it.uri })
        assertTrue(a.isFinishing)
    }

    @Test
    fun downloadsWithoutFolderWaitForThePickThenList() {
        val died = mutableListOf<Throwable>()
        // The listing runs on another thread; this handler collects anything it throws, which
        // would otherwise be lost.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(died) { died += e } }
        // Clears the static uri that an earlier test may have left, so this activity has no
        // folder.
        MainActivity.uri = null
        File(folder, "a.mp4").writeText("video")
        val c = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        c.get().findViewById<View>(R.id.downloadsBtn).performClick()
        // Waits up to about 2 s until either a crash is collected or a log appears under the tag
        // "ssw videos ".
        for (i in 0 until 100) if (died.isEmpty() && ShadowLog.getLogsForTag("ssw videos ").isEmpty()) Thread.sleep(20)
        // Restores the default handler, so other tests are not affected.
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals(listOf<Throwable>(), died)
        // The loader is still showing: with no folder, the list keeps waiting.
        assertEquals(View.VISIBLE, c.get().findViewById<View>(R.id.contentLoaderL).visibility)

        MainActivity.uri = tree // the folder picked, PermissionActivity finishes
        // Pausing and resuming makes the activity list again, now that uri is set.
        c.pause().resume()
        assertEquals(1, listed(c.get()).adapter!!.itemCount)
    }

    @Test
    fun downloadsListsMp4FilesOfFolderOrShowsEmptyView() {
        val a = downloads("a.mp4", "b.mp4", "notes.txt")
        // notes.txt is left out; the mp4 documents appear in the provider's sorted order.
        assertEquals(listOf(doc("a.mp4"), doc("b.mp4")), MainActivity.filePathsVideos)
        // childCount counts rows that are laid out, so both rows must be on screen.
        assertEquals(2, a.findViewById<RecyclerView>(R.id.rv_videos).childCount)
        assertEquals(View.GONE, a.findViewById<View>(R.id.contentEmptyL).visibility)
        Host.screenshot(a, "downloads")

        // Empties the folder; b is a fresh activity on the same folder.
        folder.listFiles()!!.forEach { it.delete() }
        val b = downloads()
        assertEquals(0, b.findViewById<RecyclerView>(R.id.rv_videos).adapter!!.itemCount)
        assertEquals(View.VISIBLE, b.findViewById<View>(R.id.contentEmptyL).visibility)
    }

    @Test
    fun tickShowsDeleteWhichRemovesFileAlertsCountsAndReloads() {
        val a = downloads("a.mp4", "b.mp4", "notes.txt")
        val fab = a.findViewById<View>(R.id.fabDeleteVideos)
        // Toggles the first row's checkbox, then runs 500 ms of looper time so the screen updates.
        fun tick() { a.item(0).findViewById<View>(R.id.iv_checkbox).performClick(); Host.idle(500) }
        tick()
        assertEquals(View.VISIBLE, fab.visibility)
        Host.screenshot(a, "downloads_ticked")
        // A second tick unticks the row, which leaves nothing selected and hides the button.
        tick()
        assertEquals(View.GONE, fab.visibility)

        tick()
        fab.performClick()
        // The alerter is found by its tag inside the content view.
        val alerter = a.findViewById<View>(android.R.id.content).findViewWithTag<View>("alerter")
        assertEquals(a.getString(R.string.deleted_s), alerter.findViewWithTag<TextView>("alerter_title").text.toString())
        assertEquals(1, listed(a).adapter!!.itemCount)
        // Only the ticked first row, a.mp4, is removed; notes.txt was never listed, so it stays.
        assertEquals(listOf("b.mp4", "notes.txt"), folder.list()!!.sorted())
        // One deletion takes counter from unset to 1.
        assertEquals(1, prefs.getInt("counter", -1))

        prefs.edit().putInt("counter", 5).commit() // the sixth deletion starts the count again
        tick()
        fab.performClick()
        listed(a)
        // After the reload b.mp4 is row 0, so the same tick removed it.
        assertEquals(listOf("notes.txt"), folder.list()!!.toList())
        assertEquals(0, prefs.getInt("counter", -1))
    }

    @Test
    fun tapOpensPreviewAtPositionWhichSwipesSharesAndReposts() {
        val a = downloads("a.mp4", "b.mp4")
        // With the counter one below the display count, the first tap starts no preview; the
        // second tap opens it.
        AdController.adCounter = AdController.adDisplayCounter - 1 // this tap is the interstitial's turn
        a.item(1).performClick()
        assertNull(shadowOf(a).nextStartedActivity)
        a.item(1).performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(VideoPreviewActivity::class.java.name, intent.component!!.className)
        // The preview receives the tapped row's position.
        assertEquals(1, intent.getIntExtra("position", -1))

        val p = open(VideoPreviewActivity::class.java, intent)
        val pager = p.findViewById<ViewPager>(R.id.viewPager)
        // The pager opens at that position.
        assertEquals(1, pager.currentItem)
        Host.screenshot(p, "preview")
        // Moves back to the first video, so share must pick a.mp4.
        pager.currentItem = 0
        Host.idle(500)
        p.findViewById<View>(R.id.shareBtn).performClick()
        val chooser = shadowOf(p).nextStartedActivity
        // The chooser wraps the send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND, "video/*", Uri.parse(doc("a.mp4"))),
            listOf(chooser.action, send.action, send.type, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)))

        shadowOf(app).checkActivities(true) // the host refuses an intent no installed app takes
        p.findViewById<View>(R.id.repostBtn).performClick()
        assertEquals("Info: TikTok app is not installed. Please install!", ShadowToast.getTextOfLatestToast())
        // Nothing was started after the toast.
        assertNull(shadowOf(p).nextStartedActivity)
    }

    @Test
    fun tapOnPreviewOpensPlayerWhichClosesAtEndOrOnBack() {
        val a = downloads("a.mp4", "b.mp4")
        a.item(1).performClick()
        val p = open(VideoPreviewActivity::class.java, shadowOf(a).nextStartedActivity)
        val pager = p.findViewById<ViewPager>(R.id.viewPager)
        // ViewPager keeps neighbouring pages as children; the current page's left edge equals the
        // pager's scroll offset, so this picks the page showing b.mp4.
        pager.children.first { it.left == pager.scrollX }.findViewById<View>(R.id.imageViewMain).performClick()
        val intent = shadowOf(p).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        // The player receives the document URI string under the extra videosVid2.
        assertEquals(doc("b.mp4"), intent.getStringExtra("videosVid2"))

        val v = open(VideoPlayerActivity::class.java, intent)
        val video = shadowOf(v.findViewById<VideoView>(R.id.previewVid))
        assertEquals(doc("b.mp4"), video.videoPath)
        Host.screenshot(v, "player")
        // Simulates the video reaching its end, which must finish the player.
        video.onCompletionListener.onCompletion(null)
        assertTrue(v.isFinishing)

        val w = open(VideoPlayerActivity::class.java, intent)
        AdController.adCounter = 0 // not the interstitial's turn
        // Pressing back finishes this second player.
        w.onBackPressedDispatcher.onBackPressed()
        assertTrue(w.isFinishing)
    }
}
