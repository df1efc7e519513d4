/*
 * Keeps one metrics entry per group id in a plain HashMap, with no synchronization of its own.
 */
package com.bytedance.applog.aggregation

import java.util.HashMap

internal class InMemoryMetricsCache : MetricsCache {

    private val metricsByGroup = HashMap<String, AreaProductAdapter2>()

    /**
     * Works the same as putMetrics, so a second entry for a group replaces the first rather than
     * being combined with it.
     */
    override fun addMetrics(groupId: String, metrics: AreaProductAdapter2) {
        putMetrics(groupId, metrics)
    }

    override fun putMetrics(groupId: String, metrics: AreaProductAdapter2) {
        metricsByGroup[groupId] = metrics
    }

    override fun clear() = metricsByGroup.clear()

    override fun get(groupId: String) = metricsByGroup[groupId]

    override fun getAll(): List<AreaProductAdapter2> = metricsByGroup.values.toList()
}
