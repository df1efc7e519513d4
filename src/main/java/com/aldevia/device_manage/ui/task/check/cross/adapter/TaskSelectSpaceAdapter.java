/*
 * Sticky, checkable node adapter for choosing spaces, built on a single first-level provider. The
 * one TaskSelectSpaceProvider draws every row and is also returned as the first-node provider to
 * the base class. Clicks on the select-all checkbox are registered as child clicks so callers can
 * handle them.
 */
package com.aldevia.device_manage.ui.task.check.cross.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.BaseStickyCheckableNodeAdapter;
import com.aldevia.device_manage.base.expand.FirstNodeProvider;
import com.aldevia.device_manage.ui.task.check.cross.adapter.provider.TaskSelectSpaceProvider;

import java.util.List;

public class TaskSelectSpaceAdapter extends BaseStickyCheckableNodeAdapter {

    /**
     * One instance serves as both the registered provider and getFirstNodeProvider's result, so
     * both paths share the same state.
     */
    private TaskSelectSpaceProvider taskSelectSpaceProvider = new TaskSelectSpaceProvider();

    public TaskSelectSpaceAdapter() {
        addNodeProvider(taskSelectSpaceProvider);
        // Without this registration, taps on cb_select_all would not reach the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.cb_select_all);
    }

    @Override
    public FirstNodeProvider getFirstNodeProvider() {
        return taskSelectSpaceProvider;
    }

    /**
     * Every node maps to the provider's view type, whatever its position or class.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        return taskSelectSpaceProvider.getItemViewType();
    }
}
