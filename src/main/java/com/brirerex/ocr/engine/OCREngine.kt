// Stand-in for the native inference engine (Paddle-Lite detection and recognition models, native .so),
// which cannot run here: it loads no native code or model and finds no text in any image.
package com.brirerex.ocr.engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.brirerex.ocr.EngineConfig
import com.brirerex.ocr.PaddleOCRConfig
import com.brirerex.ocr.model.OCRError

class OCREngine(
    private val context: Context,
    private val preprocessConfig: PaddleOCRConfig,
    private val engineConfig: EngineConfig,
    private val detModelFileName: String = DET_MODEL,
    private val recModelFileName: String = REC_MODEL,
    private val dictFileName: String = REC_CONFIG
) {
    /** How long loading the models took: none are loaded. */
    val coldLoadTimeMs: Long = 0

    fun run(imageBytes: ByteArray): OCREngineResult {
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            ?: throw OCRError.InvalidImage()
        return run(bitmap)
    }

    /** No text is found: no lines and no stage ran. */
    fun run(bitmap: Bitmap): OCREngineResult {
        return OCREngineResult(
            results = emptyList(),
            detectionTimeMs = 0,
            recognitionTimeMs = 0,
            totalTimeMs = 0,
            lineCount = 0,
            detPreprocessMs = 0,
            detInferenceMs = 0,
            detPostprocessMs = 0,
            recPreprocessMs = 0,
            recInferenceMs = 0,
            recPostprocessMs = 0,
            pipelineOverheadMs = 0,
            coldLoadTimeMs = coldLoadTimeMs,
            detInputShape = LongArray(0),
            recInputShapes = emptyList(),
            perLineRecMs = emptyList()
        )
    }

    fun release() {
    }

    companion object {
        const val DET_MODEL = "ocr/det.nb"
        const val REC_MODEL = "ocr/rec.nb"
        const val REC_CONFIG = "ocr/rec_config.yml"
    }
}
