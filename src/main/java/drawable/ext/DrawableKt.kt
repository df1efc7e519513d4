/*
 * Wraps the drawable with DrawableCompat and tints the wrapper; callers should use the returned
 * drawable instead of the receiver.
 */
package drawable.ext

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * 设置Drawable Tint
 */
fun Drawable.wrapAndTint(@ColorInt tint: Int): Drawable {
    val drawable = DrawableCompat.wrap(this)
    DrawableCompat.setTint(drawable, tint)
    return drawable
}
