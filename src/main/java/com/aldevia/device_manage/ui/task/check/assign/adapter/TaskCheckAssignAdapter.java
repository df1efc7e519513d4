/*
 * Node adapter for a checkable, sticky tree of building devices and their tasks. TaskSpaceDevice
 * nodes are drawn by AssignRoomDeviceProvider, which also serves as the first-level provider, and
 * Task nodes are drawn by AssignTaskProvider. Clicks on the select-all checkbox are registered as
 * child clicks for the caller to handle.
 */
package com.aldevia.device_manage.ui.task.check.assign.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.BaseStickyCheckableNodeAdapter;
import com.aldevia.device_manage.base.expand.FirstNodeProvider;
import com.aldevia.device_manage.ui.task.check.assign.adapter.provider.AssignRoomDeviceProvider;
import com.aldevia.device_manage.ui.task.check.assign.adapter.provider.AssignTaskProvider;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class TaskCheckAssignAdapter extends BaseStickyCheckableNodeAdapter {

    private AssignRoomDeviceProvider assignRoomDeviceProvider;
    private AssignTaskProvider assignTaskProvider;

    public TaskCheckAssignAdapter() {
        super();

        // The providers are kept in fields because getItemType and getFirstNodeProvider reuse
        // these same instances.
        assignRoomDeviceProvider = new AssignRoomDeviceProvider();
        assignTaskProvider = new AssignTaskProvider();
        addNodeProvider(assignRoomDeviceProvider);
        addNodeProvider(assignTaskProvider);

        addChildClickViewIds(R.id.cb_select_all);
    }

    @Override
    public FirstNodeProvider getFirstNodeProvider() {
        return assignRoomDeviceProvider;
    }

    //根据节点的类型 返回相应的item类型
    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int i) {
        // A negative index, or a node of neither type, maps to -1 instead of either provider's
        // type.
        if (i < 0) {
            return -1;
        }

        BaseNode node = list.get(i);
        // TaskSpaceDevice is tested before Task, so a node matching both would get the device row
        // type.
        if (node instanceof TaskSpaceDevice) {
            //楼设备
            return assignRoomDeviceProvider.getItemViewType();
        } else if (node instanceof Task) {
            //任务
            return assignTaskProvider.getItemViewType();
        }

        return -1;
    }
}
