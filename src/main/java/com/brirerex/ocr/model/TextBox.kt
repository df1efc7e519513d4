package com.brirerex.ocr.model

import android.graphics.PointF

/**
 * The quadrilateral around one text line in the original image: four corners, clockwise from the
 * top left.
 */
data class TextBox(val points: List<PointF>)
