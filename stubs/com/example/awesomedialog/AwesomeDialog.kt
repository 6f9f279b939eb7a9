// Stand-in for the AwesomeDialog library (com.example.awesomedialog), not served by any registry here: an AlertDialog with icon, title, body and a row of buttons.
package com.example.awesomedialog

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

object AwesomeDialog {
    // Builds the dialog and shows it; the functions below fill its parts.
    fun build(context: Activity): AlertDialog {
        val box = LinearLayout(context).apply {
            tag = "awesome_box"
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(48, 48, 48, 48)
        }
        box.addView(ImageView(context).apply { tag = "awesome_icon" }, LinearLayout.LayoutParams(160, 160))
        box.addView(TextView(context).apply {
            tag = "awesome_title"
            textSize = 20f
            setTypeface(typeface, Typeface.BOLD)
            gravity = Gravity.CENTER
            setPadding(0, 24, 0, 8)
        })
        box.addView(TextView(context).apply {
            tag = "awesome_body"
            gravity = Gravity.CENTER
            setPadding(0, 0, 0, 32)
        })
        box.addView(LinearLayout(context).apply { tag = "awesome_buttons" })
        val dialog = AlertDialog.Builder(context).setView(box).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        return dialog
    }
}

private fun <T : View> AlertDialog.part(tag: String): T = window!!.decorView.findViewWithTag(tag)

fun AlertDialog.title(title: String, titleColor: Int = Color.BLACK): AlertDialog {
    part<TextView>("awesome_title").apply { text = title; setTextColor(titleColor) }
    return this
}

fun AlertDialog.body(body: String, color: Int = Color.DKGRAY): AlertDialog {
    part<TextView>("awesome_body").apply { text = body; setTextColor(color) }
    return this
}

fun AlertDialog.icon(icon: Int): AlertDialog {
    part<ImageView>("awesome_icon").setImageResource(icon)
    return this
}

fun AlertDialog.background(dialogBackgroundColor: Int): AlertDialog {
    part<LinearLayout>("awesome_box").setBackgroundResource(dialogBackgroundColor)
    return this
}

fun AlertDialog.onPositive(text: String, buttonBackgroundColor: Int, textColor: Int, action: () -> Unit): AlertDialog =
    button(text, buttonBackgroundColor, textColor, action)

fun AlertDialog.onNegative(text: String, buttonBackgroundColor: Int, textColor: Int, action: () -> Unit): AlertDialog =
    button(text, buttonBackgroundColor, textColor, action)

// Each button shows its text, runs its action and closes the dialog.
private fun AlertDialog.button(text: String, background: Int, textColor: Int, action: () -> Unit): AlertDialog {
    val dialog = this
    part<LinearLayout>("awesome_buttons").addView(Button(context).apply {
        this.text = text
        setBackgroundResource(background)
        setTextColor(textColor)
        setOnClickListener { action(); dialog.dismiss() }
    }, LinearLayout.LayoutParams(0, -2, 1f).apply { setMargins(16, 0, 16, 0) })
    return this
}
