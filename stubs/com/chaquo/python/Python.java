// Stand-in for Chaquopy's runtime (com.chaquo.python), whose native library no registry serves here: modules are class-path resources NAME.py run by /usr/bin/python3.
package com.chaquo.python;

import com.chaquo.python.android.AndroidPlatform;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class Python {
    private static Python instance;
    private File dir;

    // Cheap: no python process starts until a module function is called.
    public static synchronized void start(AndroidPlatform platform) {
        if (instance == null) instance = new Python();
    }

    public static synchronized boolean isStarted() {
        return instance != null;
    }

    public static synchronized Python getInstance() {
        if (instance == null) throw new IllegalStateException("Python is not started");
        return instance;
    }

    // Copies NAME.py from the class path to a temp folder, once, for python3 to import.
    public synchronized PyObject getModule(String name) {
        try {
            if (dir == null) dir = Files.createTempDirectory("python").toFile();
            File file = new File(dir, name + ".py");
            if (!file.exists()) {
                try (InputStream in = Python.class.getClassLoader().getResourceAsStream(name + ".py")) {
                    if (in == null) throw new PyException("ModuleNotFoundError: No module named '" + name + "'");
                    Files.copy(in, file.toPath());
                }
            }
            return new PyObject(dir, name, null);
        } catch (IOException e) {
            throw new PyException("OSError: " + e.getMessage());
        }
    }
}
