// Stand-in for the view-binding runtime (androidx.databinding:viewbinding), which no registry here serves.
package androidx.viewbinding;

import android.view.View;

/** A generated binding class: it holds the views of one layout and hands out the root. */
public interface ViewBinding {

    /** The root view of the bound layout. */
    View getRoot();
}
