package com.brirerex.ocr.model

/**
 * The result of one recognize call: the text lines, top level and per-stage timings in
 * milliseconds, and the tensor shapes the models were fed.
 */
data class OCRRunResult(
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
