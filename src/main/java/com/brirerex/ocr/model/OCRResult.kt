package com.brirerex.ocr.model

/** One recognised text line: its text, the recognition confidence (0..1) and where it stands. */
data class OCRResult(
    val text: String,
    val confidence: Float,
    val box: TextBox
)
