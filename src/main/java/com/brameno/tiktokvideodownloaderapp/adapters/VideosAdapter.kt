/*
 * Binds a RecyclerView of downloaded videos from MainActivity.filePathsVideos, each row with a
 * thumbnail, a play icon and a selection checkbox. Tapping a row opens VideoPreviewActivity for
 * result code 10, except that a user who has not purchased may be shown an interstitial instead.
 * Checkbox state lives in itemStateArray, keyed by adapter position, and is mirrored as "1"/"0"
 * into MainActivity.filePathsVideosChecked before DownloadsFragment.checkFAB is called. bind
 * restores the box on recycled holders.
 */
package com.brameno.tiktokvideodownloaderapp.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brameno.tiktokvideodownloaderapp.R
import com.brameno.tiktokvideodownloaderapp.activities.MainActivity
import com.brameno.tiktokvideodownloaderapp.activities.PremiumActivity
import com.brameno.tiktokvideodownloaderapp.activities.VideoPreviewActivity
import com.brameno.tiktokvideodownloaderapp.fragments.DownloadsFragment
import com.brameno.tiktokvideodownloaderapp.helper.AdController
import java.io.File

class VideosAdapter(
    var activity: Activity,
    var fragment: DownloadsFragment
) : RecyclerView.Adapter<VideosAdapter.ViewHolderKlasse>() {
    var c: Context? = null
    var itemStateArray: SparseBooleanArray

    init {
        itemStateArray = SparseBooleanArray()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderKlasse {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_item, null)
        return ViewHolderKlasse(v)
    }

    override fun onBindViewHolder(viewHolderKlasse: ViewHolderKlasse, position: Int) {

        // From Android Q Glide loads the path directly; earlier versions get a bitmap that
        // getVideoThumbnail decodes during binding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewHolderKlasse.iv_play.visibility = View.VISIBLE
            Glide.with(viewHolderKlasse.iv_thumbnail.context)
                .load(MainActivity.filePathsVideos!![position])
                .into(viewHolderKlasse.iv_thumbnail)
        } else {
            viewHolderKlasse.iv_play.visibility = View.VISIBLE
            Glide.with(viewHolderKlasse.iv_thumbnail.context)
                .load(getVideoThumbnail(File(MainActivity.filePathsVideos!![position])))
                .into(viewHolderKlasse.iv_thumbnail)
        }

        // Rereads the shared purchase flag on every bind, so a purchase takes effect the next time
        // a row is bound; a missing key counts as not purchased.
        PremiumActivity.purchaseValueFromPref = preferenceObject.getBoolean("purchase", false)

        viewHolderKlasse.itemView.setOnClickListener {
            if (PremiumActivity.purchaseValueFromPref == true) {
                Log.e("click", "click")
                    val i = Intent(
                        activity.applicationContext,
                        VideoPreviewActivity::class.java
                    )
                    i.putExtra("videosVid", MainActivity.filePathsVideos!![position])
                    i.putExtra("position", position)
                    activity.startActivityForResult(i, 10)
            } else {
                // Every tap by a user who has not purchased raises the shared counter. Only when
                // it equals adDisplayCounter is the interstitial shown, and that tap does not open
                // the preview from here. If the counter starts at 0 and adDisplayCounter is 3,
                // taps one and two open the preview and tap three shows the ad.
                AdController.adCounter++
                if (AdController.adCounter == AdController.adDisplayCounter) {
                    AdController.showInterAd(activity, null, 0)
                } else {
                    Log.e("click", "click")
                    val i = Intent(
                        activity.applicationContext,
                        VideoPreviewActivity::class.java
                    )
                    i.putExtra("videosVid", MainActivity.filePathsVideos!![position])
                    i.putExtra("position", position)
                    activity.startActivityForResult(i, 10)
                }

             }
        }

        viewHolderKlasse.bind(position)
    }

    /**
     * ThumbnailUtils returns null when no frame can be extracted, so Glide may receive a null
     * model.
     */
    private fun getVideoThumbnail(path: File): Bitmap? {
        return ThumbnailUtils.createVideoThumbnail(
            path.toString(),
            MediaStore.Images.Thumbnails.MINI_KIND
        )
    }

    override fun getItemCount(): Int {
        return MainActivity.filePathsVideos!!.size
    }

    inner class ViewHolderKlasse(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_thumbnail: ImageView
        var iv_play: ImageView
        var iv_selected: CheckBox

        init {
            iv_thumbnail = itemView.findViewById(R.id.iv_thumbnail)
            iv_play = itemView.findViewById(R.id.iv_play)
            // c ends up holding the context of the most recently created holder.
            c = iv_play.context
            iv_selected = itemView.findViewById(R.id.iv_checkbox)
            iv_selected.setOnClickListener {
                // The position is read when the tap happens, so the key matches the row's current
                // place in the list.
                val adapterPosition: Int = adapterPosition
                // An unset key reads as false, so the first tap on a row checks its box.
                if (!itemStateArray[adapterPosition, false]) {
                    iv_selected.isChecked = true
                    itemStateArray.put(adapterPosition, true)
                    MainActivity.filePathsVideosChecked!![adapterPosition] = "1"
                } else {
                    iv_selected.isChecked = false
                    itemStateArray.put(adapterPosition, false)
                    MainActivity.filePathsVideosChecked!![adapterPosition] = "0"
                }
                fragment.checkFAB()
            }
        }

        /**
         * A recycled holder keeps the previous row's checkbox state, so each bind resets it from
         * itemStateArray.
         */
        fun bind(pos: Int) {
            if (!itemStateArray[pos, false]) {
                iv_selected.isChecked = false
            } else {
                iv_selected.isChecked = true
            }
        }
    }

    /**
     * Read fresh on each access.
     */
    private val preferenceObject: SharedPreferences
        private get() = activity.applicationContext
            .getSharedPreferences("MyPref", Context.MODE_PRIVATE)
}
