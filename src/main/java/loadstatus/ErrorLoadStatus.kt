package loadstatus

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.widget.BaseWidget
import com.galnodor.common.R

/**
 * The failed state: a centred error_text (set by setErrorMessage); tapping it retries.
 */
class ErrorLoadStatus : BaseWidget() {
    override fun getLayoutId(): Int = 0

    override fun onCreateView(context: Context): View = TextView(context).apply {
        id = R.id.error_text
        gravity = Gravity.CENTER
        text = "加载失败，点击重试"
    }
}
