package random

import platform.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Random source backed by the current thread's [java.util.concurrent.ThreadLocalRandom].
 */
internal class ThreadRandom : RandomBase() {
    /**
     * Fetched on each access so every calling thread uses its own generator.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
