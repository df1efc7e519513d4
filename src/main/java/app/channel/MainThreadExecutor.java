/*
 * Runs submitted tasks on the Android main thread by posting them to a Handler created for the
 * main Looper, so execute returns without waiting.
 */
package app.channel;

import android.os.Handler;
import android.os.Looper;

import handler.HandlerFactory;

public class MainThreadExecutor implements MessageChannel.TaskExecutor {

    private final Handler mainHandler;

    public MainThreadExecutor() {
        mainHandler = HandlerFactory.create(Looper.getMainLooper());
    }

    @Override
    public void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
