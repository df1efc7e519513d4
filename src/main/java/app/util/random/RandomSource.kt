/*
 * Draws random ints from nextBits and nextInt primitives and adds a uniform pick over the
 * half-open range [from, until). The companion DefaultRandom forwards every call to the source
 * from RandomProvider.defaultRandom(). It serializes as a marker that resolves back to the
 * companion itself.
 */
package app.util.random

import platform.RandomProvider
import java.io.Serializable

abstract class RandomSource {

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    abstract fun nextInt(bound: Int): Int

    open fun nextInt(from: Int, until: Int): Int {
        checkRangeBounds(from, until)
        // For from = -2000000000 and until = 2000000000, the width 4000000000 wraps to a negative
        // n, which takes the retry branch below.
        val n = until - from
        // The difference overflowed: draw full-range values until one falls inside [from, until)
        if (n <= 0 && n != Int.MIN_VALUE) {
            var rnd: Int
            do {
                rnd = nextInt()
            } while (!(from <= rnd && rnd < until))
            return rnd
        }
        var offset: Int
        if ((-n and n) == n) {
            // Power of two: take exactly log2(n) random bits
            offset = nextBits(floorLog2(n))
        } else {
            var bits: Int
            // Takes 31 non-negative bits and rejects any draw whose block of n values would run
            // past Int.MAX_VALUE, so every offset stays equally likely. With n = 10, bits =
            // 2147483647 gives offset 7, and 2147483640 + 9 overflows, so that draw is redrawn.
            do {
                bits = nextInt() ushr 1
                offset = bits % n
            } while (bits - offset + (n - 1) < 0)
        }
        return from + offset
    }

    companion object DefaultRandom : RandomSource(), Serializable {
        private val DEFAULT: RandomSource = RandomProvider.defaultRandom()

        // Serialized as a marker object that resolves back to the shared instance
        private fun writeReplace(): Any = SerializedForm

        override fun nextBits(bitCount: Int): Int = DEFAULT.nextBits(bitCount)

        override fun nextInt(): Int = DEFAULT.nextInt()

        override fun nextInt(bound: Int): Int = DEFAULT.nextInt(bound)

        override fun nextInt(from: Int, until: Int): Int = DEFAULT.nextInt(from, until)

        private object SerializedForm : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = DefaultRandom
        }
    }
}
