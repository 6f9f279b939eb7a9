/*
 * Takes a video link, either typed in or shared into the host activity as EXTRA_TEXT, lets the
 * user pick a resolution, and hands the download to a WorkManager job that runs DownloaderWorker.
 * contentViews wires everything each time the view is created. It starts the Python runtime if
 * needed, sets the idle widget states, adds a text watcher that shows or hides the quality
 * options, and installs the download click handler. Each click builds a one-time request, binds
 * the stop button to that request's id, observes the request's state to drive the wait text, and
 * then enqueues it. Success shows an interstitial ad and a toast; failure or stop restores the
 * idle layout.
 */
package com.brameno.tiktokvideodownloaderapp.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.chaquo.python.Python
import com.chaquo.python.android.AndroidPlatform
import com.brameno.tiktokvideodownloaderapp.R
import com.brameno.tiktokvideodownloaderapp.activities.MainActivity
import com.brameno.tiktokvideodownloaderapp.databinding.FragmentHomeBinding
import com.brameno.tiktokvideodownloaderapp.helper.AdController
import com.brameno.tiktokvideodownloaderapp.workers.DownloaderWorker
import java.util.UUID
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class HomeFragment : Fragment() {

    /**
     * Assigned in onCreateView; onResume and every listener below read it, so it must be set
     * before any of them runs.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Set in onAttach and again in onCreateView; used for the ad calls, the toasts and the cast to
     * MainActivity.
     */
    private var activity: Activity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater passed in, and
        // without attaching to the container.
        binding = FragmentHomeBinding.inflate(layoutInflater)
        val view: View = binding.root
        activity = getActivity()
        // Runs on every view creation, so the listeners and the observer always refer to the
        // current binding.
        contentViews()
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        activity = context as Activity
    }



    private fun contentViews() {
        // Loads the interstitial ad up front so that showInterstitialAd has one ready when a
        // download succeeds.
        AdController.loadInterAd(activity)
        // Stays empty when the activity was not started with extras, and becomes null if the
        // extras lack EXTRA_TEXT; setText(null) then shows empty text.
        var sharedUrl: String? = ""
        val intent = requireActivity().intent
        val extras = intent.extras

        if (extras != null) {
            sharedUrl = extras.getString(Intent.EXTRA_TEXT)
        }


        // The guard keeps the Python runtime to a single start per process, even when the
        // fragment's view is recreated.
        if (!Python.isStarted()) {
            Python.start(AndroidPlatform(requireActivity()))
        }


        binding.progressBar.visibility = View.GONE
        binding.waitTxt.visibility = View.GONE
        binding.stopDownloadBtn.visibility = View.GONE
        binding.downloadBtn.visibility = View.VISIBLE
        binding.inputURl.setText(sharedUrl)

        // Because && binds tighter than ||, this reads as (non-empty and contains "tiktok") or
        // contains "douyin". There is no else branch, so non-matching text keeps the layout's own
        // initial states.
        if ((binding.inputURl.text.toString() != "" && binding.inputURl.text.toString().contains("tiktok"))
            || binding.inputURl.text.toString().contains("douyin")) {
            binding.qualityOptionsView.visibility = View.VISIBLE
            binding.radioGroupLay.alpha = 1F
            binding.radioButton360.isClickable = true
            binding.radioButton480.isClickable = true
            binding.radioButton720.isClickable = true
            binding.downloadBtn.isClickable = true
        }

        // Makes the quality options follow the text. Pasting a matching link shows them and makes
        // the buttons clickable. Clearing the field hides them, dims radioGroupLay to 0.1 alpha
        // and makes the download button unclickable.
        binding.inputURl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                if((binding.inputURl.text.toString() != "" && binding.inputURl.text.toString().contains("tiktok"))
                    || binding.inputURl.text.toString().contains("douyin")){
                    binding.qualityOptionsView.visibility = View.VISIBLE
                    binding.radioGroupLay.alpha = 1F
                    binding.radioButton360.isClickable = true
                    binding.radioButton480.isClickable = true
                    binding.radioButton720.isClickable = true
                    binding.downloadBtn.isClickable = true
                }else{
                    binding.qualityOptionsView.visibility = View.GONE
                    binding.radioGroupLay.alpha = 0.1F
                    binding.radioButton360.isClickable = false
                    binding.radioButton480.isClickable = false
                    binding.radioButton720.isClickable = false
                    binding.downloadBtn.isClickable = false
                }
            }

        })

        // One WorkManager instance is shared by the click handler and by cancelButton.
        val downloaderWorkManager = WorkManager.getInstance(requireActivity())

        binding.downloadBtn.setOnClickListener {

            // Checks the link again on click, because performClick below calls this listener even
            // when the button has been made unclickable.
            if (binding.inputURl.text.toString().contains("tiktok") || binding.inputURl.text.toString().contains("douyin")) {
                // NO_ID means no radio button is checked, so the download needs a chosen resolution.
                if (binding.radioGroupLay.checkedRadioButtonId != View.NO_ID) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.waitTxt.visibility = View.VISIBLE
                    binding.waitTxt.setText(R.string.text_wait)
                    binding.downloadBtn.visibility = View.INVISIBLE
                    val videoUrl = binding.inputURl.text.toString()

                    var destinationPath = ""

                    if (destinationPath == "") {
                        destinationPath =
                            Environment.getExternalStorageDirectory().path + "/Download/"
                    }

                    var selectedQuality = ""

                    // Maps the checked radio id to a quality label. Any other id leaves
                    // selectedQuality empty.
                    when (binding.radioGroupLay.checkedRadioButtonId) {
                        R.id.radioButton360 -> {
                            selectedQuality = "360p"
                        }
                        R.id.radioButton480 -> {
                            selectedQuality = "480p"
                        }
                        R.id.radioButton720 -> {
                            selectedQuality = "720p"
                        }
                    }

                    // The worker receives the folder, the quality cap and the link as input data
                    // under these three keys.
                    val inputConfiguration = Data.Builder()
                        .putString("DIRECTORY", destinationPath)
                        .putString("MAX_QUALITY", selectedQuality)
                        .putString("VIDEO_URL", videoUrl)
                        .build()

                    // Shown before the work starts running, already bound to this request, so stop
                    // cancels it from the queue too.
                    binding.stopDownloadBtn.visibility = View.VISIBLE
                    val downloaderWorkRequest = OneTimeWorkRequestBuilder<DownloaderWorker>()
                        .setInputData(inputConfiguration).build()
                    // Each click replaces the stop button's listener, so the button only cancels
                    // the most recent request. Earlier requests can no longer be stopped from it.
                    cancelButton(downloaderWorkManager, downloaderWorkRequest.id)

                    // Registered before enqueue so the ENQUEUED state is not missed. The observer
                    // is tied to the view's lifecycle, so it goes with the views it updates; each
                    // click adds one for a new request id.
                    downloaderWorkManager.getWorkInfoByIdLiveData(downloaderWorkRequest.id).observe(viewLifecycleOwner,{workInfo ->

                        if(workInfo?.state == WorkInfo.State.ENQUEUED){
                            binding.waitTxt.setText(R.string.text_prepare_download)
                        }

                        // RUNNING replaces the ENQUEUED text once the worker starts. A null
                        // workInfo matches none of these branches.
                        if(workInfo?.state == WorkInfo.State.RUNNING){
                            binding.waitTxt.setText(R.string.text_downloading)
                        }

                        // Only SUCCEEDED and FAILED reset the layout here; for a cancelled
                        // request, cancelButton has already reset it.
                        if(workInfo?.state == WorkInfo.State.SUCCEEDED){
                            showInterstitialAd()
                            Toast.makeText(activity, resources.getString(R.string.text_download_suceedeed),Toast.LENGTH_SHORT).show()
                            binding.waitTxt.visibility = View.GONE
                            binding.progressBar.visibility = View.GONE
                            binding.downloadBtn.visibility = View.VISIBLE
                            binding.stopDownloadBtn.visibility = View.GONE
                        }


                        if(workInfo?.state == WorkInfo.State.FAILED){
                            Toast.makeText(activity, resources.getString(R.string.text_download_fail),Toast.LENGTH_SHORT).show()
                            binding.waitTxt.visibility = View.GONE
                            binding.progressBar.visibility = View.GONE
                            binding.downloadBtn.visibility = View.VISIBLE
                            binding.stopDownloadBtn.visibility = View.GONE
                        }


                    })

                    // Enqueued last, after the stop button and the observer are bound to this
                    // request's id.
                    downloaderWorkManager.enqueue(downloaderWorkRequest)


                }else {
                    customToast("Please select video resolution!")
                }
            }else{
                customToast("Please input a valid TikTok URL!")
            }


        }

        // A shared link goes straight to the download button, now that it has its listener. The
        // cast requires the host activity to be MainActivity, whose start asks for permissions.
        if (!sharedUrl.isNullOrEmpty() && (activity as MainActivity).checkAndRequestPermissions()){
            // Runs the click handler above, which still refuses to start unless a resolution radio
            // button is checked. The download starts only when checkAndRequestPermissions returns
            // true.
            binding.downloadBtn.performClick()
        }
    }


    /**
     * Re-reads the launching intent on every resume and overwrites the field, so text typed before
     * a pause is replaced by the shared link or cleared. The text watcher then updates the quality
     * options to match.
     */
    override fun onResume() {
        var sharedUrl: String? = ""
        val intent = requireActivity().intent
        val extras = intent.extras

        if (extras != null) {
            sharedUrl = extras.getString(Intent.EXTRA_TEXT)
        }

        binding.inputURl.setText(sharedUrl)
        super.onResume()
    }

    /**
     * Sets the MotionToast info colours before each toast, then shows the message at the bottom of
     * the screen for the long duration, in the app's sans font.
     */
    private fun customToast(message: String) {
        MotionToast.setInfoColor(R.color.tint_color)
        MotionToast.setInfoBackgroundColor(R.color.white)
        MotionToast.createToast(
            requireActivity(),
            "Info",
            message,
            MotionToastStyle.INFO,
            MotionToast.GRAVITY_BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(requireActivity(), R.font.sans)
        )
    }

    /**
     * Called once per download click with that request's id. The listener resets the same widgets
     * as the FAILED branch.
     */
    fun cancelButton(worker: WorkManager, workId: UUID){
        binding.stopDownloadBtn.setOnClickListener {
            worker.cancelWorkById(workId)
            binding.waitTxt.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.downloadBtn.visibility = View.VISIBLE
            binding.stopDownloadBtn.visibility = View.GONE
        }
    }

    /**
     * Called from the SUCCEEDED branch and shows the ad that contentViews loaded.
     */
    fun showInterstitialAd(){
        AdController.showInterAd(activity, null,0)
    }



}
