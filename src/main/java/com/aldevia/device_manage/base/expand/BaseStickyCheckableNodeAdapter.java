/*
 * Keeps the set of selected second-level nodes for a sticky node list and reports a copy of it to
 * a listener after each change. The set is fed by SecondNodeSelectChangeEvent posts from the
 * checkable providers. The adapter subscribes to EventBus when it is constructed, so detach must
 * be called when done; detach also unregisters the first-level provider when that provider is
 * checkable. selectAll forwards to the first-level provider, whose posts then update this set.
 */
package com.aldevia.device_manage.base.expand;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.aldevia.device_manage.event.SecondNodeSelectChangeEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseStickyCheckableNodeAdapter extends BaseStickyNodeAdapter {
    private OnChildItemSelectListener onChildItemSelectListener;
    //选中的子 Item
    private Set<BaseNode> selectedSet;

    public BaseStickyCheckableNodeAdapter() {
        EventBus.getDefault().register(this);
        selectedSet = new HashSet<>();
    }

    public void detach() {
        if (getFirstNodeProvider() instanceof FirstCheckableNodeProvider) {
            ((FirstCheckableNodeProvider) getFirstNodeProvider()).unregisterEventBus();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSecondNodeSelectChangeEvent(SecondNodeSelectChangeEvent event) {
        // A non-null nodeSet wins over node; an event with both null changes nothing but still
        // calls the listener with the current set.
        if (event.isSelected) {
            if (event.nodeSet != null) {
                selectedSet.addAll(event.nodeSet);
            } else if (event.node != null) {
                selectedSet.add(event.node);
            }
        } else {
            if (event.nodeSet != null) {
                selectedSet.removeAll(event.nodeSet);
            } else if (event.node != null) {
                selectedSet.remove(event.node);
            }
        }
        if (onChildItemSelectListener != null) {
            onChildItemSelectListener.onSelected(new ArrayList<>(selectedSet));
        }
    }

    public void selectAll(boolean isSelectAll) {
        FirstCheckableNodeProvider firstCheckableNodeProvider = (FirstCheckableNodeProvider) getItemProvider(FirstCheckableNodeProvider.ITEM_VIEW_TYPE);
        if (firstCheckableNodeProvider != null) {
            firstCheckableNodeProvider.setSelectAll(isSelectAll);
        }
    }

    @Override
    public void setList(Collection<? extends BaseNode> list) {
        super.setList(list);
        // Clears after super.setList, so selections from the old list are dropped, and the
        // listener is not called.
        selectedSet.clear();
    }

    public void setOnChildItemSelectListener(OnChildItemSelectListener onChildItemSelectListener) {
        this.onChildItemSelectListener = onChildItemSelectListener;
    }

    public interface OnChildItemSelectListener {
        void onSelected(List<BaseNode> list);
    }

}
