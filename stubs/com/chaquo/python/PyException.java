// Stand-in for Chaquopy's runtime (com.chaquo.python), whose native library no registry serves here: a Python exception seen from Java.
package com.chaquo.python;

public class PyException extends RuntimeException {
    public PyException(String message) {
        super(message);
    }
}
