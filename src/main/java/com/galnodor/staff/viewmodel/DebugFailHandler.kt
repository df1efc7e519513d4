/*
 * Prints a fixed debug line to standard output for any failure and ignores the exception.
 */
package com.galnodor.staff.viewmodel

import com.galnodor.base.architecture.network.AppException

internal object DebugFailHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        println("dafd fail ")
    }
}
