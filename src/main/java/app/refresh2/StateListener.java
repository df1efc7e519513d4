/*
 * Callback receiving a refresh content view's previous and new RefreshState when its state
 * changes.
 */
package app.refresh2;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import refresh.RefreshContent;

public interface StateListener {

    /**
     * 状态改变
     */
    void onStateChanged(RefreshContent content, RefreshState oldState, RefreshState newState);

}
