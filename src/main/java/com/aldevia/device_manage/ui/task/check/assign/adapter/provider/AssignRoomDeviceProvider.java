/*
 * Binds one room device row in the assign tree. It reuses the checkable first-level base binding,
 * then always shows the select-all checkbox and fills it from the device's selected flag.
 */
package com.aldevia.device_manage.ui.task.check.assign.adapter.provider;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.FirstCheckableNodeProvider;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;

import java.util.List;

public class AssignRoomDeviceProvider extends FirstCheckableNodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.item_receive_room_device;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // The base class binding runs first, so the lines below override whatever it set on the
        // same views.
        super.convert(baseViewHolder, baseNode);

        CheckBox cbSelectAll = baseViewHolder.getView(R.id.cb_select_all);
        // The checkbox is forced visible on every bind, so a recycled row never keeps a hidden
        // state.
        cbSelectAll.setVisibility(View.VISIBLE);

        TaskSpaceDevice spaceDeviceNode = (TaskSpaceDevice) baseNode;
        baseViewHolder.setText(R.id.tv_device_name, spaceDeviceNode.getName());
        cbSelectAll.setChecked(spaceDeviceNode.isSelected());
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data, List<?> payloads) {
        // Payload updates are not handled separately: any partial refresh redoes the full bind.
        convert(holder,data);
    }
}
