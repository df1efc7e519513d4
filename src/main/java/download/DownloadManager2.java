/*
 * Runs download tasks on a fixed-size thread pool and caps how many are started at once at the
 * configured thread count. One shared instance keeps the task list, a map of running tasks keyed
 * by id, a task store and a task queue. A new task starts when a slot is free and waits otherwise.
 * Each cancel or successful download frees a slot and starts the first waiting task in list order.
 */
package download;

import android.content.Context;

import download.api.DownloadManagerApi;
import download.config.DownloadConfig;
import download.model.DownloadTask;
import download.runner.DefaultTaskQueue;
import download.runner.TaskQueue;
import download.runner.TaskRunner;
import download.store.DefaultTaskStore;
import download.store.TaskStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadManager2 implements DownloadManagerApi,
        TaskRunner.TaskRunnerListener {

    /**
     * Created once by getInstance; later calls return the same instance and ignore their context
     * and config arguments.
     */
    private static DownloadManager2 instance;

    private final Context context;
    private final TaskStore store;
    private final ExecutorService executor;
    private final TaskQueue queue;
    /**
     * Holds one TaskRunner per started task. Its size is what dispatch compares with the thread
     * count to decide whether a slot is free.
     */
    private final ConcurrentHashMap<Integer, Object> runningTasks;
    private final List<DownloadTask> tasks;
    private final DownloadConfig config;

    private DownloadManager2(Context context, DownloadConfig config) {
        this.context = context;
        if (config == null) {
            this.config = new DownloadConfig();
        } else {
            this.config = config;
        }

        if (this.config.getStore() == null) {
            this.store = new DefaultTaskStore(context, this.config);
        } else {
            this.store = this.config.getStore();
        }

        if (store.getTasks() == null) {
            this.tasks = new ArrayList<>();
        } else {
            this.tasks = this.store.getTasks();
        }
        this.runningTasks = new ConcurrentHashMap<>();
        this.store.load();
        this.executor = Executors.newFixedThreadPool(this.config.getThreadCount());
        this.queue = new DefaultTaskQueue(store);
    }

    public static DownloadManagerApi getInstance(Context context, DownloadConfig config) {
        synchronized (DownloadManager2.class) {
            if (instance == null) {
                instance = new DownloadManager2(context, config);
            }
        }
        return instance;
    }

    /**
     * With a thread count of 3 and three runners in the map, a fourth task is only marked waiting
     * and gets no runner; with two runners it gets one and starts. Both branches add the task to
     * the queue.
     */
    private void dispatch(DownloadTask task) {
        if (runningTasks.size() >= config.getThreadCount()) {
            // all threads busy: mark as waiting (3)
            task.setStatus(3);
            queue.add(task);
        } else {
            TaskRunner runner = new TaskRunner(executor, queue, task, config, this);
            runningTasks.put(task.getId(), runner);
            // started (1)
            task.setStatus(1);
            queue.add(task);
            runner.start();
        }
    }

    /**
     * Stops after one dispatch, since each call follows the release of a single slot.
     */
    private void dispatchWaiting() {
        for (DownloadTask task : tasks) {
            if (task.getStatus() == 3) {
                dispatch(task);
                break;
            }
        }
    }

    @Override
    public void enqueue(DownloadTask task) {
        tasks.add(task);
        dispatch(task);
    }

    @Override
    public void cancel(DownloadTask task) {
        // canceled (7)
        task.setStatus(7);
        // Removing the id first frees the slot that dispatch counts, so dispatchWaiting below can
        // start the next waiting task.
        runningTasks.remove(task.getId());

        tasks.remove(task);
        store.remove(task);
        queue.add(task);
        dispatchWaiting();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onDownloadSuccess(DownloadTask task) {
        runningTasks.remove(task.getId());
        tasks.remove(task);
        dispatchWaiting();
    }
}
