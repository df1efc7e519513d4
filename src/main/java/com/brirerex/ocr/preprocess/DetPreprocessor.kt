package com.brirerex.ocr.preprocess

import android.graphics.Bitmap

import com.brirerex.ocr.util.BitmapUtils
import com.brirerex.ocr.util.ImageUtils

import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

import cvcore.MatType
import cvcore.ScalarValue

/**
 * Completes the text-detection image pre-processing pipeline:
 *   1. Resize (limited by T and limitType) so dimensions are multiples of 32
 *   2. Scale by 1/255
 *   3. Normalise with mean=[0.485, 0.456, 0.406], std=[0.229, 0.224, 0.225]
 *   4. Convert HWC → CHW (planar format)
 *
 * The output is a flat [FloatArray] with shape [1, 3, H, W].
 */
object DetPreprocessor {

    /**
     * mean[c] and std[c] are applied to split plane c, so they follow the channel order chosen by
     * imgMode. Example for channel 0: pixel 255 gives (1.0 - 0.485) / 0.229 ≈ 2.249, and pixel 0
     * gives ≈ -2.118.
     */
    private val mean  = doubleArrayOf(0.485,  0.456,  0.406)
    private val std   = doubleArrayOf(0.229,  0.224,  0.225)
    private const val scale = 1.0 / 255.0   // 1/255

    /**
     * Full detection pre-processing pipeline for the detection model input.
     */
    fun preprocess(
        bitmap:       Bitmap,
        T:            Int,
        limitType:    String,
        align:        Int,
        imgMode:      String
    ): DetPreprocessResult {
        val src = BitmapUtils.bitmapToBGRMat(bitmap)
        // The finally block runs whether or not the inner preprocess throws, so src gets v() on
        // both paths.
        return try { preprocess(src, T, limitType, align, imgMode) } finally { src.v() }
    }
    fun preprocess(
        src:          Mat,
        T:            Int,
        limitType:    String,
        align:        Int,
        imgMode:      String
    ): DetPreprocessResult {
        val origH = src.w()
        val origW = src.d()

        // Channel order: bitmapToBGRMat always returns a BGR Mat.
        val needsRgb = imgMode.uppercase() == "RGB"
        val orderedSrc = if (needsRgb) {
            Mat().also { Imgproc.d(src, it, 4) }
        } else src

        val resized = ImageUtils.resizeToMultipleOf32(orderedSrc, T, limitType, align)
        // v() is called only on a Mat created here; src itself is handled by the caller, as the
        // Bitmap overload's finally shows.
        if (orderedSrc !== src) orderedSrc.v()
        val resH = resized.w()
        val resW = resized.d()

        // 1. Convert uint8 -> float32 (still interleaved HWC)
        val chwMat = Mat(resH, resW, MatType.FLOAT32_3CH)
        resized.e(chwMat, 5)

        // 2. Split into three channels
        val channels = mutableListOf<Mat>()
        Core.split(chwMat, channels)

        // 3. Scale and normalize: (value * scale - mean) / std, in-place on each channel
        for (c in 0 until 3) {
            Core.k(channels[c], ScalarValue(scale), channels[c])
            Core.n(channels[c], ScalarValue(mean[c]), channels[c])
            Core.a(channels[c], ScalarValue(std[c]), channels[c])
        }

        resized.v()
        chwMat.v()

        // No merge needed: flatten each split channel directly into planar CHW
        val chw = FloatArray(3 * resH * resW)
        // Planes are laid out channel by channel. For 640x480, planeSize is 307200, plane 1 starts
        // at 307200 and chw holds 921600 floats.
        val planeSize = resH * resW
        for (c in 0 until 3) {
            val plane = FloatArray(planeSize)
            channels[c].m(0, 0, plane)
            System.arraycopy(plane, 0, chw, c * planeSize, planeSize)
            channels[c].v()
        }

        // The shape always matches tensorData.size. originalH and originalW keep the size from
        // before the resize.
        return DetPreprocessResult(
            tensorData = chw,
            shape      = longArrayOf(1L, 3L, resH.toLong(), resW.toLong()),
            originalH  = origH,
            originalW  = origW,
        )
    }
}
