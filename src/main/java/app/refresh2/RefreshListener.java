/*
 * Callback interface invoked when a refresh content view should refresh.
 */
package app.refresh2;

import refresh.RefreshContent;

public interface RefreshListener {

    /**
     * 刷新内容
     */
    void onRefresh(RefreshContent content);

}
