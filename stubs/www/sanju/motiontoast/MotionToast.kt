// Stand-in for the MotionToast library (www.sanju.motiontoast), not served by any registry here: an android.widget.Toast with title and message in the info colours and font.
package www.sanju.motiontoast

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat

class MotionToast {
    companion object {
        const val GRAVITY_BOTTOM = Gravity.BOTTOM
        const val LONG_DURATION = 5000L
        private var infoColor = android.R.color.holo_blue_dark
        private var infoBackgroundColor = android.R.color.white

        fun setInfoColor(color: Int) { infoColor = color }

        fun setInfoBackgroundColor(color: Int) { infoBackgroundColor = color }

        @Suppress("DEPRECATION") // a custom view still shows while the app is in front
        fun createToast(
            context: Activity,
            title: String,
            message: String,
            style: MotionToastStyle,
            position: Int,
            duration: Long,
            font: Typeface?
        ) {
            val text = "$title: $message"
            val toast = Toast.makeText(context, text, if (duration > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            // INFO, the one style used, takes the info colours.
            toast.view = TextView(context).apply {
                this.text = text
                typeface = font
                setTextColor(ContextCompat.getColor(context, infoColor))
                setBackgroundColor(ContextCompat.getColor(context, infoBackgroundColor))
                setPadding(40, 28, 40, 28)
            }
            toast.setGravity(position or Gravity.CENTER_HORIZONTAL, 0, 120)
            toast.show()
        }
    }
}
