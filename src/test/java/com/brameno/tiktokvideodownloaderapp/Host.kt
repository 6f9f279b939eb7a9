package com.brameno.tiktokvideodownloaderapp

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import android.os.Looper
import java.io.File
import java.time.Duration

/** What the phone does and Robolectric 4.18.1 leaves out: it installs the providers that the manifest declares. */
object Host {
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        // The phone names the process after the package (left null, WorkManager runs no work) and starts each run in a
        // fresh process: forget the start-up singletons that an earlier test of this sandbox left behind.
        app.applicationInfo.processName = app.packageName
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        val process = ProcessLifecycleOwner.get()
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)
            .forEach { (field, value) -> ReflectionHelpers.setField(process, field, value) }
        (process.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Draws the activity's window, or a view of its own window (dialog, toast), into target/screens/NAME.png. */
    fun screenshot(activity: Activity, name: String) = screenshot(activity.window.decorView, name)

    fun screenshot(view: View, name: String) {
        view.jumpDrawablesToCurrentState() // ends state transitions (a checkbox's tick) that the host does not animate
        if (view.width == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
