package loadstatus

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.widget.BaseWidget
import com.galnodor.common.R

/**
 * The no-data state: a centred empty_text (set by showEmptyState); tapping it reloads.
 */
class EmptyLoadStatus : BaseWidget() {
    override fun getLayoutId(): Int = 0

    override fun onCreateView(context: Context): View = TextView(context).apply {
        id = R.id.empty_text
        gravity = Gravity.CENTER
        text = "暂无数据"
    }
}
