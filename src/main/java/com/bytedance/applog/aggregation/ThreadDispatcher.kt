/*
 * Abstraction for running a block on the implementer's chosen thread.
 */
package com.bytedance.applog.aggregation

internal interface ThreadDispatcher {
    fun runOnHandler(block: () -> Unit)
}
