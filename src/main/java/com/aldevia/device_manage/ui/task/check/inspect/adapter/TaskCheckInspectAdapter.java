/*
 * Builds the list adapter for the inspection check screen, which mixes room/device nodes with
 * inspection task nodes. The constructor registers one provider for each node kind, the
 * room/device provider is also handed back as the first-level provider, and getItemType maps each
 * node's class to the view type of the provider that draws it.
 */
package com.aldevia.device_manage.ui.task.check.inspect.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.aldevia.device_manage.base.expand.BaseStickyCheckableNodeAdapter;
import com.aldevia.device_manage.base.expand.FirstNodeProvider;
import com.aldevia.device_manage.ui.task.check.RoomDeviceCheckableProvider;
import com.aldevia.device_manage.ui.task.check.inspect.adapter.provider.InspectTaskProvider;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;

import java.util.List;

public class TaskCheckInspectAdapter extends BaseStickyCheckableNodeAdapter {
    /**
     * Kept as a field so that the same instance is both registered as a provider and returned by
     * getFirstNodeProvider.
     */
    private RoomDeviceCheckableProvider roomDeviceCheckableProvider = new RoomDeviceCheckableProvider();
    private InspectTaskProvider inspectTaskProvider = new InspectTaskProvider();


    public TaskCheckInspectAdapter() {
        // Both providers must be registered here, because getItemType only returns the view types
        // of these two instances.
        this.addNodeProvider(roomDeviceCheckableProvider);
        this.addNodeProvider(inspectTaskProvider);
    }

    @Override
    public FirstNodeProvider getFirstNodeProvider() {
        return roomDeviceCheckableProvider;
    }



    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // A negative position returns 0 without reading the list, and so does any node that is
        // neither a TaskSpaceDevice nor a Task.
        if (position < 0) {
            return 0;
        }
        BaseNode node = data.get(position);
        if (node instanceof TaskSpaceDevice) {
            return roomDeviceCheckableProvider.getItemViewType();
        }
        if (node instanceof Task) {
            return inspectTaskProvider.getItemViewType();
        }
        return 0;
    }
}
