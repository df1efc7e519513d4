package com.brirerex.ocr.engine

import com.brirerex.ocr.model.OCRRunResult

/** What one engine run gives back: the public run result, which PaddleOCR copies. */
typealias OCREngineResult = OCRRunResult
