/*
 * Renders a first-level TaskSpaceDevice row in the checkable task list, showing the device name
 * and a select-all checkbox whose checked state mirrors the node's selected flag. Each checkbox
 * click is recorded through ClickTracker and then passed to the inherited dealSelectAllClick with
 * the node and its current adapter position.
 */
package com.aldevia.device_manage.ui.task.check;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.FirstCheckableNodeProvider;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;

import v2.ClickTracker;

public class RoomDeviceCheckableProvider extends FirstCheckableNodeProvider {
    @Override
    public int getLayoutId() {
        return R.layout.item_receive_room_device;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        super.convert(baseViewHolder, baseNode);
        CheckBox checkBox = baseViewHolder.getView(R.id.cb_select_all);
        checkBox.setVisibility(View.VISIBLE);
        TaskSpaceDevice device = (TaskSpaceDevice) baseNode;
        baseViewHolder.setText(R.id.tv_device_name,device.getName());
        checkBox.setChecked(device.isSelected());
        // A new listener is set on each bind, and it reads the adapter position at click time, so
        // a row that has moved since binding still reports its present index.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                dealSelectAllClick(device,baseViewHolder.getAdapterPosition());
            }
        });
    }
}
