/*
 * Builds a sticky, expandable node list for initial task checks from two providers. The
 * room-device provider is the first-level node type, and InitTaskProvider handles the second
 * level. getItemType sends TaskSpaceDevice nodes to the first and Task nodes to the second.
 */
package com.aldevia.device_manage.ui.task.check.init.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.aldevia.device_manage.base.expand.BaseStickyNodeAdapter;
import com.aldevia.device_manage.base.expand.FirstNodeProvider;
import com.aldevia.device_manage.ui.task.check.RoomDeviceNormalProvider;
import com.aldevia.device_manage.ui.task.check.init.adapter.provider.InitTaskProvider;
import com.aldevia.device_manage.ui.task.model.Task;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;

import java.util.List;

public class TaskCheckInitAdapter extends BaseStickyNodeAdapter {

    /**
     * Both providers are kept in fields so that the instances registered in the constructor are
     * the same ones whose view types getItemType returns.
     */
    private RoomDeviceNormalProvider roomDeviceNormalProvider = new RoomDeviceNormalProvider();
    private InitTaskProvider initTaskProvider = new InitTaskProvider();

    public TaskCheckInitAdapter() {
        addNodeProvider(roomDeviceNormalProvider);

        addNodeProvider(initTaskProvider);
    }

    @Override
    public FirstNodeProvider getFirstNodeProvider() {
        return roomDeviceNormalProvider;
    }


    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        // A negative index and any node that is neither TaskSpaceDevice nor Task both give -1, so
        // neither provider claims them.
        if (i < 0) {
            return -1;
        }
        BaseNode baseNode = list.get(i);
        if (baseNode instanceof TaskSpaceDevice) {
            return roomDeviceNormalProvider.getItemViewType();
        } else if (baseNode instanceof Task) {
            return initTaskProvider.getItemViewType();
        }
        return -1;
    }
}
