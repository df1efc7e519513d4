/*
 * Renders text as a square black-and-white QR code bitmap using ZXing.
 */
package com.norbelia.rx_base.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码图片
 */
public class QRCodeUtil {

    /**
     * 生成边长为 size 像素的黑白二维码；内容为空或 size 不大于 0 时返回 null
     */
    public static Bitmap createQRCodeBitmap(String content, int size) {
        if (StringUtils.isEmptyStr(content) || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // UTF-8 lets non-ASCII content encode, and a quiet-zone margin of one module keeps the
        // code near the bitmap edges.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // Asking for size by size makes ZXing scale the modules to fill the square, so the
            // matrix matches the pixel loop below.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // Holds one int per pixel in row-major order, so a size of 500 needs 250000 ints.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // BitMatrix.get takes x first, then y.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure, such as content too long for a QR code, yields null just like
            // empty input.
            return null;
        }
    }
}
