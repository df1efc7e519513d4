/*
 * Adapts a lambda to Runnable so that a Handler can post it.
 */
package com.bytedance.applog.aggregation

internal class BlockRunnable(private val block: () -> Unit) : Runnable {
    override fun run() = block.invoke()
}
