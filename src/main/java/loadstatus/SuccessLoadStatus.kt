package loadstatus

import app.widget.BaseWidget

/**
 * The loaded state: no view of its own, so showing it shows the page content.
 */
class SuccessLoadStatus : BaseWidget() {
    override fun getLayoutId(): Int = 0
}
