/*
 * Mixes two ARGB colors channel by channel using linear interpolation.
 */
package app.util2;

import android.graphics.Color;

/**
 * 颜色相关的操作类
 */
public class ColorUtils2 {

    /**
     * 基于Color提供的color系列操作实现
     *
     * @param colorFrom 起始颜色
     * @param colorTo   最终颜色
     * @param ratio     系数
     * @return 返回过度颜色
     */
    public static int blendColors(int colorFrom, int colorTo, float ratio) {
        // Ratio is clamped to 0..1, so 0 yields colorFrom and 1 yields colorTo.
        if (ratio < 0) {
            ratio = 0;
        }
        if (ratio > 1.0) {
            ratio = 1;
        }
        // Each delta is signed; for alpha going from 0 to 255 at ratio 0.5, 0 + 255 * 0.5 = 127.5,
        // which rounds to 128.
        int a = Color.alpha(colorTo) - Color.alpha(colorFrom);
        int r = Color.red(colorTo) - Color.red(colorFrom);
        int g = Color.green(colorTo) - Color.green(colorFrom);
        int b = Color.blue(colorTo) - Color.blue(colorFrom);

        return Color.argb(Math.round(Color.alpha(colorFrom) + a * ratio),
                Math.round(Color.red(colorFrom) + r * ratio),
                Math.round(Color.green(colorFrom) + g * ratio),
                Math.round(Color.blue(colorFrom) + b * ratio));
    }
}
