package com.galnodor.workorder.api.bean

import java.io.Serializable

/**
 * 待办任务列表
 */
data class WaitHandleTasks(
    val waitHandleTasks: List<handleTaskInfo> = ArrayList()
) : Serializable
