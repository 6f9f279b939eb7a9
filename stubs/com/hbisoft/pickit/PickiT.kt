// Stand-in for the PickiT library (com.hbisoft.pickit), not served by any registry here: keeps what it is given; the app calls nothing on it.
package com.hbisoft.pickit

import android.app.Activity
import android.content.Context

class PickiT(val context: Context, val listener: PickiTCallbacks, val activity: Activity?)
