/*
 * Success callback that does nothing with the value it receives, null included.
 */
package com.galnodor.staff.viewmodel

internal object IgnoreSuccessConsumer: (Any?) -> Unit {
    override fun invoke(result: Any?) {

    }

}
