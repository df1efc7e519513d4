package app.sync;

/**
 * {@link Pool} implementation that can be used from multiple threads. The
 * {@link #acquire()} and {@link #release(Object)} methods are synchronized
 * on an internal lock.
 *
 * @see Pool
 */
public class SynchronizedPool<T> extends Pool<T> {
    /**
     * A private lock instead of this means outside code that synchronizes on the pool cannot block
     * acquire, release or clear.
     */
    private final Object lock = new Object();

    /**
     * {@inheritDoc}
     * <p>
     * Note: This method is thread-safe.
     */
    @Override
    public T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    /**
     * Clear takes the same lock, so it can never interleave with acquire or release.
     */
    @Override
    public void clear() {
        synchronized (lock) {
            super.clear();
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * Note: This method is thread-safe.
     */
    @Override
    public boolean release(T t) {
        synchronized (lock) {
            return super.release(t);
        }
    }
}
