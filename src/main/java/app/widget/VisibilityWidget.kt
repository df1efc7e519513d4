/*
 * A BaseWidget whose content view can be shown or hidden; hiding uses INVISIBLE, so the view keeps
 * its layout space.
 */
package app.widget

import android.content.Context
import android.view.View

class VisibilityWidget: BaseWidget {

    constructor(view: View, context: Context, listener: BaseWidget.Listener?) : super(view, context, listener)

    fun show() {
        getContentView().visibility = View.VISIBLE
    }

    fun setVisible(visible: Boolean) {
        getContentView().visibility = when(visible) {
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }
}
