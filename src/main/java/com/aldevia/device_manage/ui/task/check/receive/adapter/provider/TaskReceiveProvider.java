/*
 * Binds a Task node into the item_receive_content row layout, showing name, type, time limit and
 * number, mirroring the checkbox from the task's selected flag, and passing row taps to the
 * inherited dealCheckBoxClick with the adapter position read when the tap happens.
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

public class TaskReceiveProvider extends SecondCheckableNodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.item_receive_content;
    }

    @Override
    public void convert(final BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // A node that is not a Task makes this cast throw ClassCastException, so the provider must
        // only be registered for Task items.
        final Task task = (Task) baseNode;

        baseViewHolder.setText(R.id.receiveitem_tv_title, task.getName())
                .setText(R.id.receiveitem_tv_type, context.getResources().getString(R.string.task_type, task.getType()))
                .setText(R.id.receiveitem_tv_timeleft, context.getResources().getString(R.string.task_time_limit, task.getTimeLimit()))
                .setText(R.id.tv_task_number,task.getNo());
        baseViewHolder.setTextColorRes(R.id.receiveitem_tv_timeleft, R.color.textColorD97F00);
        baseViewHolder.setTextColorRes(R.id.receiveitem_tv_timeleft, R.color.textColorD91D00);

        CheckBox checkBox = baseViewHolder.getView(R.id.receiveitem_cb_choose);

        // Selection lives on the Task, not on the view, so a recycled row is reset to the bound
        // node's state on every bind.
        checkBox.setChecked(task.isSelected());

        // A fresh listener per bind captures this bind's task; the checkbox gets no listener of
        // its own here, so selection changes go through the row click.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                dealCheckBoxClick(task, baseViewHolder.getAdapterPosition());
            }
        });

    }

}
