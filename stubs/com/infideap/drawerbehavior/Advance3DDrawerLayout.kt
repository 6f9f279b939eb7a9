// Stand-in for the drawer-behavior library (com.infideap.drawerbehavior), not served by any registry here: a DrawerLayout that scales, raises, rounds and turns its content as a drawer slides.
package com.infideap.drawerbehavior

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

class Advance3DDrawerLayout(context: Context, attrs: AttributeSet?) : DrawerLayout(context, attrs) {
    private val scales = HashMap<Int, Float>()
    private val elevations = HashMap<Int, Float>()
    private val rotations = HashMap<Int, Float>()
    private val radii = HashMap<Int, Float>()
    private var corner = 0f
    private val roundOutline = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, corner)
    }

    init {
        addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                val side = side((drawerView.layoutParams as DrawerLayout.LayoutParams).gravity)
                val content = (0 until childCount).map { getChildAt(it) }
                    .firstOrNull { (it.layoutParams as DrawerLayout.LayoutParams).gravity == Gravity.NO_GRAVITY } ?: return
                val scale = 1f - (1f - (valueOf(scales, side) ?: 1f)) * slideOffset
                content.scaleX = scale
                content.scaleY = scale
                content.elevation = (valueOf(elevations, side) ?: 0f) * slideOffset
                content.rotationY = (valueOf(rotations, side) ?: 0f) * slideOffset
                corner = (valueOf(radii, side) ?: 0f) * slideOffset
                content.outlineProvider = roundOutline
                content.clipToOutline = corner > 0f
                content.invalidateOutline()
                content.translationX = drawerView.width * slideOffset * if (side == Gravity.LEFT) 1 else -1
            }
        })
    }

    // LEFT or RIGHT for a START/END/LEFT/RIGHT gravity, after the layout direction.
    private fun side(gravity: Int) = GravityCompat.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK

    private fun valueOf(values: HashMap<Int, Float>, side: Int) = values.entries.firstOrNull { side(it.key) == side }?.value

    fun setViewScale(gravity: Int, percentage: Float) { scales[gravity] = percentage }

    fun setViewElevation(gravity: Int, elevation: Float) { elevations[gravity] = elevation }

    /**
     * The gravity is ignored here: one scrim colour serves both drawers, whereas the library keeps
     * a colour for each drawer side.
     */
    fun setViewScrimColor(gravity: Int, scrimColor: Int) = setScrimColor(scrimColor)

    fun setRadius(gravity: Int, radius: Float) { radii[gravity] = radius }

    fun setViewRotation(gravity: Int, rotation: Float) { rotations[gravity] = rotation }
}
