// Stand-in for androidx.room:room-rxjava2 (RxRoom), which no registry serves: the Flowable queries of
// the generated DAOs, re-run on the query executor whenever one of their tables changes.
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public final class RxRoom {

    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
                                                 final String[] tableNames, final Callable<T> callable) {
        final Executor executor = inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
        return Flowable.create(emitter -> {
            final Runnable query = () -> {
                try {
                    T value = callable.call();
                    if (value != null && !emitter.isCancelled()) {
                        emitter.onNext(value);
                    }
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            };
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    // Each invalidation queues a separate run on the executor, so runs can overlap
                    // on a multi-threaded executor, unlike Room, which serializes them with
                    // observeOn.
                    executor.execute(query);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            executor.execute(query);
        }, BackpressureStrategy.LATEST);
    }
}
