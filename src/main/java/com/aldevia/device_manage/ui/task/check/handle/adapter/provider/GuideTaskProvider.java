/*
 * Second-level tree node provider that inflates item_guide_task for a Task node. Its convert only
 * casts the node to Task and binds nothing to the view, so the layout is shown as inflated.
 */
package com.aldevia.device_manage.ui.task.check.handle.adapter.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.SecondNodeProvider;
import com.aldevia.device_manage.ui.task.model.Task;

public class GuideTaskProvider extends SecondNodeProvider {
    @Override
    public int getLayoutId() {
        return R.layout.item_guide_task;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        Task task = (Task) item;
    }
}
