package com.brirerex.ocr.util

object MathUtils {
    /**
     * Banker's rounding: round to nearest integer; in ties round to the even one.
     *
     * Examples:
     * ```
     * roundHalfToEven(24.5)  // 24
     * roundHalfToEven(25.5)  // 26
     * roundHalfToEven(26.5)  // 26
     * roundHalfToEven(27.5)  // 28
     * ```
     */
    fun roundHalfToEven(value: Double): Int {
        val floorValue = Math.floor(value)
        val diff  = value - floorValue
        val floor = floorValue.toInt()

        // diff is exactly 0.5 only at a tie. For -2.5: floor is -3, and -3 % 2 is -1, so the
        // result is -2.
        return when {
            diff < 0.5 -> floor
            diff > 0.5 -> floor + 1
            else        -> if (floor % 2 == 0) floor else floor + 1
        }
    }
}
