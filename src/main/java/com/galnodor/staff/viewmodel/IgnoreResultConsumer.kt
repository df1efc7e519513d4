package com.galnodor.staff.viewmodel

/**
 * Result callback that discards whatever arrives, including null.
 */
private object IgnoreResultConsumer: (Any?) -> Unit{
    override fun invoke(result: Any?) {

    }

}
