/*
 * Two helpers for the preview screens: a half-turn arrow animation and a reader that turns a whole
 * file into one Base64 string.
 */
package hik.ebg.livepreview.utils;

import android.util.Base64;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片小工具
 */
public class ImageUtils {

    /**
     * 箭头转半圈：isOpen 为 true 时从 180 转回 0 度，否则从 0 转到 180 度，停在终点
     */
    public static void rotateArrow(ImageView arrow, boolean isOpen) {
        float from = isOpen ? 180f : 0f;
        float to = isOpen ? 0f : 180f;
        // Pivots on the view's centre; before layout both sizes are 0, and the arrow would turn
        // about its top-left corner.
        RotateAnimation rotate = new RotateAnimation(from, to, arrow.getWidth() / 2f, arrow.getHeight() / 2f);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        arrow.startAnimation(rotate);
    }

    /**
     * 文件内容的 Base64（无换行）；读不到时为 null
     */
    public static String imageToBase64(String path) {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        // A missing or unreadable file throws here, and the method then returns null.
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                // read may return fewer bytes than requested, so the loop keeps filling until the
                // buffer is full or the stream ends.
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }
}
