/*
 * Minimal layout handle: enable refreshing with chaining, and expose its ViewGroup.
 */
package refresh2;

import android.view.ViewGroup;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enable);

    ViewGroup getLayout();
}
