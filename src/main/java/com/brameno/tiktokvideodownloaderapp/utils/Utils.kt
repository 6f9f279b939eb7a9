package com.brameno.tiktokvideodownloaderapp.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.brameno.tiktokvideodownloaderapp.R

object Utils {
    private const val PLAY_STORE_APP = "https://play.google.com/store/apps/details?id="

    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun shareApp(activity: Activity, appName: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, appName)
            putExtra(
                Intent.EXTRA_TEXT,
                activity.getString(R.string.share_message) + "\n" + PLAY_STORE_APP + activity.packageName
            )
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)))
    }

    fun rateApp(activity: Activity) {
        openStore(activity, "market://details?id=" + activity.packageName, PLAY_STORE_APP + activity.packageName)
    }

    fun openUrl(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun moreApps(activity: Activity) {
        val developer = Uri.encode(activity.getString(R.string.company_name))
        openStore(
            activity, "market://search?q=pub:$developer",
            "https://play.google.com/store/apps/developer?id=$developer"
        )
    }

    // Store app link first, web link when no store app is there.
    private fun openStore(activity: Activity, marketUrl: String, webUrl: String) {
        try {
            openUrl(activity, marketUrl)
        } catch (e: ActivityNotFoundException) {
            openUrl(activity, webUrl)
        }
    }
}
