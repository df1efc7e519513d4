/*
 * Shows at most one tracked loading dialog at a time, with a rotating icon, a caption and an
 * optional full-view mask that swallows every touch. The object-level loadingDialog reference
 * links showLoading to dismissLoading. showLoading closes any dialog still showing before it
 * builds a new one, and dismissLoading closes whatever is stored and clears it. Nothing is shown
 * unless the context is an Activity that is neither finishing nor destroyed.
 */
package app.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.galnodor.common.R

object LoadingDialogHelper {

    /**
     * Holds the last dialog that showLoading built, even if its show() threw; only dismissLoading
     * sets it back to null.
     */
    private var loadingDialog: Dialog? = null

    /**
     * 显示加载动画
     *
     * @param context 上下文，用于获取资源，必须是活跃的 Activity
     * @param text 动画下方的提示文本
     * @param touchable 是否显示蒙版（true：显示并拦截触摸事件，false：不显示）
     */
    fun showLoading(context: Context, text: String?, touchable: Boolean) {
        // 确保 context 是活跃的 Activity
        if (context !is Activity || context.isFinishing || context.isDestroyed) {
            // Returning here leaves any earlier dialog and its reference untouched.
            return
        }

        // 如果对话框已经显示，先关闭它
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        val inflater = LayoutInflater.from(context)
        val loadingView = inflater.inflate(R.layout.custom_loading, null)

        val loadingText = loadingView.findViewById<TextView>(R.id.loading_text)
        val loadingIcon = loadingView.findViewById<ImageView>(R.id.loading_icon)
        val animation = AnimationUtils.loadAnimation(context, R.anim.loading_rotate_animation)
        loadingIcon.startAnimation(animation)

        val maskView = loadingView.findViewById<View>(R.id.mask_view)

        loadingText.text = text
        // The mask is shown only when touchable is true, and onMaskTouch then consumes every touch
        // on it.
        maskView.visibility = if (touchable) View.VISIBLE else View.GONE

        // 设置蒙版的触摸拦截
        if (touchable) {
            maskView.isClickable = true
            maskView.setOnTouchListener { view, event -> onMaskTouch(view, event) }
        } else {
            maskView.isClickable = false
            maskView.setOnTouchListener(null) // 取消拦截触摸事件
        }

        val dialog = Dialog(context, R.style.CustomDialog)

        dialog.setContentView(loadingView)
        // When touchable is false, back or outside touches can cancel the dialog while
        // loadingDialog still points to it; dismissLoading's isShowing check then skips the
        // dismiss and only clears the reference.
        dialog.setCancelable(!touchable) // 显示蒙版时禁止取消对话框

        try {
            // If show() throws, the exception is only printed and the unshown dialog is still
            // stored below.
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadingDialog = dialog
    }

    /**
     * 蒙版触摸事件处理
     *
     * @param mask 蒙版视图
     * @param event 触摸事件
     * @return 是否拦截触摸事件
     */
    private fun onMaskTouch(mask: View, event: MotionEvent): Boolean {
        // 拦截所有触摸事件
        return true
    }

    /**
     * 关闭加载动画
     */
    fun dismissLoading() {
        try {
            loadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The finally block clears the reference even when dismiss() throws, so the next
            // showLoading starts from an empty slot.
            loadingDialog = null
        }
    }
}
