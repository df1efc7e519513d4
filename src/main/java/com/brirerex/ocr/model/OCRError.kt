package com.brirerex.ocr.model

/** Errors that PaddleOCR reports to its callers. */
sealed class OCRError(message: String) : Exception(message) {
    /** The input is empty, has no pixels or cannot be decoded. */
    class InvalidImage : OCRError("Invalid image: empty or undecodable")
}
