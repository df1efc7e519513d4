package com.brirerex.ocr.util

import android.content.Context
import android.util.Log

object OpenCVUtils {

    private var initialized = false

    /** Last throwable captured from [init]; null when last attempt succeeded. */
    private var lastError: Throwable? = null

    /**
     * Initialise OpenCV by loading the `opencv_java5` native library.
     *
     * Returns true on success. On failure returns false and stores the
     * throwable in [lastError] so its details can be read back through
     * [lastErrorDetail].
     */
    fun init(context: Context): Boolean {
        // Only a successful load is cached. A failed attempt leaves initialized false, so the next
        // call tries again.
        if (initialized) return true
        try {
            System.loadLibrary("opencv_java5")
            // The flag is set only after loadLibrary returns without throwing.
            initialized = true
            lastError = null
        } catch (e: UnsatisfiedLinkError) {
            lastError = e
            Log.e("OpenCVUtils", "Failed to initialize OpenCV: ${e.message}", e)
        } catch (t: Throwable) {
            lastError = t
            Log.e("OpenCVUtils", "Unexpected error initializing OpenCV: ${t.message}", t)
        }
        return initialized
    }

    /**
     * Returns a multi-line string describing the last OpenCV init failure
     * (exception class + message + cause chain + top stack frames).
     * Null if init succeeded or has not been attempted.
     */
    fun lastErrorDetail(): String? {
        val t = lastError ?: return null
        val sb = StringBuilder()
        sb.append(t.javaClass.name).append(": ").append(t.message ?: "<no message>")
        var cause: Throwable? = t.cause
        var depth = 0
        // At most five causes are listed, which also stops a looping cause chain.
        while (cause != null && depth < 5) {
            sb.append("\n  Caused by: ").append(cause.javaClass.name)
                .append(": ").append(cause.message ?: "<no message>")
            cause = cause.cause
            depth++
        }
        sb.append("\n  Stack (top 10):")
        // The frames come from the outer throwable only, not from its causes.
        t.stackTrace.take(10).forEach { frame ->
            sb.append("\n    at ").append(frame.toString())
        }
        return sb.toString()
    }
}
