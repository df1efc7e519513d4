package com.brirerex.ocr

/**
 * Detection and recognition settings handed to OCREngine: the longest side the detection input may
 * have, the DB thresholds (pixel score, box score, box expansion), the CPU power mode, the
 * classifier threshold and the inference precision.
 */
data class PaddleOCRConfig(
    val maxSideLimit: Int = 960,
    val scoreThresh: Float = 0.3f,
    val boxThresh: Float = 0.6f,
    val unclipRatio: Float = 1.5f,
    val cpuPowerMode: String = "fast",
    val clsThresh: Float = 0.9f,
    val precision: Int = 0
)
