/*
 * Bridges a Flutter method channel to an on-device PaddleOCR engine: Dart calls initOcr,
 * recognizeImage or releaseOcr, and each reply goes back through that call's result. The engine
 * lives in the single ocr field. initOcrSync can create it eagerly under a lock, or the first
 * Flutter call creates it lazily using the registered activity, and the initializing flag turns
 * away overlapping setups. Recognition decodes the image file at a reduced size and runs it while
 * holding engineLock. It then filters the text boxes and sorts them top to bottom into maps for
 * Dart. register must run before lazy setup can succeed, because those paths need the stored
 * activity.
 */
package com.galnodor.staff.channel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.brirerex.ocr.PaddleOCR
import com.brirerex.ocr.PaddleOCRConfig
import com.brirerex.ocr.model.OCRResult
import com.brirerex.ocr.util.OpenCVUtils
import com.galnodor.staff.CalnoniaApplication
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

object OcrChannel {
    private const val TAG = "OcrChannel"
    private const val CHANNEL = "com.galnodor.staff/ocr"
    /**
     * The shared engine, null until a setup path succeeds and null again once releaseOcr has run.
     */
    private var ocr: PaddleOCR? = null
    /**
     * Set while a setup path is running, so a second request is refused or skipped instead of
     * building another engine; each setup path resets it on both success and failure.
     */
    private var initializing = false
    /**
     * Background scope for setup, recognition and release; SupervisorJob keeps one failed
     * coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Serializes recognize and release, so a release waits for any recognition that already holds
     * the lock.
     */
    private val engineLock = Mutex()
    /**
     * Activity passed to register, used as the context for lazy setup and cleared when that
     * activity is destroyed.
     */
    private var activity: FragmentActivity? = null

    // ==================== OCR Engine Lifecycle ====================

    private fun buildOcrConfig() = PaddleOCRConfig(
        maxSideLimit = 960,
        scoreThresh = 0.3f,
        boxThresh = 0.5f,
        unclipRatio = 1.5f,
        cpuPowerMode = "slow",
        clsThresh = 0.0f,
        precision = 1
    )

    /**
     * Blocks the calling thread until OpenCV and the engine are ready, and takes its context from
     * CalnoniaApplication rather than the activity, so it can run before register. The unlocked
     * check is a fast path; the check inside synchronized stops two threads that both passed it
     * from building two engines. Failures are only logged, leaving ocr null so that a later
     * Flutter call sets it up lazily.
     */
    @JvmStatic
    fun initOcrSync() {
        if (ocr != null || initializing) return
        synchronized(this) {
            if (ocr != null || initializing) return
            initializing = true
            try {
                Log.d(TAG, "Application init: Starting OpenCV and OCR initialization...")
                val context = CalnoniaApplication.getContext()
                    ?: throw IllegalStateException("Application context not available")

                val openCvReady = OpenCVUtils.init(context)
                if (!openCvReady) {
                    throw IllegalStateException("OpenCV native library failed to load: ${OpenCVUtils.lastErrorDetail() ?: "OpenCV init returned false"}")
                }

                Log.d(TAG, "OpenCV initialized successfully")

                // runBlocking waits for create, so ocr is already set when this method returns.
                ocr = runBlocking(Dispatchers.Default) {
                    PaddleOCR.create(context, buildOcrConfig())
                }

                Log.d(TAG, "OCR initialized successfully")
            } catch (e: Exception) {
                Log.e(TAG, "Failed to initialize OCR in Application", e)
            } finally {
                // Reset in finally, so a failed attempt does not block every later setup.
                initializing = false
            }
        }
    }

    // ==================== Image Processing ====================

    private fun loadBitmap(path: String): Bitmap? {
        // Returns null for a missing file and for any exception thrown while decoding.
        return try {
            val file = File(path)
            if (!file.exists()) {
                Log.e(TAG, "File does not exist: $path")
                return null
            }
            // This first pass only fills outWidth and outHeight and allocates no pixels.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)

            Log.d(TAG, "Original image size: ${options.outWidth}x${options.outHeight}")

            val maxSize = maxOf(options.outWidth, options.outHeight)
            if (maxSize > 1280) {
                var sampleSize = 1
                // Doubles the sample size until the longer side fits within 1280. For a 4000x3000
                // image, 4000/1 and 4000/2 are too large and 4000/4 = 1000 fits, so sampleSize is
                // 4 and roughly 1000x750 is decoded.
                while (maxSize / sampleSize > 1280) sampleSize *= 2
                Log.d(TAG, "Sampling bitmap with sampleSize: $sampleSize")
                BitmapFactory.decodeFile(path, BitmapFactory.Options().apply {
                    inSampleSize = sampleSize
                    // RGB_565 uses half the memory per pixel of the default ARGB_8888, but drops
                    // alpha and some colour depth.
                    inPreferredConfig = Bitmap.Config.RGB_565
                })
            } else {
                // Images whose longer side is at most 1280 are decoded at full size with default
                // options.
                BitmapFactory.decodeFile(path)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to decode bitmap", e)
            null
        }
    }

    /**
     * Builds Dart-friendly maps with the keys text, confidence and centerY, and logs the list both
     * before and after filtering.
     */
    private fun convertResults(results: List<OCRResult>): List<Map<String, Any>> {
        Log.d(TAG, "========== OCR 原始识别结果 (共${results.size}个) ==========")
        results.forEachIndexed { index, result ->
            Log.d(TAG, "  [$index] text=\"${result.text}\", confidence=${result.confidence}")
        }
        Log.d(TAG, "=========================================================")

        val candidates = results
            .map { result ->
                val points = result.box.points
                // The vertical centre is the mean of the box's four corner y values; corners at
                // 10, 10, 30 and 30 give 20.0.
                val centerY = (points[0].y + points[1].y + points[2].y + points[3].y) / 4.0
                mapOf(
                    "text" to result.text.trim(),
                    "confidence" to result.confidence.toDouble(),
                    "centerY" to centerY
                )
            }
            // Keep texts of at least two characters with no Chinese characters and no date, top to bottom
            .filter { candidate ->
                val text = candidate["text"] as String
                // A character counts as Chinese when it falls in the CJK Unified Ideographs range.
                val hasChinese = text.any { it in '\u4E00'..'\u9FA5' }
                // Drops any text that contains a four-digit, two-digit, two-digit dash-separated
                // group anywhere in it, not only text made up solely of such a group.
                val isDateOnly = text.matches(Regex(".*\\d{4}-\\d{2}-\\d{2}.*"))
                // The length is measured after trimming, so a text of one letter padded with
                // spaces is dropped.
                val isTooShort = text.length < 2
                !(hasChinese || isDateOnly || isTooShort)
            }
            .sortedBy { it["centerY"] as Double }

        Log.d(TAG, "========== OCR 过滤后候选结果 (共${candidates.size}个) ==========")
        candidates.forEachIndexed { index, candidate ->
            Log.d(TAG, "  [$index] text=\"${candidate["text"]}\", confidence=${candidate["confidence"]}")
        }
        Log.d(TAG, "===========================================================")
        return candidates
    }

    // ==================== Recognition Helpers ====================

    private fun ensureOcrInitialized(callback: (Boolean, String?) -> Unit) {
        // Reports success at once when an engine exists. Otherwise it needs the registered
        // activity and refuses while another setup runs, so the caller gets an error instead of
        // waiting.
        if (ocr != null) {
            callback(true, null)
            return
        }
        val act = activity ?: run {
            callback(false, "Activity not available")
            return
        }
        if (initializing) {
            callback(false, "OCR is initializing")
            return
        }

        // The flag is set before launching, so a call arriving meanwhile is refused; the callback
        // then runs on the scope's background thread.
        initializing = true
        scope.launch {
            try {
                val openCvReady = OpenCVUtils.init(act)
                if (!openCvReady) {
                    throw IllegalStateException("OpenCV native library failed to load: ${OpenCVUtils.lastErrorDetail() ?: "OpenCV init returned false"}")
                }
                ocr = withContext(Dispatchers.Default) {
                    PaddleOCR.create(act.applicationContext, buildOcrConfig())
                }
                initializing = false
                callback(true, null)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to initialize OCR", e)
                initializing = false
                callback(false, e.message)
            }
        }
    }

    /**
     * Used when recognizeImage finds no engine: it builds the engine and recognizes the image in
     * one coroutine, so this request is served after setup instead of being rejected.
     */
    private fun initOcrForRecognition(imagePath: String, callback: (List<Map<String, Any>>?, String?) -> Unit) {
        val act = activity ?: run {
            callback(null, "Activity not available")
            return
        }
        if (initializing) {
            callback(null, "OCR is initializing")
            return
        }

        initializing = true
        scope.launch {
            try {
                Log.d(TAG, "Starting OCR initialization...")
                val openCvReady = OpenCVUtils.init(act)
                if (!openCvReady) {
                    throw IllegalStateException("OpenCV native library failed to load: ${OpenCVUtils.lastErrorDetail() ?: "OpenCV init returned false"}")
                }
                ocr = withContext(Dispatchers.Default) {
                    PaddleOCR.create(act.applicationContext, buildOcrConfig())
                }
                Log.d(TAG, "OCR initialization completed, starting recognition...")

                // A decode failure keeps the newly built engine; only the flag is reset before
                // returning.
                val bitmap = loadBitmap(imagePath) ?: run {
                    initializing = false
                    callback(null, "Failed to decode image")
                    return@launch
                }
                val ocrResult = withContext(Dispatchers.Default) {
                    // Holds engineLock, so a release queued meanwhile waits until this recognition
                    // ends.
                    engineLock.withLock { ocr!!.recognize(bitmap) }
                }
                bitmap.recycle()

                initializing = false
                callback(convertResults(ocrResult.results), null)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to initialize or recognize", e)
                initializing = false
                // The message carries a fixed Chinese prefix that covers both setup and
                // recognition failures.
                callback(null, "OCR初始化或识别失败: ${e.message}")
            }
        }
    }

    private fun recognizeImage(imagePath: String, callback: (List<Map<String, Any>>?, String?) -> Unit) {
        // The engine is snapshotted into a local, and this call fails if that instance is
        // released meanwhile.
        val ocrInstance = ocr
        // Without an engine, the request goes to lazy setup followed by recognition.
        if (ocrInstance == null) {
            initOcrForRecognition(imagePath, callback)
            return
        }

        scope.launch {
            try {
                val bitmap = loadBitmap(imagePath) ?: run {
                    callback(null, "Failed to decode image")
                    return@launch
                }
                val ocrResult = withContext(Dispatchers.Default) {
                    engineLock.withLock {
                        // Compares identity under the lock: if releaseOcr ran or another engine
                        // replaced the snapshot, check throws and the catch passes its message to
                        // the caller.
                        check(ocr === ocrInstance) { "OCR engine was released" }
                        ocrInstance.recognize(bitmap)
                    }
                }
                // The bitmap is recycled only after recognize returns, since the engine reads its
                // pixels.
                bitmap.recycle()
                callback(convertResults(ocrResult.results), null)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to recognize image", e)
                callback(null, e.message)
            }
        }
    }

    private fun releaseOcr() {
        // Runs asynchronously, so the Flutter caller is told success before the engine is freed;
        // taking engineLock makes the release wait for any recognition in progress.
        scope.launch {
            engineLock.withLock {
                try {
                    ocr?.release()
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to release OCR", e)
                }
                // Cleared even when release throws, so the next call builds a fresh engine.
                ocr = null
            }
            // Resets the flag after the lock is released.
            initializing = false
        }
    }

    // ==================== Flutter Registration ====================

    private fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Dispatches on the method name. The asynchronous branches answer result through their
        // callbacks, and any other name gets notImplemented.
        when (call.method) {
            "initOcr" -> ensureOcrInitialized { success, error ->
                if (success) result.success("success")
                else result.error("INIT_ERROR", error, null)
            }

            "recognizeImage" -> {
                val imagePath = call.argument<String>("imagePath")
                // Missing and empty paths are rejected before any work starts.
                if (imagePath.isNullOrEmpty()) {
                    result.error("INVALID_PATH", "Image path is null or empty", null)
                    return
                }
                recognizeImage(imagePath) { data, error ->
                    if (data != null) result.success(data)
                    else result.error("RECOGNIZE_ERROR", error, null)
                }
            }

            "releaseOcr" -> {
                releaseOcr()
                result.success("success")
            }

            else -> result.notImplemented()
        }
    }

    /**
     * Takes the activity that hosts the Flutter engine, which lazy setup needs. Each call sets a
     * new handler for this channel name on the engine's messenger, replacing any earlier handler
     * there.
     */
    fun register(act: FragmentActivity, flutterEngine: FlutterEngine) {
        activity = act
        // The identity check stops the destruction of an older activity from clearing a newer one
        // that was registered after it.
        act.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && activity === act) activity = null
        })
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, CHANNEL)
            .setMethodCallHandler { call, result -> handleMethodCall(call, result) }
    }
}
