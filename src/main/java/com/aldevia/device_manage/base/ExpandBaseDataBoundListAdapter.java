/*
 * Fixes the list adapter to TaskSpaceDevice rows bound with ItemReceiveContentBinding, and adds a
 * select-all hook and a check listener whose callback takes one boolean.
 */
package com.aldevia.device_manage.base;

import com.aldevia.device_manage.databinding.ItemReceiveContentBinding;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;

public abstract class ExpandBaseDataBoundListAdapter extends BaseDataBoundListAdapter<TaskSpaceDevice, ItemReceiveContentBinding> {

    public abstract void setAllSelected(boolean selected);

    /**
     * Only stored here; subclasses read it through the getter and call it.
     */
    private OnItemCheckListener onItemCheckListener;

    protected OnItemCheckListener getOnItemCheckListener() {
        return onItemCheckListener;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }


    public interface OnItemCheckListener{
        void onItemCheckClick(boolean isAllSelected);
    }
}
