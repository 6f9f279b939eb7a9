/*
 * Inflates each generated data-binding class through its static inflate method under the app
 * theme. It then walks each binding's public fields by reflection, checking that each holds a view
 * of its declared type and that each nested binding is the one attached to its own root, recursing
 * into it. A second test checks every field of every R inner class: the id must map back to the
 * same type and name, and looking that name up again must give the same id.
 */
package com.brameno.tiktokvideodownloaderapp

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.brameno.tiktokvideodownloaderapp.databinding.ActivityAboutBinding
import com.brameno.tiktokvideodownloaderapp.databinding.ActivityMainBinding
import com.brameno.tiktokvideodownloaderapp.databinding.ActivityPremiumBinding
import com.brameno.tiktokvideodownloaderapp.databinding.ActivitySplashBinding
import com.brameno.tiktokvideodownloaderapp.databinding.ActivityVideoPlayerBinding
import com.brameno.tiktokvideodownloaderapp.databinding.ActivityVideoPreviewBinding
import com.brameno.tiktokvideodownloaderapp.databinding.FragmentDownloadsBinding
import com.brameno.tiktokvideodownloaderapp.databinding.FragmentHomeBinding
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Issues 3 and 4: the bindings the code inflates, their included bindings, and R.java's ids. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Each public field holds a view of its type; an included binding is the one bound to its root inside this layout. */
    private fun check(b: ViewDataBinding, name: String) {
        // b's runtime class is the generated implementation subclass, so its superclass is the
        // binding class that declares the public view fields; only those public fields are
        // checked.
        b.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) }.forEach { f ->
            val v = f.get(b)
            assertTrue("$name.${f.name}", f.type.isInstance(v))
            if (v is ViewDataBinding) {
                // Finds the include's root by id inside this binding's root and asks
                // DataBindingUtil for the binding attached to that view; assertSame fails if the
                // field holds any other instance, even an equal one.
                assertSame("$name.${f.name}", v, DataBindingUtil.getBinding<ViewDataBinding>(b.root.findViewById(v.root.id)))
                check(v, "$name.${f.name}")
            }
        }
    }

    @Test
    fun everyBindingInflatesWithTypedFieldsAndItsIncludes() {
        // Wraps the application in the app theme so theme attribute references in the layouts
        // resolve during inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_TikTokVideoDownloader))
        listOf(ActivityAboutBinding::class, ActivityMainBinding::class, ActivityPremiumBinding::class, ActivitySplashBinding::class,
            ActivityVideoPlayerBinding::class, ActivityVideoPreviewBinding::class, FragmentDownloadsBinding::class, FragmentHomeBinding::class
        ).forEach {
            // inflate(LayoutInflater) is static on each generated class, so invoke takes null as
            // its receiver; the cast holds because every generated binding extends
            // ViewDataBinding.
            val b = it.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewDataBinding
            check(b, it.java.simpleName)
        }
    }

    @Test
    fun everyRJavaIdResolvesAtItsValue() {
        val res = app.resources
        // R's nested classes are the resource types, and the simple name of each (id, layout,
        // style and so on) is the type name that getIdentifier expects.
        R::class.java.classes.forEach { type ->
            type.fields.forEach { f ->
                val (t, id) = type.simpleName to f.getInt(null)
                // aapt names styles with dots where R.java has underscores.
                val entry = res.getResourceEntryName(id)
                // Both sides read "type/name", so a failure message shows the field at fault; for
                // a style such as Theme_TikTokVideoDownloader, the right side becomes "style/"
                // plus the dotted entry with its dots turned back into underscores.
                assertEquals("$t/${f.name}", "$t/${f.name}", res.getResourceTypeName(id) + "/" + entry.replace('.', '_'))
                // getIdentifier returns 0 when it finds no entry, so an entry name that does not
                // resolve back to this id fails with the field named in the message.
                assertEquals("$t/${f.name}", id, res.getIdentifier(entry, t, app.packageName))
            }
        }
    }
}
