/*
 * Converts dp to pixels using the system display density and places indicator slider centres from
 * IndicatorOptions.
 */
package widget.indicator

import android.content.res.Resources
import widget.indicator.options.IndicatorOptions

/**
 * Math util of indicator.
 */
internal object IndicatorMath {
    /**
     * 已知dp值，获得对应像素值
     */
    fun dpToPx(dp: Float): Int {
        val res = Resources.getSystem()
        // Adding 0.5 before truncation rounds positive values to nearest, e.g. 10dp at density
        // 2.75 gives 27.5 + 0.5, so 28.
        return (dp * res.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 获取指定位置的指示器中心坐标
     */
    fun getIndicatorCenter(indicatorOptions: IndicatorOptions, size: Float, position: Int): Float {
        // With size 8, width 8, gap 4 and position 2, the centre is 4 + 12·2 = 28.
        return size / 2 + (indicatorOptions.sliderWidth + indicatorOptions.sliderGap) * position
    }

    /**
     * 将size除以2
     */
    fun getHalfSize(size: Float): Float {
        return size / 2
    }
}
