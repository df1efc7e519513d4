/*
 * Holds engine settings; numThreads defaults to 4 when omitted.
 */
package com.brirerex.ocr

data class EngineConfig(val numThreads: Int = 4)
