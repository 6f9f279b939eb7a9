/*
 * Checks the app's start as a launcher starts it. The launch intent from the manifest must open
 * SplashActivity, which starts nothing at first. Once the clock has been moved well past its
 * delay, the splash must be finishing and must have started MainActivity. The main screen, built
 * from that same intent, must then stay open.
 */
package com.brameno.tiktokvideodownloaderapp

import android.content.Intent
import com.brameno.tiktokvideodownloaderapp.activities.MainActivity
import com.brameno.tiktokvideodownloaderapp.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The start: the launcher activity of the manifest, the clock moved past the splash; run alone it is the README's start command. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun launcherShowsSplashThenMainScreen() {
        Host.installProviders()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApp)
        // The launch intent is resolved from the merged manifest, so this checks the declared
        // launcher and not a class chosen by the test.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Peeking leaves the queue as it is; nothing may be started before the clock moves.
        assertNull(shadowOf(splash).peekNextStartedActivity())
        Host.idle(100)
        Host.screenshot(splash, "splash")
        Host.idle(4000)
        // Taking the intent removes it from the queue; the non-null Intent type makes the test
        // fail here if the splash started nothing.
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Built from the splash's own intent, so any extras it passes reach MainActivity just as
        // on a device.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        Host.idle(100)
        Host.screenshot(main, "main")
        assertFalse(main.isFinishing)
        println("Showing: ${main.javaClass.name}")
    }
}
