/*
 * Scales a bitmap up or down, keeping its aspect ratio, to fit a given width and height.
 */
package hik.ebg.livepreview.videopreview.scrawl.util;

import android.graphics.Bitmap;

/**
 * 涂鸦底图
 */
public class ScrawlUti {

    /**
     * 等比缩放到能放进 maxWidth × maxHeight 的最大尺寸
     */
    public static Bitmap scale(Bitmap bitmap, int maxWidth, int maxHeight) {
        float ratio = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        // The smaller ratio wins, so 400×200 into 100×100 gives 0.25 and a 100×50 result. The
        // max(1) keeps a very thin side from rounding to zero.
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
