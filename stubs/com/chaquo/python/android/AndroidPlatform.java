// Stand-in for Chaquopy's runtime (com.chaquo.python), whose native library no registry serves here: the platform handed to Python.start.
package com.chaquo.python.android;

import android.content.Context;

public class AndroidPlatform {
    public final Context context;

    public AndroidPlatform(Context context) {
        this.context = context.getApplicationContext();
    }
}
