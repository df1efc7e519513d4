// Stand-in for the data-binding adapters (androidx.databinding:databinding-adapters), which no registry here serves.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/** Conversions a binding applies when an expression's type doesn't fit the attribute. */
public final class Converters {

    private Converters() {
    }

    /** An int bound to a Drawable attribute is taken as a color. */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
