/*
 * Drives a download end to end in Robolectric against a loopback HTTP server. The server serves a
 * fixed 100-byte body, holds a slow path on a latch, and answers 404 to everything else. Each test
 * types a URL into the main activity, picks a resolution, presses download, then spins the main
 * looper until the screen returns to idle. Tests check the worker's final WorkInfo state, the
 * sequence of texts the wait label showed (recorded in seen by a listener set in start), the
 * toast, the file saved under Download, and the single notification. stop releases the latch
 * before stopping the server, so a handler that is still waiting can return.
 */
package com.brameno.tiktokvideodownloaderapp

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.brameno.tiktokvideodownloaderapp.activities.MainActivity
import com.brameno.tiktokvideodownloaderapp.workers.DownloaderWorker
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 5: HomeFragment's download through WorkManager, DownloaderWorker and the Python module, from a local server. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    /**
     * Holds bytes 0 to 99, so the saved file can be compared byte for byte with what the server
     * sent.
     */
    private val video = ByteArray(100) { it.toByte() }
    /**
     * Keeps the slow.mp4 handler waiting until stop counts it down or 20 s pass, so the worker
     * stays RUNNING while the test presses stop.
     */
    private val release = CountDownLatch(1)
    /**
     * Port 0 lets the system pick a free port, which base reads back from server.address; a
     * backlog of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/tiktok/") { x ->
            when (x.requestURI.path) {
                "/tiktok/v.mp4" -> {
                    x.responseHeaders.add("Content-Type", "video/mp4")
                    // The declared length equals the body size, so the client receives a
                    // fixed-length response of exactly 100 bytes.
                    x.sendResponseHeaders(200, video.size.toLong())
                    x.responseBody.write(video)
                }
                "/tiktok/slow.mp4" -> { release.await(20, TimeUnit.SECONDS); x.sendResponseHeaders(404, -1) }
                else -> x.sendResponseHeaders(404, -1)
            }
            // Closing the exchange ends the response on every branch, including the 404s, whose
            // length of -1 means no body.
            x.close()
        }
        // Started inside the initializer, so the server is listening before any test method
        // presses download.
        start()
    }
    /**
     * Every test URL sits under the handler's context path, so unknown names still reach the
     * handler and get a 404.
     */
    private val base = "http://127.0.0.1:${server.address.port}/tiktok/"
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The folder where the tests expect the saved video; the tests check that it holds exactly one
     * file, or none after a cancel.
     */
    private val downloads = File(Environment.getExternalStorageDirectory(), "Download")
    private lateinit var a: MainActivity
    /**
     * Filled in order by the wait label's text listener, so the tests can assert the sequence of
     * status texts.
     */
    private val seen = mutableListOf<String>()

    @Before
    fun start() {
        // Clears start-up singletons left by earlier tests and installs the manifest's providers,
        // so WorkManager starts fresh for this activity.
        Host.installProviders()
        // Granted up front so notifications can be posted and then read back through the
        // notification manager's shadow.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        // setup drives the activity to resumed and visible, so its views can be found and clicked.
        a = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        (view(R.id.waitTxt) as TextView).doAfterTextChanged { seen += it.toString() }
    }

    @After
    fun stop() {
        // Counting down first lets a handler parked on the latch return before stop(0) shuts the
        // server down.
        release.countDown()
        server.stop(0)
    }

    private fun view(id: Int) = a.findViewById<View>(id)
    /**
     * Lists every work request tagged with the worker's class name; get blocks until WorkManager
     * answers.
     */
    private fun works() = WorkManager.getInstance(app).getWorkInfosByTag(DownloaderWorker::class.java.name).get()
    /**
     * Idle means only the download button shows: the progress bar, the wait label and the stop
     * button are all gone.
     */
    private fun assertIdle() = assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE),
        listOf(R.id.downloadBtn, R.id.progressBar, R.id.waitTxt, R.id.stopDownloadBtn).map { view(it).visibility })

    /**
     * Setting the text fires the field's watchers, which show or hide the quality options checked
     * in resolutionAndTikTokLinkRequired.
     */
    private fun type(url: String) = (view(R.id.inputURl) as EditText).setText(url)

    /**
     * Always checks the 480 option before pressing download, since the screen refuses a download
     * when no resolution is checked.
     */
    private fun press(url: String) {
        type(url)
        view(R.id.radioButton480).performClick()
        view(R.id.downloadBtn).performClick()
    }

    /** Turns the main looper, as the phone does, while the work runs on WorkManager's threads (60 s at most). */
    private fun until(done: () -> Boolean) {
        // Deadline for the wait loop: 60 s of wall-clock time.
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            // On timeout the message lists the label texts seen so far, which shows where the flow
            // stopped.
            assertTrue("timed out, seen $seen", System.currentTimeMillis() < end)
            // Runs the main-thread tasks that have been posted, such as the observer callbacks
            // that update the views.
            Host.idle()
            // A short sleep gives WorkManager's threads time between turns of the looper.
            Thread.sleep(1)
        }
    }

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * single() fails unless exactly one notification is posted, so each use also checks that no
     * second notification appeared.
     */
    private fun notification() = notifications().single().extras.getString(Notification.EXTRA_TEXT)

    @Test
    fun downloadSavesVideoOrFailsOnServerError() {
        press(base + "v.mp4")
        // The button comes back only once the screen has seen the work finish.
        until { view(R.id.downloadBtn).visibility == View.VISIBLE }
        assertEquals(WorkInfo.State.SUCCEEDED, works().single().state)
        // "prepare" shows only if ENQUEUED reaches the observer; WorkManager 2.11 started at once delivers null, then RUNNING.
        val prepare = a.getString(R.string.text_prepare_download)
        // Drops the prepare text, since whether it appears depends on timing; what is left must be
        // exactly the wait text, then the downloading text.
        assertEquals(listOf(a.getString(R.string.text_wait), a.getString(R.string.text_downloading)), seen.filter { it != prepare })
        assertEquals(a.getString(R.string.text_download_suceedeed), ShadowToast.getTextOfLatestToast())
        assertIdle()
        // Exactly one file in Download, holding the 100 bytes the server sent.
        assertArrayEquals(video, downloads.listFiles()!!.single().readBytes())
        assertEquals(a.getString(R.string.text_notif_download_finished), notification())

        // missing.mp4 falls to the handler's else branch and gets a 404.
        press(base + "missing.mp4")
        until { view(R.id.downloadBtn).visibility == View.VISIBLE }
        // Two work requests exist now, so this picks the one that is not the earlier success.
        assertEquals(WorkInfo.State.FAILED, works().single { it.state != WorkInfo.State.SUCCEEDED }.state)
        assertEquals(a.getString(R.string.text_download_fail), ShadowToast.getTextOfLatestToast())
        assertIdle()
        // notification() still requires a single notification, so the error notification must have
        // taken the finished one's place.
        assertEquals(a.getString(R.string.text_notif_download_error), notification())
    }

    @Test
    fun stopCancelsRunningDownload() {
        press(base + "slow.mp4")
        // Waits for both the downloading label and the notification, since they reach the test by
        // different paths.
        until { seen.lastOrNull() == a.getString(R.string.text_downloading) && notifications().isNotEmpty() }
        assertEquals(WorkInfo.State.RUNNING, works().single().state)
        assertEquals(a.getString(R.string.text_notif_downloading), notification())
        // single() also checks that the notification carries exactly one action.
        val stop = notifications().single().actions.single()
        assertEquals(a.getString(R.string.text_notif_stop), stop.title)
        // The action's pending intent must name a service that the package manager resolves in
        // this package.
        assertTrue(app.packageManager.resolveService(shadowOf(stop.actionIntent).savedIntent, 0) != null)
        // Stops through the on-screen button, not through the notification action.
        view(R.id.stopDownloadBtn).performClick()
        // isFinished holds for SUCCEEDED, FAILED and CANCELLED, so the loop ends whatever the
        // outcome, and the next line checks which one it was.
        until { works().single().state.isFinished }
        assertEquals(WorkInfo.State.CANCELLED, works().single().state)
        assertIdle()
        // listFiles returns null when the folder does not exist, so a missing folder counts as
        // empty.
        assertTrue(downloads.listFiles().isNullOrEmpty())
    }

    @Test
    fun resolutionAndTikTokLinkRequired() {
        val options = view(R.id.qualityOptionsView)
        // Typing this link shows the options; the press below, with a host that does not match,
        // hides them again and toasts.
        type("https://www.douyin.com/video/1")
        assertEquals(View.VISIBLE, options.visibility)
        press("https://example.com/v.mp4")
        assertEquals(View.GONE, options.visibility)
        assertEquals("Info: Please input a valid TikTok URL!", ShadowToast.getTextOfLatestToast())
        type(base + "v.mp4")
        assertEquals(View.VISIBLE, options.visibility)
        (view(R.id.radioGroupLay) as RadioGroup).clearCheck()
        view(R.id.downloadBtn).performClick()
        assertEquals("Info: Please select video resolution!", ShadowToast.getTextOfLatestToast())
        // Neither refused press enqueued any work.
        assertEquals(emptyList<WorkInfo>(), works())
        assertIdle()
    }
}
