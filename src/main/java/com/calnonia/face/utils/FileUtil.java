/*
 * Prepares face pictures for upload and storage. compressScale2 shrinks a bitmap until its longer
 * side is at most 640 px. compressScale encodes it as JPEG, lowering the quality toward the byte
 * limit. saveBitmap writes a JPEG into the cache directory.
 */
package com.calnonia.face.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 人脸图片的压缩与保存
 */
public class FileUtil {
    /**
     * 上传的人脸图最长边
     */
    private static final int MAX_SIDE = 640;
    /**
     * 上传数据的上限（字节）
     */
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * 按最长边 MAX_SIDE 等比缩小；不大于它时原样返回
     */
    public static Bitmap compressScale2(Bitmap bitmap) {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / side;
        // Both sides use one factor, so the aspect ratio holds: a 1280 by 960 bitmap gives 0.5 and
        // becomes 640 by 480.
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    /**
     * JPEG 压缩，质量逐次降低直到不超过 MAX_BYTES（最低 10）
     */
    public static byte[] compressScale(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // At quality 10 the loop stops even if the data is still over the limit, so the result can
        // exceed MAX_BYTES.
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * 存为应用缓存目录下的 JPEG，返回路径；失败时为 null
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            // A failure to open or write the file returns null instead of throwing.
            return null;
        }
    }
}
