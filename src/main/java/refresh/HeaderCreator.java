/*
 * Builds a refresh header for a given context and refresh content.
 */
package refresh;

import android.content.Context;

public interface HeaderCreator {
    RefreshHeader createHeader(Context context, RefreshContent refreshContent);
}
