/*
 * Toggles a second-level row's check state and reports it on EventBus. It posts a
 * SecondNodeSelectAllChangedEvent carrying the row's position, which the first-level provider uses
 * to update the parent, and a SecondNodeSelectChangeEvent for the adapter's selected set.
 */
package com.aldevia.device_manage.base.expand;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.aldevia.device_manage.event.SecondNodeSelectAllChangedEvent;
import com.aldevia.device_manage.event.SecondNodeSelectChangeEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class SecondCheckableNodeProvider extends SecondNodeProvider {

    /**
     * 计算是否应该推送全选
     *
     * @return boolean
     */
    protected boolean calculateSelectedAll() {
        if (getAdapter() == null) {
            return false;
        }
        // Scans every BaseSelectNode in the adapter data, not only this row's siblings.
        for (BaseNode node : getAdapter().getData()) {
            if (node instanceof BaseSelectNode && !((BaseSelectNode) node).isSelected()) {
                return false;
            }
        }
        return true;
    }

    protected void dealCheckBoxClick(BaseSelectNode data, int position) {
        // Toggled before the adapter check, so the node's state changes even when no events are
        // posted.
        data.setSelected(!data.isSelected());
        if (getAdapter() == null) {
            return;
        }
        getAdapter().notifyItemChanged(position);
        if (data.isSelected()) {
            if (calculateSelectedAll()) {
                EventBus.getDefault().post(new SecondNodeSelectAllChangedEvent(true, position));
            }
        } else {
            EventBus.getDefault().post(new SecondNodeSelectAllChangedEvent(false, position));
        }
        EventBus.getDefault().post(new SecondNodeSelectChangeEvent(data, data.isSelected()));
    }
}
