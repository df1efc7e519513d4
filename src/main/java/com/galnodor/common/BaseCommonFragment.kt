/*
 * Base fragment that turns view-model network errors into one reused notice dialog and sends
 * loading indicators to the process-wide loading dialog helpers. registerDefUIChange subscribes to
 * netError. onRequestError then rewrites or replaces the message, and showNoticeDialog shows it
 * unless a notice is already up or the activity is ending.
 */
package com.galnodor.common

import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import app.util.LocationCache
import com.galnodor.base.architecture.fragment.BaseVbFragment
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.common.activity.dismissFragmentLoading
import com.galnodor.common.activity.showFragmentLoading
import com.galnodor.common.architect.ext.hideKeyboard
import dialog2.ConfirmDialog2

abstract class BaseCommonFragment<VM : BaseViewModel, VB : ViewBinding> :
    BaseVbFragment<VM, VB>() {

    /**
     * Built on first use with requireActivity(), so the first notice must come while the fragment
     * is attached; the same dialog serves every later message.
     */
    private val noticeDialog by lazy { ConfirmDialog2(requireActivity()) }

    override fun initData() {

    }

    override fun createObserver() {

    }

    override fun showLoading(message: String) {
        showFragmentLoading(message)
    }

    override fun dismissLoading() {
        dismissFragmentLoading()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(activity)
    }

    override fun lazyLoadTime(): Long {
        return 300
    }

    override fun lazyLoadData() {}

    override fun registerDefUIChange() {
        super.registerDefUIChange()
        mViewModel.netError.observe(this) {
            onRequestError(it!!)
        }
    }

    fun onRequestError(msg: String) {
        var tips = msg
        val onlineModule = LocationCache.offline
        // Errors are shown only while LocationCache.offline is false; otherwise they pass
        // silently.
        if (!onlineModule) {
            when {
                !TextUtils.isEmpty(tips) -> {
                    if (tips.contains("运行时异常")) {
                        // Only the text after the marker decides whether the generic tip is shown
                        val detail = tips.substring(
                            (tips.indexOf("运行时异常") + 6).coerceAtMost(tips.length),
                            tips.length
                        )
                        // Offset 6 skips the five-character marker plus one separator: for
                        // "运行时异常:null" detail is "null", so the generic network tip replaces the
                        // message; coerceAtMost keeps the start in range when the marker ends the
                        // string.
                        if (TextUtils.isEmpty(detail) || detail == "null") {
                            tips = "网络异常，请稍后再试"
                        }
                    }
                    showNoticeDialog(tips)
                }

                else -> {
                    showNoticeDialog("请求服务失败")
                }
            }
        }
    }

    open fun showNoticeDialog(noticeStr: String) {
        // A message arriving while the dialog is showing is dropped, not queued.
        if(!(noticeDialog.isShowing || requireActivity().isDestroyed || requireActivity().isFinishing)) {
            noticeDialog.show(noticeStr)
        }
    }
}
