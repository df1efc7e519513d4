package com.galnodor.common.activity

import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.galnodor.common.oldarch.widget.LoadingDialog

/**
 * One dialog for the whole process, shared by every activity and fragment; it is cleared by any
 * dismiss from an activity or from an attached fragment.
 */
private var loadingDialog: LoadingDialog? = null

/**
 * 显示加载框
 */
fun AppCompatActivity.showActivityLoading(message: String) {
    if (this.isFinishing || this.isDestroyed) {
        return
    }

    if (loadingDialog == null) {
        loadingDialog = LoadingDialog(this)
    }

    loadingDialog?.let {
        // Repeated calls while it is visible do nothing, so shows never stack.
        if (!it.isShowing) {
            // A failing show is logged, not rethrown.
            try {
                it.show()
            } catch (e: Exception) {
                Log.e("error", "${this::class.java.name} $e")
            }
        }
    }
}

fun Fragment.showFragmentLoading(message: String) {
    if (this.activity == null || this.activity!!.isFinishing ||
        this.activity!!.isDestroyed
    ) {
        return
    }
    if (loadingDialog == null) {
        loadingDialog = LoadingDialog(activity!!)
    }

    loadingDialog?.let {
        if (!it.isShowing) {
            try {
                it.show()
            } catch (e: Exception) {
                Log.e("error", "${this::class.java.name} $e")
            }
        }
    }
}

/**
 * 取消加载框
 */
fun Activity.dismissActivityLoading() {
    loadingDialog?.let {
        try {
            // 安全检查：确保Activity未被销毁
            if (this.isDestroyed || this.isFinishing) {
                // In this case the dialog is released and the next show builds a new one.
                loadingDialog = null
                return@let
            }

            // 关闭弹窗
            loadingDialog?.dismiss()

            // 显式置空
            loadingDialog = null
        } catch (e: Exception) {
            Log.e("error", "${this::class.java.name} $e")
        }
    }
}

fun Fragment.dismissFragmentLoading() {
    loadingDialog?.let {
        try {
            // 安全检查：确保Activity未被销毁
            if (this.activity!!.isDestroyed || this.activity!!.isFinishing) {
                loadingDialog = null
                return@let
            }

            // 关闭弹窗
            loadingDialog?.dismiss()

            // 显式置空
            loadingDialog = null
        } catch (e: Exception) {
            Log.e("error", "${this::class.java.name} $e")
        }
    }
}
