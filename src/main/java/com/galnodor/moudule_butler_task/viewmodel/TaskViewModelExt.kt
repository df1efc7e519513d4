/*
 * Runs a task request from a view model and routes the outcome to success or error callbacks.
 * taskRequest launches in viewModelScope, posts a loading dialog, awaits block, and dismisses the
 * dialog on both paths. executeResponse then throws AppException when isSuccess is false. Failures
 * from either step pass through ExceptionHandle, and codes 401 or 403 clear the session and open
 * the login route instead of calling error.
 */
package com.galnodor.moudule_butler_task.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.galnodor.base.architecture.network.AppException
import com.galnodor.base.architecture.network.ExceptionHandle
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.core.toast.toast.ToastUtil
import com.galnodor.workorder.api.bean.TaskResponse
import app.util.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 校验任务响应，失败时抛出 AppException，成功时回调 success
 */
suspend fun executeResponse(
    response: TaskResponse,
    success: suspend CoroutineScope.(TaskResponse) -> Unit
) {
    coroutineScope {
        if (!response.isSuccess) {
            // This exception is caught by taskRequest's second catch, so a rejected response gets
            // the same handling as a failed request.
            throw AppException(response.code, response.msg, response.msg)
        }
        success(response)
    }
}

fun BaseViewModel.taskRequest(
    block: suspend () -> TaskResponse,
    success: (TaskResponse) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = true,
    loadingMessage: String = "请求网络中..."
): Job {
    return viewModelScope.launch {
        val response = try {
            if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
            block()
        } catch (e: Throwable) {
            // Dismissal comes first so the dialog closes whatever branch follows.
            loadingChange.dismissDialog.postValue(false)
            e.printStackTrace()
            val exception = ExceptionHandle.handleException(e)
            // For example, errCode 403 clears the session, clears the back stack, shows the toast
            // and never calls error.
            if (exception.errCode == 401 || exception.errCode == 403) {
                UserSession.clearSession()
                ARouter.getInstance()
                    .build("/login/main")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
                ToastUtil.showCenter("登录过期，请重新登录")
            } else {
                error(exception)
            }
            // Leaving here skips the success path, since no response exists.
            return@launch
        }

        loadingChange.dismissDialog.postValue(false)

        try {
            // An exception thrown inside the success callback itself is also caught below and
            // routed to error.
            executeResponse(response) { success(it) }
        } catch (e: Throwable) {
            e.printStackTrace()
            val exception = ExceptionHandle.handleException(e)
            if (exception.errCode == 401 || exception.errCode == 403) {
                UserSession.clearSession()
                ARouter.getInstance()
                    .build("/login/main")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
                ToastUtil.showCenter("登录过期，请重新登录")
            } else {
                error(exception)
            }
        }
    }
}
