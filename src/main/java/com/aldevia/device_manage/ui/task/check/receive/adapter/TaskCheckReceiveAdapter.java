/*
 * Builds the list adapter for the receive check screen, which mixes room/device nodes with receive
 * task nodes. The constructor registers one provider for each kind, and the room/device provider
 * is returned as the first-level provider. getItemType maps TaskSpaceDevice and Task nodes to
 * their providers' view types and falls back to -1.
 */
package com.aldevia.device_manage.ui.task.check.receive.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.aldevia.device_manage.base.expand.BaseStickyCheckableNodeAdapter;
import com.aldevia.device_manage.base.expand.FirstNodeProvider;
import com.aldevia.device_manage.ui.task.check.RoomDeviceCheckableProvider;
import com.aldevia.device_manage.ui.task.check.receive.adapter.provider.ReceiveTaskProvider;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;

import java.util.List;

public class TaskCheckReceiveAdapter extends BaseStickyCheckableNodeAdapter  {

    /**
     * The same instance is registered and returned by getFirstNodeProvider, so both refer to one
     * provider.
     */
    private RoomDeviceCheckableProvider roomDeviceCheckableProvider = new RoomDeviceCheckableProvider();
    private ReceiveTaskProvider receiveTaskProvider = new ReceiveTaskProvider();

    public TaskCheckReceiveAdapter() {
        this.addNodeProvider(roomDeviceCheckableProvider);
        this.addNodeProvider(receiveTaskProvider);
    }

    @Override
    public FirstNodeProvider getFirstNodeProvider() {
        return roomDeviceCheckableProvider;
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // A negative position returns -1 without reading the list, and so does a node of any other
        // class.
        if (position < 0) {
            return -1;
        }
        BaseNode node = data.get(position);
        if (node instanceof TaskSpaceDevice) {
            return roomDeviceCheckableProvider.getItemViewType();
        }
        if (node instanceof Task) {
            return receiveTaskProvider.getItemViewType();
        }
        return -1;
    }

}
