/*
 * Closes a nullable Closeable after use; when a cause is given, a failure while closing is added
 * to it as suppressed instead of replacing it.
 */
package io.streams

import java.io.Closeable

/**
 * 扩展函数，如果有异常，就加入到异常堆栈，否则正常关闭流
 */
fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
