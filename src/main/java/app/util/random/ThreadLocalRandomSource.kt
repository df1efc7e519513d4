package app.util.random

import java.util.Random

// Each thread gets its own java.util.Random instance
class ThreadLocalRandomSource : JavaRandomSource() {

    /**
     * Read on each call, so every caller uses its own thread's instance.
     */
    override val random: Random
        get() = threadLocal.get()

    private val threadLocal = RandomThreadLocal()
}
