/*
 * Shows one custom toast at a time, centered, with a message, an optional success or loading icon
 * and an optional mask that consumes touches. currentToast links showToast to cancelToast, and
 * each showToast cancels the previous toast before building a new view.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.galnodor.common.R

/**
 * 自定义 Toast 工具类
 */
object ToastHelper {

    /**
     * Keeps the most recent toast until the next show or cancelToast; it is not cleared when the
     * toast times out.
     */
    private var currentToast: Toast? = null

    /**
     * 显示自定义 Toast
     *
     * @param context 上下文，用于获取资源
     * @param message Toast 显示的文本
     * @param iconType 图标类型，支持 "success"、"loading"
     * @param showMask 是否显示蒙版
     * @param duration Toast 持续时间，支持 Toast.LENGTH_SHORT 和 Toast.LENGTH_LONG
     */
    @SuppressLint("MissingInflatedId")
    fun showToast(context: Context, message: String?, iconType: String?, showMask: Boolean,duration: Int) {
        // 如果当前正在显示的 Toast 存在，先取消它
        currentToast?.cancel()

        val inflater = LayoutInflater.from(context)
        val toastView = inflater.inflate(R.layout.custom_toast, null)

        val toastText = toastView.findViewById<TextView>(R.id.toast_text)
        val maskView = toastView.findViewById<View>(R.id.mask_view)

        toastText.text = message

        // 设置图标
        val iconView = toastView.findViewById<ImageView>(R.id.toast_icon)
        // Matching is exact and case-sensitive, so null or "Success" hides the icon; the loading
        // image is set as a still picture and no animation is started.
        when (iconType) {
            "success" -> {
                iconView.setImageResource(R.drawable.toast_sccess)
                iconView.visibility = View.VISIBLE
            }

            "loading" -> {
                iconView.setImageResource(R.drawable.loading_icon)
                iconView.visibility = View.VISIBLE
            }

            else -> iconView.visibility = View.GONE
        }

        // 设置蒙版的显示和触摸拦截
        maskView.visibility = if (showMask) View.VISIBLE else View.GONE
        if (showMask) {
            maskView.isClickable = true
            // The listener returns true for every event, so touches on the mask are consumed.
            maskView.setOnTouchListener { _, event ->
                onMaskTouch(maskView, event)
            }
        } else {
            maskView.isClickable = false
            maskView.setOnTouchListener(null)
        }

        val toast = Toast(context)
        toast.duration = duration
        toast.view = toastView
        toast.setGravity(Gravity.CENTER, 0, 0)

        // 保存当前创建的 Toast 对象
        currentToast = toast

        // The toast is stored before show(), so a cancelToast call right after this one reaches
        // it.
        toast.show()
    }

    /**
     * 取消当前显示的 Toast
     */
    fun cancelToast() {
        // Cancelling and clearing lets a second cancelToast do nothing.
        currentToast?.cancel()
        currentToast = null
    }

    /**
     * 处理蒙版的触摸事件，拦截所有触摸事件
     */
    private fun onMaskTouch(mask: View, event: MotionEvent): Boolean {
        return true // 拦截所有触摸事件
    }
}
