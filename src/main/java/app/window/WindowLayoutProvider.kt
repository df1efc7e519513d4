/*
 * Wraps a WindowInfoTracker so that callers can register a ValueConsumer for window layout changes
 * instead of collecting a Flow. Registering hands the tracker's per-activity flow, the executor
 * and the consumer to CallbackToFlowAdapter. Removing disconnects by that same consumer instance,
 * so callers must keep the reference they registered. The Flow method only delegates to the
 * wrapped tracker.
 */
package app.window

import android.app.Activity
import androidx.window.java.core.CallbackToFlowAdapter
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import app.consumer.ValueConsumer
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.Flow

class WindowLayoutProvider private constructor(
    private val tracker: WindowInfoTracker,
    private val javaAdapter: CallbackToFlowAdapter
) : WindowInfoTracker {

    constructor(tracker: WindowInfoTracker) : this(tracker, CallbackToFlowAdapter())

    /**
     * 监听窗口布局变化
     */
    fun addWindowLayoutListener(activity: Activity, executor: Executor, consumer: ValueConsumer<WindowLayoutInfo>) {
        javaAdapter.connect(executor, consumer, tracker.windowLayoutInfo(activity))
    }

    /**
     * 取消监听窗口布局变化
     */
    fun removeWindowLayoutListener(consumer: ValueConsumer<WindowLayoutInfo>) {
        javaAdapter.disconnect(consumer)
    }

    /**
     * Returns the [WindowLayoutInfo] updates for the given [Activity].
     */
    override fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo> {
        return tracker.windowLayoutInfo(activity)
    }

}
