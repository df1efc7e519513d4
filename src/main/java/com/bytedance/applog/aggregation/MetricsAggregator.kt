/*
 * Aggregator that runs cache work on the given looper's thread, or inline on the caller's thread
 * when no looper is given. Each MetricsImpl it creates gets the shared cache, and gets this object
 * as its dispatcher.
 */
package com.bytedance.applog.aggregation

import android.os.Handler
import android.os.Looper

internal class MetricsAggregator(
    private val cache: MetricsCache,
    looper: Looper?
) : Aggregator, ThreadDispatcher {

    private val handler: Handler? = looper?.let { Handler(it) }
    private val metrics = mutableListOf<Metrics>()

    override fun takeAllMetrics(callback: MetricsCallback) {
        runOnHandler {
            val all = cache.getAll()
            // Clearing in the same block as getAll means the callback receives exactly the entries
            // that were drained.
            cache.clear()
            callback.onMetrics(all)
        }
    }

    override fun createMetrics(metricsName: String, period: Int, dimensions: List<String>?, percentiles: List<Number>?): Metrics {
        val metrics = MetricsImpl(metricsName, period, dimensions?.toMutableList(), percentiles, cache, this)
        this.metrics += metrics
        return metrics
    }

    override fun runOnHandler(block: () -> Unit) {
        handler?.post(BlockRunnable(block)) ?: block.invoke()
    }

}
