package com.calnonia.firecontrol.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Makes site photos small enough to upload as one Base64 string: first the size, then the JPEG
 * quality.
 */
public class ImageCompressUtils {

    /** Longest side, in pixels, of an uploaded photo. */
    private static final int MAX_SIDE = 1280;
    /** Largest JPEG, in bytes, that compressImage keeps. */
    private static final int MAX_BYTES = 500 * 1024;

    /**
     * Scales the bitmap down, keeping its proportions, so that its longer side is at most 1280
     * pixels; a smaller bitmap is returned as it is.
     */
    public static Bitmap compressScale(Bitmap image) {
        int longer = Math.max(image.getWidth(), image.getHeight());
        if (longer <= MAX_SIDE) {
            return image;
        }
        float ratio = (float) MAX_SIDE / longer;
        int width = Math.max(1, Math.round(image.getWidth() * ratio));
        int height = Math.max(1, Math.round(image.getHeight() * ratio));
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Encodes the bitmap as JPEG, lowering the quality in steps of 10 (not below 10) until it
     * takes at most 500 KB, and returns the decoded result.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return result == null ? image : result;
    }

    /** The bitmap as JPEG bytes in Base64, without line breaks. */
    public static String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
