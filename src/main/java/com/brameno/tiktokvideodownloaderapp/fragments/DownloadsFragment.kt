/*
 * Lists downloaded .mp4 videos in a three-column grid and deletes the ones the user has marked. On
 * each resume, a background thread refills MainActivity's shared path list and its parallel
 * selection list. The UI thread then builds a VideosAdapter over those lists and hides the loader.
 * Deleting walks both lists by index and removes each marked file. It then advances a counter in
 * shared preferences that can lead to an interstitial ad for non-buyers, swaps in fresh lists and
 * reloads. Both lists must keep matching length and order, because selection is read by position.
 */
package com.brameno.tiktokvideodownloaderapp.fragments

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brameno.tiktokvideodownloaderapp.R
import com.brameno.tiktokvideodownloaderapp.activities.MainActivity
import com.brameno.tiktokvideodownloaderapp.activities.PremiumActivity
import com.brameno.tiktokvideodownloaderapp.adapters.VideosAdapter
import com.brameno.tiktokvideodownloaderapp.databinding.FragmentDownloadsBinding
import com.brameno.tiktokvideodownloaderapp.helper.AdController
import com.brameno.tiktokvideodownloaderapp.helper.StorageFunctions

import java.io.File
import java.io.FileNotFoundException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Objects

class DownloadsFragment : Fragment() {

    /**
     * Set from the context in onAttach and again in onCreateView. It is used for runOnUiThread,
     * resources and the ad call.
     */
    private var activity: Activity? = null

    private var storageHelper: StorageFunctions? = null

    private lateinit var binding: FragmentDownloadsBinding

    private var rv_adapter: VideosAdapter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Reassigned only when MainActivity.uri is non-null, so a tree from an earlier listing stays
     * in use otherwise.
     */
    private var dir: DocumentFile? = null
    private lateinit var listedFiles: Array<DocumentFile>

    private var editor: SharedPreferences.Editor? = null

    /**
     * Returns the binding root after contentViews has wired the preferences editor, layout manager
     * and delete button.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDownloadsBinding.inflate(layoutInflater)
        val v = binding.root
        activity = getActivity()
        contentViews()
        return v
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.activity = context as Activity
    }

    private fun contentViews() {

        // Only initialize editor if sharedPreferences is not null
        MainActivity.sharedPreferences?.let {
            editor = it.edit()
        }

        // Created once here and reused by every later setUpRecyclerView call.
        layoutManager = GridLayoutManager(activity, 3)

        storageHelper = StorageFunctions()

        // Copies the stored purchase flag into a static field, which the delete handler reads to
        // decide on ads.
        PremiumActivity.purchaseValueFromPref = preferenceObject.getBoolean("purchase", false)

        binding.fabDeleteVideos.setOnClickListener {
            // Index i addresses both lists at once. Any selection value other than "0" counts as
            // marked.
            if (MainActivity.filePathsVideos != null) { // loop to check if selected
                for (i in MainActivity.filePathsVideos!!.indices) {
                    if (MainActivity.filePathsVideosChecked != null && MainActivity.filePathsVideosChecked!![i] != "0") {
                        // From Q on, the stored paths are document URIs from the tree listing.
                        // Older versions store absolute paths, so parsing gives the file path
                        // back.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            deleteMyFile(Uri.parse(MainActivity.filePathsVideos!![i]))
                        } else {
                            val myFile = File(Uri.parse(MainActivity.filePathsVideos!![i]).path!!)
                            myFile.delete()
                        }
                        // Runs once per marked item, so deleting three files calls it three times.
                        MainActivity.displayDeleteAlerter(true)
                    }
                }
            }

            // Every sixth deletion resets the counter and may show an ad
            if (MainActivity.sharedPreferences!!.getInt("counter", 0) >= 5) {
                if (PremiumActivity.purchaseValueFromPref == false) {
                    showFullscreenAd()
                }
                // The counter advances once per button press, whatever number of files were
                // marked. Stored values run 0, 1, 2, 3, 4, 5, and the press that reads 5 writes 0.
                editor!!.putInt("counter", 0)
            } else {
                editor!!.putInt("counter", MainActivity.sharedPreferences!!.getInt("counter", 0) + 1)
            }
            // Both branches share this single asynchronous commit of the editor.
            editor!!.apply()

            reset()
        }
    }

    override fun onResume() {
        // Relisting on every resume picks up files added or removed while the fragment was hidden.
        setUpRecyclerView()
        super.onResume()
    }

    private fun setUpRecyclerView() {
        // The views are updated only when loadVideos returns true. The loader is shown before the
        // thread starts.
        binding.contentLoaderL.contentLoaderLay.visibility = View.VISIBLE
        Thread {
            if (loadVideos()) {
                activity?.runOnUiThread {
                    if (MainActivity.filePathsVideos != null) {
                        if (MainActivity.filePathsVideos!!.size == 0) {
                            // The empty-state view follows the list size: zero paths shows it,
                            // anything else hides it.
                            binding.contentEmptyL.contentEmptyLay.visibility = View.VISIBLE
                        } else {
                            binding.contentEmptyL.contentEmptyLay.visibility = View.GONE
                        }
                    }

                    binding.rvVideos.layoutManager = layoutManager
                    rv_adapter = VideosAdapter(
                            requireActivity(), this@DownloadsFragment
                    )
                    binding.rvVideos.adapter = rv_adapter
                    binding.contentLoaderL.contentLoaderLay.visibility = View.GONE
                }
            }
        }.start()
    }

    // One listing at a time, each from empty lists, so an earlier thread adds nothing to a later one.
    @Synchronized
    private fun loadVideos(): Boolean {
        MainActivity.statusMode = 0
        // Any exception ends the listing, logs the stack trace and returns false. This includes
        // null shared lists, a missing tree and requireActivity on a detached fragment.
        return try {
            MainActivity.filePathsVideos!!.clear()
            MainActivity.filePathsVideosChecked!!.clear()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // #STORAGE ACCESS FRAMEWORK
                // read folder /SDA FRAMEWORK
                if (MainActivity.uri != null) dir =
                    DocumentFile.fromTreeUri(requireActivity(), MainActivity.uri!!)
                if (dir == null) throw IllegalStateException("Assertion failed")
                listedFiles = dir!!.listFiles()

                for (singleFile in listedFiles) {
                    try {
                        // This matches ".mp4" anywhere in the name, not only at the end; for
                        // example, "clip.mp4.part" is collected. A file with a null name throws in
                        // requireNonNull and is skipped by the empty catch.
                        if (Objects.requireNonNull(singleFile.name)!!.contains(".mp4")) MainActivity.filePathsVideos?.add(singleFile.uri.toString())
                    } catch (ignored: Exception) {
                    }
                }

                // One "0" is added for every collected path, so all videos start unselected. This
                // relies on both lists having been emptied above.
                if (MainActivity.filePathsVideos != null) {
                    for (i in MainActivity.filePathsVideos!!.indices) {
                        MainActivity.filePathsVideosChecked?.add("0")
                    }
                }
            } else {
                // #OLD APPROACH
                val folder = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + activity?.resources!!.getString(
                                R.string.app_name
                        ) + File.separator
                )
                // Returns null when the folder is missing or unreadable, which leaves the path
                // list empty.
                val listFile = folder.listFiles()
                // Create a list and put files in list
                if (listFile != null) {
                    for (file in listFile) {
                        // Unlike the document branch, this accepts only paths ending in ".mp4".
                        if (file.absolutePath.endsWith(".mp4")) MainActivity.filePathsVideos?.add(file.absolutePath)
                    }
                }
                if (MainActivity.filePathsVideos != null) {
                    for (i in MainActivity.filePathsVideos!!.indices) {
                        MainActivity.filePathsVideosChecked?.add("0")
                    }
                }
            }
            true
        } catch (e: Exception) {
            Log.d("ssw videos ", "stacktrace: " + getStackTrace(e))
            false
        }
    }

    /**
     * Opens the "MyPref" file on each access, so it needs an attached activity.
     */
    private val preferenceObject: SharedPreferences
        get() = requireActivity().applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)

    /**
     * Sums the selection entries as integers and shows the delete button when the sum is non-zero.
     * For example, ["0","1","0"] gives 1, so the button is shown. A non-numeric entry would throw
     * NumberFormatException.
     */
    fun checkFAB() {
        var anzahl = 0
        if (MainActivity.filePathsVideosChecked != null) {
            for (i in MainActivity.filePathsVideosChecked!!.indices) {
                anzahl += Integer.parseInt(MainActivity.filePathsVideosChecked!![i])
            }
        }
        if (anzahl != 0) {
            binding.fabDeleteVideos.show()
        } else {
            binding.fabDeleteVideos.hide()
        }
    }

    private fun reset() {
        // Installs new list objects rather than clearing the old ones. checkFAB below therefore
        // sees no entries and hides the button before the reload.
        MainActivity.filePathsVideos = ArrayList()
        MainActivity.filePathsVideosChecked = ArrayList()
        checkFAB()
        binding.contentLoaderL.contentLoaderLay.visibility = View.VISIBLE
        setUpRecyclerView()
    }

    private fun showFullscreenAd() {
        // The counter is compared for exact equality with adDisplayCounter. Only that value shows
        // the interstitial and the toast; any other value just logs.
        AdController.adCounter++
        if (AdController.adCounter == AdController.adDisplayCounter) {
            AdController.showInterAd(getActivity(), null, 0)
            Toast.makeText(activity, R.string.deleted_s, Toast.LENGTH_SHORT).show()
        } else {
            Log.d("show fullscreen", "Cant display -> No ad available!")
        }
    }

    /**
     * Renders the full trace of t into a string for Log.d.
     */
    private fun getStackTrace(t: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw, true)
        t.printStackTrace(pw)
        return sw.buffer.toString()
    }

    /**
     * A FileNotFoundException is treated as the document already being gone, and the method
     * returns quietly.
     */
    private fun deleteMyFile(uri: Uri) {
        try {
            val contentResolver = requireActivity().applicationContext.contentResolver
            DocumentsContract.deleteDocument(contentResolver, uri)
        } catch (e: FileNotFoundException) {
            return
        } catch (e: UnsupportedOperationException) {
            // Fall back to deleting through the content resolver
            tryForceRemove(uri)
        }
    }

    /**
     * ContentResolver.delete returns the number of rows removed. Zero or fewer shows a toast, and
     * a SecurityException shows a different toast.
     */
    private fun tryForceRemove(uri: Uri) {
        try {
            val resolver = activity?.contentResolver
            if (resolver!!.delete(uri, null, null) <= 0) {
                Toast.makeText(requireActivity().applicationContext, "Unable to delete!", Toast.LENGTH_LONG).show()
            }
        } catch (ex: SecurityException) {
            Toast.makeText(requireActivity().applicationContext, "Unable to delete, Please try again later!", Toast.LENGTH_LONG).show()
        }
    }
}
