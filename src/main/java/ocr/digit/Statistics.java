/*
 * Static numeric helpers over arrays: mean, median, linear-interpolated percentiles, population
 * variance, and half-even rounding to a long or to a given number of decimals. median and
 * percentile sort a clone, so callers' arrays keep their order, while percentileSorted expects
 * input already in ascending order.
 */
package ocr.digit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

/**
 * 统计
 */
public final class Statistics {
    /**
     * Java 的 Math.floorDiv 已满足语义
     */
    public static int floorDivide(int a, int b) {
        // Rounds toward negative infinity, so floorDivide(-7, 2) is -4 where -7 / 2 is -3.
        return Math.floorDiv(a, b);
    }

    /**
     * 均值
     */
    public static double mean(double[] data) {
        double sum = 0.0;
        for (double value : data) {
            sum += value;
        }
        // An empty array gives 0.0 / 0, which is NaN rather than an exception.
        return sum / data.length;
    }

    /**
     * 中位数
     */
    public static double median(double[] data) {
        double[] sorted = data.clone();
        Arrays.sort(sorted);
        final int n = sorted.length;
        if (n == 0) {
            throw new IllegalArgumentException("median of empty");
        }
        if (n % 2 == 1) {
            return sorted[n / 2];
        }
        return (sorted[n / 2 - 1] + sorted[n / 2]) / 2.0;
    }

    /**
     * 百分位
     */
    public static double percentile(double[] data, double percentile) {
        double[] sorted = data.clone();
        Arrays.sort(sorted);
        return percentileSorted(sorted, percentile);
    }

    /**
     * 百分位pair
     */
    public static double[] percentilePair(double[] data, double lowPercentile, double highPercentile) {
        return new double[]{
                percentile(data, lowPercentile),
                percentile(data, highPercentile)
        };
    }

    /**
     * 百分位
     */
    public static double percentileSorted(final double[] sorted, final double percentile) {
        final int n = sorted.length;
        if (n == 0) {
            throw new IllegalArgumentException("percentile of empty");
        }
        if (n == 1) return sorted[0];
        // Maps the percentile, on a 0–100 scale, to a fractional index and interpolates between
        // its neighbours. For example, n = 5 and 30 give r = 1.2, lo 1, hi 2, and a result of
        // sorted[1] + 0.2 × (sorted[2] − sorted[1]).
        final double r = (percentile / 100.0) * (n - 1);
        final int lo = Math.max(0, (int) Math.floor(r));
        final int hi = Math.min(n - 1, (int) Math.ceil(r));
        if (lo == hi) return sorted[lo];
        final double w = r - lo;
        return sorted[lo] + w * (sorted[lo + 1] - sorted[lo]);
    }

    /**
     * 四舍六入五成双（HALF_EVEN，银行家舍入）
     */
    public static long roundHalfEven(double value) {
        double floor = Math.floor(value);
        double fraction = value - floor;
        if (fraction > 0.5) {
            return (long) floor + 1;
        } else if (fraction < 0.5) {
            return (long) floor;
        }
        // 正好 .5 -> 向偶数靠拢
        long lfloor = (long) floor;
        // Ties go to the even neighbour: 2.5 gives 2, 3.5 gives 4, and -2.5 (floor -3, odd) gives
        // -2.
        return (lfloor % 2 == 0) ? lfloor : lfloor + 1;
    }

    /**
     * 工具：安全 round 到 n 位小数（HALF_EVEN）
     */
    public static double roundTo(double value, int decimals) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675 rounded to two decimals
        // gives 2.67, because its stored value lies just below the tie.
        return new BigDecimal(value).setScale(decimals, RoundingMode.HALF_EVEN).doubleValue();
    }


    /**
     * 方差
     */
    public static float variance(float[] v) {
        float sum = 0;
        for (float x : v) {
            sum += x;
        }
        float mean = sum / v.length;
        float ss = 0;
        for (float x : v) {
            float d = x - mean;
            ss += d * d;
        }
        // Divides by n, giving the population variance; empty input gives NaN.
        return ss / v.length;
    }
}
