package com.brirerex.ocr.engine

import com.brirerex.ocr.model.OCRResult

/** What one engine run gives back; PaddleOCR copies it into the public OCRRunResult. */
data class OCREngineResult(
    val results: List<OCRResult>,
    val detectionTimeMs: Long,
    val recognitionTimeMs: Long,
    val totalTimeMs: Long,
    val lineCount: Int,
    val detPreprocessMs: Long,
    val detInferenceMs: Long,
    val detPostprocessMs: Long,
    val recPreprocessMs: Long,
    val recInferenceMs: Long,
    val recPostprocessMs: Long,
    val pipelineOverheadMs: Long,
    val coldLoadTimeMs: Long,
    val detInputShape: LongArray,
    val recInputShapes: List<LongArray>,
    val perLineRecMs: List<Long>
)
