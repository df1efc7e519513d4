/*
 * View.dp turns an Int dp value into pixels using this view's display metrics, so 10 at density
 * 3.0 gives 30f.
 */
package app.dimens

import android.util.TypedValue
import android.view.View

/**
 * 将dp转化px
 */
fun View.dp(value: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value.toFloat(),
        resources.displayMetrics
    )
}
