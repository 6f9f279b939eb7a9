// Stand-in for Chaquopy's runtime (com.chaquo.python), whose native library no registry serves here: a module whose functions run in /usr/bin/python3, or the str() of a returned value.
package com.chaquo.python;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PyObject {
    // Imports the module, calls the function with the JSON args and writes {"ok": str(result)} or {"error": ...}.
    private static final String RUNNER = "import sys, json, importlib\n"
            + "d, m, f, a, r = sys.argv[1:6]\n"
            + "sys.path.insert(0, d)\n"
            + "try:\n"
            + "    with open(a) as i: args = json.load(i)\n"
            + "    res = {'ok': str(getattr(importlib.import_module(m), f)(*args))}\n"
            + "except BaseException as e:\n"
            + "    res = {'error': type(e).__name__ + ': ' + str(e)}\n"
            + "with open(r, 'w') as o: json.dump(res, o)\n";

    private final File dir;
    private final String module;
    private final String str;

    PyObject(File dir, String module, String str) {
        this.dir = dir;
        this.module = module;
        this.str = str;
    }

    public PyObject callAttr(String key, Object... args) {
        if (module == null) throw new PyException("AttributeError: 'str' object has no attribute '" + key + "'");
        File argsFile = null, resultFile = null;
        try {
            argsFile = File.createTempFile("args", ".json", dir);
            resultFile = File.createTempFile("result", ".json", dir);
            Files.write(argsFile.toPath(), new JSONArray(Arrays.asList(args)).toString().getBytes(StandardCharsets.UTF_8));
            Process process = new ProcessBuilder("/usr/bin/python3", "-c", RUNNER, dir.getPath(), module, key,
                    argsFile.getPath(), resultFile.getPath())
                    .redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.appendTo(new File(dir, "python.log")))
                    .start();
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                process.destroyForcibly();
                Thread.currentThread().interrupt();
                throw new PyException("interrupted");
            }
            String out = new String(Files.readAllBytes(resultFile.toPath()), StandardCharsets.UTF_8);
            if (out.isEmpty()) throw new PyException("python3 exited with code " + process.exitValue());
            JSONObject result = new JSONObject(out);
            if (result.has("error")) throw new PyException(result.getString("error"));
            // Unlike Chaquopy, which hands back the Python object itself, this stub keeps only
            // str() of the result, so calling callAttr on the returned value throws
            // AttributeError.
            return new PyObject(null, null, result.getString("ok"));
        } catch (IOException | JSONException e) {
            throw new PyException(e.toString());
        } finally {
            if (argsFile != null) argsFile.delete();
            if (resultFile != null) resultFile.delete();
        }
    }

    @Override
    public String toString() {
        return module != null ? "<module '" + module + "'>" : str;
    }
}
