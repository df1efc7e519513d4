/*
 * Result callback with an empty body; any value, including null, is discarded.
 */
package com.galnodor.staff.viewmodel

internal object IgnoreResultConsumer: (Any?) -> Unit{
    override fun invoke(result: Any?) {

    }

}
