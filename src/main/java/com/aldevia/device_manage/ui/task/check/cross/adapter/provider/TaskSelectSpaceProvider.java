/*
 * Renders one space row in an expandable tree list, with a checkbox that only mirrors the node's
 * selected flag, and hands a tap anywhere on the row to the base provider's select-all handling.
 */
package com.aldevia.device_manage.ui.task.check.cross.adapter.provider;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.FirstCheckableNodeProvider;
import com.aldevia.device_manage.ui.task.model.ClassifySpace;

import java.util.List;

import v2.ClickTracker;

/**
 * @description: 选择空间
 */
public class TaskSelectSpaceProvider extends FirstCheckableNodeProvider {



    @Override
    public int getLayoutId() {
        return R.layout.item_receive_room_device;
    }


    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        super.convert(helper, data);
        CheckBox cbSelectAll = helper.getView(R.id.cb_select_all);
        cbSelectAll.setVisibility(View.VISIBLE);
        ClassifySpace classifySpace = (ClassifySpace) data;
        helper.setText(R.id.tv_device_name, classifySpace.getName());
        helper.setGone(R.id.iv_arrow, true);
        cbSelectAll.setChecked(classifySpace.isSelected());
        // The checkbox is made non-focusable and non-clickable so taps fall through to the row
        // listener, and the tick only changes through the node's selected flag.
        cbSelectAll.setFocusable(false);
        cbSelectAll.setClickable(false);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The position is read when the click happens, not when the row is bound, so it
                // stays right after rows above are expanded or removed.
                dealSelectAllClick(classifySpace,helper.getAdapterPosition());
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        // Payload updates do a full rebind.
        convert(helper,data);
    }
}
