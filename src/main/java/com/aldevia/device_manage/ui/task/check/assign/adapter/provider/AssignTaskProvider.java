/*
 * Binds task rows, the second level of the assign tree, and reports their selection changes
 * upward. A full bind fills the task's name, formatted type, time limit, number and checkbox. A
 * partial refresh carrying the select-changed payload rebinds the row and then posts a
 * SecondNodeSelectAllChangedEvent on the EventBus with the row's adapter position. That lets the
 * parent level update its own select-all state.
 */
package com.aldevia.device_manage.ui.task.check.assign.adapter.provider;

import android.widget.CheckBox;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.SecondCheckableNodeProvider;
import com.aldevia.device_manage.constant.Constant;
import com.aldevia.device_manage.event.SecondNodeSelectAllChangedEvent;
import com.aldevia.device_manage.ui.task.model.Task;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssignTaskProvider extends SecondCheckableNodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.item_task_basic_info;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        Task taskNode = (Task) baseNode;
        // Type and time limit are placed into format strings; the name and number are set
        // unchanged.
        baseViewHolder
                .setText(R.id.tv_task_name, taskNode.getName())
                .setText(R.id.tv_task_type, context.getResources().getString(R.string.task_type, taskNode.getType()))
                .setText(R.id.tv_task_time_limit, context.getResources().getString(R.string.task_time_limit, taskNode.getTimeLimit()))
                .setText(R.id.tv_task_number, taskNode.getNo());

        CheckBox cbTask = baseViewHolder.getView(R.id.cb_task);
        cbTask.setChecked(taskNode.isSelected());
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data, List<?> payloads) {
        // Each payload is checked on its own, so several matching payloads in one refresh rebind
        // and post once each; other payload values are ignored.
        for (Object payload : payloads) {
            if(payload instanceof Integer && ((Integer) payload == Constant.SELECT_CHANGED_PAYLOAD)) {
                convert(holder,data);
                if(((Task) data).isSelected()) {
                    // A newly selected task posts "true" only when calculateSelectedAll() reports
                    // true; otherwise nothing is posted.
                    if(calculateSelectedAll()) {
                        EventBus.getDefault().post(new SecondNodeSelectAllChangedEvent(true,holder.getAdapterPosition()));
                    }
                }else {
                    // Any deselection posts "false" at once, since one cleared child is enough to
                    // clear the parent's select-all.
                    EventBus.getDefault().post(new SecondNodeSelectAllChangedEvent(false,holder.getAdapterPosition()));
                }
            }
        }
    }
}
