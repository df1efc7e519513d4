/*
 * Binds a first-level TaskSpaceDevice row for the list without selection: the parent provider does
 * its binding first, then only the device name is written, and no checkbox is touched.
 */
package com.aldevia.device_manage.ui.task.check;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.FirstNodeProvider;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;

public class RoomDeviceNormalProvider extends FirstNodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.item_init_room_device;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        super.convert(baseViewHolder, baseNode);
        // The cast assumes every node routed to this provider is a TaskSpaceDevice; any other node
        // type throws ClassCastException.
        TaskSpaceDevice device = (TaskSpaceDevice) baseNode;
        baseViewHolder.setText(R.id.tv_device_name,device.getName());
    }
}
