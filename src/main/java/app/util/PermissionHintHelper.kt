package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galnodor.common.R
import com.galnodor.core.BaseApplication

/**
 * 权限提示助手：单例，统一控制提示 PopupWindow 的展示与隐藏，避免重复弹出。
 */
class PermissionHintHelper private constructor() {

    /**
     * The log tag text differs from the class name, so log filters must use this string.
     */
    private val tag = "PermissionHitUtil"

    private var popupWindow: PopupWindow? = null
    /**
     * Set only after showAtLocation succeeds and cleared in hidePopupWindow, also when the window
     * was closed by other means; while true, showPermissionHint ignores every further call.
     */
    private var hintShowing = false

    companion object {
        // 延迟单例（线程安全）
        @JvmStatic
        val lazyInstance: PermissionHintHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PermissionHintHelper()
        }

        fun getInstance(): PermissionHintHelper {
            return lazyInstance
        }
    }

    /**
     * Check if the permission has been denied; if so, show the corresponding hint.
     */
    fun showHintIfDenied(context: Context, permission: String) {
        // For a permission not listed below, label and hint stay empty, and a denied permission
        // still shows the popup with blank texts.
        var label = ""
        var hint = ""
        when (permission) {
            Manifest.permission.CAMERA -> {
                label = "相机权限使用说明"
                hint = "用于拍照、录制视频、扫一扫及身份认证中的校验等场景"
            }

            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                label = "相册存诸权限使用说明"
                hint = "访问您的照片、视频、音频等媒体及其他文件，用于编辑或管理相关内容"
            }

            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                label = "位置权限使用说明"
                hint = "定位您的所在位置，用于移动打卡、确认任务执行位置等场景"
            }

            else -> {
            }
        }

        // The grant check uses the application instance, so the result does not depend on the
        // passed context; that context is used only to build and anchor the popup.
        if (ContextCompat.checkSelfPermission(
                BaseApplication.getInstance(), permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showPermissionHint(context, label, hint)
        }
    }

    /**
     * 隐藏（dismiss）已显示的提示 PopupWindow。
     */
    fun hidePopupWindow() {
        if (popupWindow != null && hintShowing) {
            // The window is dismissed if it still shows; the flag and reference are reset either
            // way, so a window closed by other means does not block later hints.
            if (popupWindow!!.isShowing) {
                Log.d(tag, "hidePopupWindow")
                popupWindow?.dismiss()
            }
            popupWindow = null
            hintShowing = false
        }
    }

    /**
     * Show a hint popup at the top of the screen with the specified title and hint message.
     */
    fun showPermissionHint(context: Context, title: String, hint: String) {
        Log.d(tag, "showPermissionHint: $hint")
        if (hintShowing) {
            // 避免重复弹出相同或不同的提示，这里保持第一次为准
            return
        }
        try {
            // Inflated without a parent, so the root's layout width is ignored; the popup width
            // below decides it.
            val view =
                LayoutInflater.from(context).inflate(R.layout.common_layout_tips, null as ViewGroup?)
            val hintTitle = view.findViewById<TextView>(R.id.title)
            val hintTextView = view.findViewById<TextView>(R.id.hint)

            hintTitle.text = title
            hintTextView.text = hint

            // Measure the view to get its dimensions
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            // Get screen width
            val displayMetrics = context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels

            // Popup width: screen width minus the horizontal margins
            val popupWidth = screenWidth - 2 * context.resources.getDimensionPixelSize(R.dimen.dd_dimen_40px)
            val popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT

            popupWindow = PopupWindow(view, popupWidth, popupHeight)
            popupWindow!!.isOutsideTouchable = false
            // Not touchable, so touches pass through to the activity underneath and the hint never
            // blocks the page.
            popupWindow!!.isTouchable = false
            popupWindow!!.setBackgroundDrawable(null)

            // The popup never takes keyboard focus and keeps the soft keyboard hidden.
            popupWindow!!.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            popupWindow!!.softInputMode =
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            popupWindow!!.animationStyle = R.style.popwindowAnimStyle

            // The context must be an Activity; any other context throws a ClassCastException,
            // which is caught below, so nothing shows and hintShowing stays false.
            popupWindow!!.showAtLocation(
                (context as Activity).window.decorView.findViewById<View>(
                    android.R.id.content
                ),
                Gravity.TOP or Gravity.CENTER_HORIZONTAL,
                0,
                context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_60px)
            )

            // Set only after a successful show, so a failed attempt lets a later call try again.
            hintShowing = true
        } catch (e: java.lang.Exception) {
            Log.d(tag, "showPermissionHint: " + e.message)
            e.printStackTrace()
        }
    }

}
