/*
 * Renders one Task node as a checkable row: convert fills the name, type, time limit and number
 * views, sets the checkbox from the task's own selected flag, and sends a tap anywhere on the row
 * to the inherited dealCheckBoxClick along with the row's adapter position.
 */
package com.aldevia.device_manage.ui.task.check.receive.adapter.provider;

import android.view.View;
import android.widget.CheckBox;

import v2.ClickTracker;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.SecondCheckableNodeProvider;
import com.aldevia.device_manage.ui.task.model.Task;

public class ReceiveTaskProvider extends SecondCheckableNodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.item_task_basic_info;
    }

    @Override
    public void convert(final BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // The cast throws ClassCastException if this provider is ever handed a node that is not a
        // Task.
        final Task task = (Task) baseNode;
        baseViewHolder.setText(R.id.tv_task_name, task.getName())
                .setText(R.id.tv_task_type, context.getResources().getString(R.string.task_type, task.getType()))
                .setText(R.id.tv_task_time_limit, context.getResources().getString(R.string.task_time_limit, task.getTimeLimit()))
                .setText(R.id.tv_task_number, task.getNo());
        CheckBox checkBox = baseViewHolder.getView(R.id.cb_task);
        checkBox.setChecked(task.isSelected());

        // The listener is replaced on every bind because view holders are recycled;
        // getAdapterPosition is read at tap time, so the position stays current even if rows moved
        // after binding.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                dealCheckBoxClick(task, baseViewHolder.getAdapterPosition());
            }
        });

    }

}
