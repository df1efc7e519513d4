package com.brirerex.ocr.preprocess

/**
 * Pre-processing result.
 */
data class DetPreprocessResult(
    val tensorData: FloatArray,   // CHW float32, normalised
    val shape: LongArray,         // [1, 3, H, W]
    val originalH: Int,           // Original image height
    val originalW: Int            // Original image width
)
