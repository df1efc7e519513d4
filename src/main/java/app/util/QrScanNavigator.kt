package app.util

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.galnodor.common.R

/**
 * 扫码页跳转导航工具。
 */
object QrScanNavigator {
    /**
     * 跳转到二维码扫码页。
     *
     * @param activity 调用页面实例（用于接收 `onActivityResult` 回调）
     * @param requestCode 请求码
     * @param tips 自定义扫码提示文本，默认读取字符串资源 `R.string.scan_qr_code`
     */
    fun navigateToQrScan(
        activity: Activity,
        requestCode: Int,
        tips: String? = null
    ) {
        // Only a null tips falls back to the string resource; an empty string is passed through
        // unchanged.
        val tipsString = tips ?: activity.getString(R.string.scan_qr_code)
        // Navigating with a request code starts the page for a result, which returns to this
        // activity's onActivityResult.
        ARouter.getInstance()
            .build("/device_manage/qr_code/scan_qrcode")
            .withString("tips", tipsString)
            .navigation(activity, requestCode)
    }
}
