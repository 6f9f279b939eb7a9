/*
 * Asks the user to choose a folder with the system document-tree picker, then keeps read and write
 * access to it. A tap on R.id.view opens the picker. A cancelled pick shows a toast and opens it
 * again, so the screen closes only after a folder is chosen. The chosen URI is saved to
 * preferences and to MainActivity.uri before finish.
 */
package com.brameno.tiktokvideodownloaderapp.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.brameno.tiktokvideodownloaderapp.R

class PermissionActivity : AppCompatActivity() {

    // The system's document-tree picker; its answer arrives in onFolderPicked.
    private val folderPicker =
        registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { onFolderPicked(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // False makes the bar icons light, to suit a dark background drawn behind the bars.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
        setContentView(R.layout.activity_permissions)

        // Edge-to-edge drawing runs under the system bars, so the content is padded by their
        // insets; the insets are returned unchanged for the views below.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        findViewById<View>(R.id.view).setOnClickListener { folderPicker.launch(null) }
    }

    private fun onFolderPicked(uri: Uri?) {
        if (uri == null) {
            // Back without a folder: say so and ask again.
            Toast.makeText(this, R.string.toast_no_permissions, Toast.LENGTH_LONG).show()
            folderPicker.launch(null)
            return
        }
        // Taking the grant keeps access across device restarts, so the saved URI stays usable on
        // later starts.
        contentResolver.takePersistableUriPermission(
            uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        // The same file and key MainActivity reads on its next start.
        getSharedPreferences(packageName, MODE_PRIVATE).edit().putString("pathSaved", uri.toString()).apply()
        MainActivity.uri = uri
        finish()
    }
}
