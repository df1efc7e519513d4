package com.galnodor.common.architect.ext

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.util.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.galnodor.base.architecture.network.AppException
import com.galnodor.base.architecture.network.BaseResponse
import com.galnodor.base.architecture.network.ExceptionHandle
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.core.toast.toast.ToastUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [apiCall] in the view model's scope. A successful answer hands its payload to [onSuccess]
 * (null for a success without data: its caller names a nullable T, e.g. `request<Any?>`, since a
 * Kotlin success handler checks that its parameter is not null);
 * a failed one (its code is not success) becomes an AppException with the server's code and
 * message, and whatever the call or [onSuccess] throws becomes one through ExceptionHandle; it goes
 * to [onError]. A 401 or 403 means the login expired: the session is cleared and the login page
 * opens instead (as BaseObserver and taskRequest do). While [isShowDialog], the page shows its
 * loading dialog with [loadingMessage].
 */
fun <T> BaseViewModel.request(
    apiCall: suspend () -> BaseResponse<T?>?,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit = {},
    isShowDialog: Boolean = true,
    loadingMessage: String = "请求网络中..."
): Job {
    return viewModelScope.launch {
        if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
        try {
            val response = try {
                apiCall()
            } finally {
                loadingChange.dismissDialog.postValue(false)
            }
            if (response == null) {
                throw AppException(ExceptionHandle.PARSE_ERROR, "解析错误，请稍后再试", "empty response body")
            }
            if (!response.isSuccess()) {
                throw AppException(
                    response.getResponseCode(), response.getResponseMsg(), response.getResponseMsg()
                )
            }
            @Suppress("UNCHECKED_CAST")
            onSuccess(response.getResponseData() as T)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            val exception = ExceptionHandle.handleException(e)
            if (exception.errCode == 401 || exception.errCode == 403) {
                onLoginExpired()
            } else {
                onError(exception)
            }
        }
    }
}

/** [request] with its defaults, as the older pages call it (the error handler may trail). */
fun <T> BaseViewModel.oldRequest(
    apiCall: suspend () -> BaseResponse<T?>?,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit = {}
): Job = request(apiCall, onSuccess, onError)

/** [request] with its defaults, for the callers that always pass their error handler. */
fun <T> BaseViewModel.requestWithError(
    apiCall: suspend () -> BaseResponse<T?>?,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit
): Job = request(apiCall, onSuccess, onError)

private fun onLoginExpired() {
    UserSession.clearSession()
    ARouter.getInstance()
        .build("/login/main")
        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .navigation()
    ToastUtil.showCenter("登录过期，请重新登录")
}
