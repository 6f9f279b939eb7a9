/*
 * Shows one swipeable page per entry in MainActivity.filePathsVideos, each a Glide-loaded
 * thumbnail of that file with a play icon. Tapping the thumbnail starts VideoPlayerActivity with
 * the path under the "videosVid2" extra. The inflated page view itself is returned as the key
 * object, so isViewFromObject compares against it and destroyItem removes it directly.
 */
package com.brameno.tiktokvideodownloaderapp.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.brameno.tiktokvideodownloaderapp.R
import com.brameno.tiktokvideodownloaderapp.activities.MainActivity
import com.brameno.tiktokvideodownloaderapp.activities.VideoPlayerActivity

class VideoPreviewAdapter(var activity: Activity) : PagerAdapter() {
    override fun getCount(): Int {
        return MainActivity.filePathsVideos!!.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The cast requires the root of preview_list_item to be a RelativeLayout, or this throws
        // for every page.
        return view === `object` as RelativeLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.preview_list_item, container, false)
        val imageView = view.findViewById<ImageView>(R.id.imageViewMain)
        val icon_player = view.findViewById<ImageView>(R.id.iconPlayerMain)
        Glide.with(imageView.context)
            .load(MainActivity.filePathsVideos!![position])
            .into(imageView)
        // The listener captures position, so each page always opens its own file path.
        imageView.setOnClickListener {
            val i = Intent(
                activity.applicationContext,
                VideoPlayerActivity::class.java
            )
            i.putExtra("videosVid2", MainActivity.filePathsVideos!![position])
            activity.startActivity(i)
        }
        icon_player.visibility = View.VISIBLE
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as RelativeLayout)
    }
}
