/*
 * Runs digit meter recognition for Flutter: a recognizeDigitMeter call with an image path is
 * checked, then the image is decoded, rotated and scaled on a background coroutine, JPEG-encoded
 * and passed to a lazily created DigitReader along with its DetectorConfig. The pipeline objects
 * are created once under a lock and reused by later calls. The outcome, either a result map or an
 * error text, is posted to the main thread before the Flutter result is answered. register
 * installs the channel handler and tracks the current activity until that activity is destroyed.
 */
package com.galnodor.staff.channel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.model.ResultBean
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ocr.digit.DetectorConfig
import ocr.digit.DigitReader
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.max

/**
 * 数码管识别 MethodChannel（com.galnodor.staff/ocr7）的处理、图片预处理与结果序列化。
 *
 * Flutter 侧调用 `recognizeDigitMeter` 时，[runRecognition] 负责在后台完成图片解码、
 * EXIF 旋转、降采样以及调用识别管线；
 * 识别管线单例（[pipelineConfig]/[pipelineConfigStore]）跨调用复用。
 */
object Ocr7Channel {

    /**
     * Set by register and cleared on that activity's ON_DESTROY, so this object does not keep a
     * destroyed activity reachable.
     */
    private var activity: FragmentActivity? = null
    /**
     * SupervisorJob keeps one failed recognition from cancelling the scope and any other
     * recognitions still running.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Volatile so that the lock-free read in ensurePipeline sees values written inside the
     * synchronized block, and the pipeline counts as ready only when both fields are non-null.
     */
    @Volatile
    private var pipelineConfig: DigitReader? = null
    @Volatile
    private var pipelineConfigStore: DetectorConfig? = null

    /**
     * 解码并预处理图片：大图降采样、按 EXIF 方向旋转，并缩放到最长边 ≤1600px。
     */
    private fun decodeScaledBitmap(s: String): Bitmap? {
        return try {
            val file = File(s)
            if (!file.exists()) return null
            // 先取尺寸判断是否需要降采样
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(s, options)
            val maxSide = 1600
            var inSample = 1
            // inSample doubles while one more halving still leaves the long side at or above 1600,
            // so a 4000x3000 image stops at 2 and decodes near 2000x1500. If the bounds could not
            // be read the sizes are -1, the loop never runs, and the full decode below returns
            // null.
            while (max(options.outWidth, options.outHeight) / (inSample * 2) >= maxSide) inSample *= 2
            val decodeOpts = BitmapFactory.Options().apply { inSampleSize = inSample }
            var bitmap = BitmapFactory.decodeFile(s, decodeOpts) ?: return null
            // 按 EXIF 方向旋转
            val deg = readExifRotation(s)
            if (deg != 0) {
                val matrix = Matrix().apply { postRotate(deg.toFloat()) }
                val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                // createBitmap can return the same instance, so the source is recycled only when a
                // new bitmap was made, and the resize step below follows the same rule.
                if (rotated != bitmap) bitmap.recycle()
                bitmap = rotated
            }
            // 缩放保证长边 ≤ maxSide
            if (max(bitmap.width, bitmap.height) > maxSide) {
                // Continuing the example, a 2000x1500 bitmap gets ratio 0.8 and becomes 1600x1200.
                val ratio = maxSide.toFloat() / max(bitmap.width, bitmap.height)
                val w = (bitmap.width * ratio).let { Math.round(it) }
                val h = (bitmap.height * ratio).let { Math.round(it) }
                val resized = Bitmap.createScaledBitmap(bitmap, w, h, true)
                if (resized != bitmap) bitmap.recycle()
                bitmap = resized
            }
            bitmap
        } catch (t: Throwable) {
            // Any failure, including running out of memory, is logged and returns null, just as a
            // missing file does.
            android.util.Log.e("Ocr7Channel", "图片预处理失败", t)
            null
        }
    }

    /**
     * 获取或初始化识别管线（单例，加锁双重检查）。
     */
    private fun ensurePipeline(): Pair<DigitReader, DetectorConfig>? {
        // This is the lock-free fast path, and the returns inside the inline let and synchronized
        // blocks exit ensurePipeline itself with the cached pair.
        pipelineConfig?.let { pipe -> pipelineConfigStore?.let { cfg -> return pipe to cfg } }
        return synchronized(this) {
            // The check is repeated under the lock so that two threads racing past the fast path
            // create only one pipeline.
            pipelineConfig?.let { pipe -> pipelineConfigStore?.let { cfg -> return pipe to cfg } }
                ?: try {
                    // 用 Conf 的内置默认参数初始化
                    DetectorConfig().also { cfg ->
                        pipelineConfig = DigitReader()
                        // pipelineConfig is written before pipelineConfigStore, and the fast path
                        // needs both, so no caller takes the pair while only the reader is set.
                        pipelineConfigStore = cfg
                        android.util.Log.d("Ocr7Channel", "OcrPipeline 初始化完成（使用 Conf 内置默认参数）")
                    }
                    pipelineConfig!! to pipelineConfigStore!!
                } catch (t: Throwable) {
                    android.util.Log.e("Ocr7Channel", "OcrPipeline 初始化失败", t)
                    // If either constructor throws, pipelineConfigStore stays unset, so the next
                    // call runs initialisation again.
                    null
                }
        }
    }

    private fun readExifRotation(s: String): Int {
        return try {
            val attr = ExifInterface(s).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // Only the three plain rotations are mapped, so mirrored or transposed orientations, a
            // missing tag and any read error all give 0 and the image is used unrotated.
            when (attr) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (t: Throwable) {
            0
        }
    }

    private fun handleRecognize(call: MethodCall, result: MethodChannel.Result) {
        if (call.method != "recognizeDigitMeter") {
            result.notImplemented()
            return
        }
        val path = call.argument<String>("imagePath")
        // An empty string is rejected the same way as a missing argument, before any background
        // work starts.
        if (path.isNullOrEmpty()) {
            result.error("INVALID_PATH", "Image path is null or empty", null)
            return
        }
        runRecognition(path) { map, error ->
            Handler(Looper.getMainLooper()).post {
                if (map != null) {
                    result.success(map)
                } else {
                    // error can be null when the thrown exception carried no message.
                    result.error("RECOGNIZE_ERROR", error, null)
                }
            }
        }
    }

    private fun runRecognition(path: String, callback: (Map<String, Any>?, String?) -> Unit) {
        scope.launch {
            try {
                // Each failure path reports through the callback and returns, and the outer catch
                // covers anything else, so the caller always gets an answer.
                val (pipeline, pipeCfg) = ensurePipeline() ?: run {
                    callback(null, "OcrPipeline 初始化失败")
                    return@launch
                }
                val bitmap = decodeScaledBitmap(path) ?: run {
                    callback(null, "图片解码失败")
                    return@launch
                }
                // Bitmap 压缩为 JPEG 字节数组后释放原图，再交给识别管线
                val outputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                val imageData = outputStream.toByteArray()
                // The bitmap is recycled only after compress has copied its pixels into imageData,
                // because recognition works from the JPEG bytes and not from the bitmap.
                bitmap.recycle()
                val resultBean = withContext(Dispatchers.Default) {
                    pipeline.recognize(imageData, File(path).name, pipeCfg)
                }
                callback(buildResultMap(resultBean), null)
            } catch (t: Throwable) {
                android.util.Log.e("Ocr7Channel", "数码管识别失败", t)
                callback(null, t.message)
            }
        }
    }

    /**
     * 把 [ResultBean] 序列化为 Flutter 侧可解析的 Map（含 value/valueDisp/confidence/error）。
     */
    private fun buildResultMap(b_: ResultBean): Map<String, Any> {
        // A non-null message marks a failure, so the values are empty, confidence is 0.0 and error
        // carries the message.
        if (b_.message != null) {
            return mapOf(
                "value" to "",
                "valueDisp" to "",
                "confidence" to 0.0,
                "error" to (b_.message ?: "unknown"),
            )
        }
        // valueDisp prefers subtitle and falls back to title, while value uses title only, so a
        // title of "123" with no subtitle gives "123" for both.
        val displayValue = b_.subtitle ?: b_.title ?: ""
        val rawValue = b_.title ?: ""
        val confidence = b_.ratio ?: 0.0
        return mapOf(
            "value" to rawValue,
            "valueDisp" to displayValue,
            "confidence" to confidence,
            "error" to "",
        )
    }

    /**
     * 注册 Ocr7Channel 的 MethodChannel.setMethodCallHandler。
     */
    fun register(act: FragmentActivity, flutterEngine: FlutterEngine) {
        activity = act
        // The identity check stops a late ON_DESTROY from an earlier activity from clearing the
        // field after a newer activity has registered.
        act.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && activity === act) activity = null
        })
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.galnodor.staff/ocr7")
            .setMethodCallHandler { call, result -> handleRecognize(call, result) }
    }
}
