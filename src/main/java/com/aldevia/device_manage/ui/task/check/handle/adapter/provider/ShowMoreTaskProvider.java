/*
 * Second-level tree node provider for the "more tasks" row, inflating item_showmore_task. Its only
 * behaviour is a row click listener that reports the click to ClickTracker.
 */
package com.aldevia.device_manage.ui.task.check.handle.adapter.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.SecondNodeProvider;
import com.aldevia.device_manage.ui.task.model.Task;

import v2.ClickTracker;

/**
 * 更多任务
 */
public class ShowMoreTaskProvider extends SecondNodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.item_showmore_task;
    }


    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        Task task = (Task) item;
        // The listener only records the click; the cast Task is not used for anything.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
            }
        });
    }
}
