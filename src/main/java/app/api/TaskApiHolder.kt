/*
 * Creates a single TaskApi2 for AppConfig.BASE_URL on the first getTaskApi call. Java callers
 * reach it through class TaskApiHolder.
 */
@file:JvmName("TaskApiHolder")

package app.api

import app.config.AppConfig

private val taskApiHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    TaskNetworkApi.getNetworkApi().getApi(
        TaskApi2::class.java, AppConfig.BASE_URL
    )
}

fun getTaskApi(): TaskApi2 {
    return taskApiHolder
}
