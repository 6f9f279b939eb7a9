// Stand-in for the Alerter library (com.tapadoo.alerter), not served by any registry here: a banner of two TextViews on top of the activity, removed after 3 s.
package com.tapadoo.alerter

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class Alerter private constructor(private val activity: Activity) {
    private var titleRes = 0
    private var textRes = 0
    private var colorRes = android.R.color.holo_blue_dark

    fun setTitle(titleId: Int): Alerter { titleRes = titleId; return this }

    fun setText(textId: Int): Alerter { textRes = textId; return this }

    fun setBackgroundColorRes(colorResId: Int): Alerter { colorRes = colorResId; return this }

    fun show() {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)!!
        val top = ViewCompat.getRootWindowInsets(content)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
        val banner = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            tag = "alerter"
            setBackgroundColor(ContextCompat.getColor(activity, colorRes))
            setPadding(48, 32 + top, 48, 32)
            elevation = 16f
            setOnClickListener { content.removeView(this) }
        }
        banner.addView(TextView(activity).apply {
            setText(titleRes)
            tag = "alerter_title"
            setTextColor(0xFFFFFFFF.toInt())
            setTypeface(typeface, Typeface.BOLD)
            textSize = 16f
        })
        banner.addView(TextView(activity).apply {
            setText(textRes)
            tag = "alerter_text"
            setTextColor(0xFFFFFFFF.toInt())
            textSize = 14f
        })
        // The banner appears and leaves with no slide animation, unlike Alerter, which animates it
        // in from the top and out again.
        content.addView(banner, FrameLayout.LayoutParams(-1, -2, Gravity.TOP))
        banner.postDelayed({ content.removeView(banner) }, 3000)
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = Alerter(activity)
    }
}
