/*
 * Wraps a single OCREngine behind a coroutine API. The companion's create overloads build the
 * engine on the IO dispatcher, the recognize overloads reject empty input and then run the engine
 * on IO, and release tears the engine down on IO. Each recognition's engine result is copied field
 * by field into the public OCRRunResult. One engine instance is held for the wrapper's lifetime
 * and shared by every recognize and release call.
 */
package com.brirerex.ocr

import android.content.Context
import android.graphics.Bitmap
import com.brirerex.ocr.engine.OCREngine
import com.brirerex.ocr.engine.OCREngineResult
import com.brirerex.ocr.model.OCRError
import com.brirerex.ocr.model.OCRRunResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The private constructor forces callers through create, so building the engine always happens on
 * the IO dispatcher.
 */
class PaddleOCR private constructor(
    private val engine: OCREngine
) {
    /**
     * Reads through to the engine on every access rather than caching a value.
     */
    val coldLoadTimeMs: Long
        get() = engine.coldLoadTimeMs

    /**
     * Runs on IO so engine teardown does not block the caller's thread.
     */
    suspend fun release() {
        withContext(Dispatchers.IO) {
            engine.release()
        }
    }

    companion object {
        /**
         * Uses a default PaddleOCRConfig and EngineConfig, so the engine gets four threads.
         */
        suspend fun create(context: Context): PaddleOCR {
            // Keeps the application-wide context rather than the caller's, which may be a
            // short-lived Activity.
            val appContext = context.applicationContext
            return withContext(Dispatchers.IO) {
                PaddleOCR(
                    OCREngine(
                        context = appContext,
                        preprocessConfig = PaddleOCRConfig(),
                        engineConfig = EngineConfig()
                    )
                )
            }
        }

        /**
         * Same as the default overload but with a caller-supplied preprocessing config;
         * engineConfig still defaults.
         */
        suspend fun create(
            context: Context,
            config: PaddleOCRConfig,
            engineConfig: EngineConfig = EngineConfig()
        ): PaddleOCR {
            val appContext = context.applicationContext
            return withContext(Dispatchers.IO) {
                PaddleOCR(
                    OCREngine(
                        context = appContext,
                        preprocessConfig = config,
                        engineConfig = engineConfig
                    )
                )
            }
        }

        /**
         * The asset paths map onto the engine's file-name parameters, with recConfigAssetPath
         * becoming dictFileName.
         */
        suspend fun create(
            context: Context,
            config: PaddleOCRConfig,
            engineConfig: EngineConfig,
            detModelAssetPath: String,
            recModelAssetPath: String,
            recConfigAssetPath: String
        ): PaddleOCR {
            val appContext = context.applicationContext
            return withContext(Dispatchers.IO) {
                PaddleOCR(
                    OCREngine(
                        context = appContext,
                        preprocessConfig = config,
                        engineConfig = engineConfig,
                        detModelFileName = detModelAssetPath,
                        recModelFileName = recModelAssetPath,
                        dictFileName = recConfigAssetPath
                    )
                )
            }
        }
    }

    suspend fun recognize(imageBytes: ByteArray): OCRRunResult {
        // An empty byte array throws InvalidImage before any dispatch to IO.
        if (imageBytes.isEmpty()) throw OCRError.InvalidImage()
        return recognizeResult { engine.run(imageBytes) }
    }

    suspend fun recognize(bitmap: Bitmap): OCRRunResult {
        // A bitmap with zero width or zero height throws InvalidImage instead of reaching the
        // engine.
        if (bitmap.width == 0 || bitmap.height == 0) throw OCRError.InvalidImage()
        return recognizeResult { engine.run(bitmap) }
    }

    // Runs the engine off the caller's thread and copies its timings into the public result type.
    private suspend fun recognizeResult(runEngine: () -> OCREngineResult): OCRRunResult {
        return withContext(Dispatchers.IO) {
            val engineResult = runEngine()
            // coldLoadTimeMs comes from this run's engine result, not from the coldLoadTimeMs
            // property.
            OCRRunResult(
                results = engineResult.results,
                detectionTimeMs = engineResult.detectionTimeMs,
                recognitionTimeMs = engineResult.recognitionTimeMs,
                totalTimeMs = engineResult.totalTimeMs,
                lineCount = engineResult.lineCount,
                detPreprocessMs = engineResult.detPreprocessMs,
                detInferenceMs = engineResult.detInferenceMs,
                detPostprocessMs = engineResult.detPostprocessMs,
                recPreprocessMs = engineResult.recPreprocessMs,
                recInferenceMs = engineResult.recInferenceMs,
                recPostprocessMs = engineResult.recPostprocessMs,
                pipelineOverheadMs = engineResult.pipelineOverheadMs,
                coldLoadTimeMs = engineResult.coldLoadTimeMs,
                detInputShape = engineResult.detInputShape,
                recInputShapes = engineResult.recInputShapes,
                perLineRecMs = engineResult.perLineRecMs
            )
        }
    }
}
