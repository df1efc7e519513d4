package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.preference.PreferenceManager
import android.view.View
import androidx.core.content.ContextCompat
import com.galnodor.common.R
import loadservice.LoadService
import loadservice.LoadServiceViewCallback
import loadstatus.SuccessLoadStatus

object ThemeColorHelper {

    /**
     * 获取主题色
     *
     * @param context 上下文，用于获取资源和偏好设置
     * @return 主题色
     */
    fun getThemeColor(context: Context): Int {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val defaultColor = ContextCompat.getColor(context, R.color.colorPrimary)
        // Read from the default preferences under "color", falling back to colorPrimary when
        // absent.
        val themeColor = prefs.getInt("color", defaultColor)
        // Accepts only 0 or a fully opaque color. Example: 0x80FF0000 has alpha 128, so
        // colorPrimary is returned instead.
        return if (themeColor == 0 || Color.alpha(themeColor) == 255) {
            themeColor
        } else {
            defaultColor
        }
    }

    /**
     * 获取一个带有主题色配置的 ColorStateList 对象。
     *
     * 该方法根据当前的主题色，生成了一个 ColorStateList，这个对象可以在 UI 组件（如按钮、文本框等）中使用。
     *
     * @param context 上下文，用于获取主题色。
     * @return 返回一个 ColorStateList 对象，该对象包含当前主题色。
     */
    fun getThemeColorStateList(context: Context): ColorStateList {
        // 获取主题色，并将其转换为 int 类型的颜色值
        val colors = intArrayOf(getThemeColor(context))

        // 设置不同状态下的颜色，这里我们只需要一个状态（即无状态），所以只使用一个空的状态数组
        val states = arrayOf(IntArray(0)) // 空的状态数组，表示无状态

        // 返回新的 ColorStateList 对象
        return ColorStateList(states, colors)
    }

    /**
     * 为加载页面注册成功状态的空回调
     *
     * @param code 未使用
     * @param loadsir 加载页面的 LoadService 对象
     */
    fun registerLoadCallback(code: Int, loadsir: LoadService<*>) {
        // The override below leaves context and rootView untouched.
        loadsir.setCallback(SuccessLoadStatus::class.java, object : LoadServiceViewCallback {
            override fun onBind(context: Context, rootView: View) {
            }
        })
    }
}
