package com.brirerex.ocr.preprocess

/** Recognition pre-processing result. */
data class RecPreprocessResult(
    val tensorData: FloatArray,
    val shape: LongArray
)
