/*
 * Interface for creating named metrics and draining all collected ones. create always returns a
 * MetricsAggregator over the given cache and looper.
 */
package com.bytedance.applog.aggregation

import android.os.Looper

interface Aggregator {
    fun takeAllMetrics(callback: MetricsCallback)
    fun createMetrics(metricsName: String, period: Int, dimensions: List<String>?, percentiles: List<Number>?): Metrics

    companion object {

        fun create(cache: MetricsCache, looper: Looper?): Aggregator {
            return MetricsAggregator(cache, looper)
        }
    }
}
