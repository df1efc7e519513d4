/*
 * Wraps one View and keeps a SparseArray field for holding views.
 */
package app.view2

import android.util.SparseArray
import android.view.View

class ViewHolder2(private val view: View) {

    /** 存放视图 */
    private val views = SparseArray<View>()

}
