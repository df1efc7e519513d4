/*
 * Sticky node adapter where one device provider draws every row and also serves as the first-node
 * provider. It registers the child views whose clicks are reported: more, normal and abnormal,
 * three photos, and add.
 */
package com.aldevia.device_manage.ui.task.check.handle.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.BaseStickyNodeAdapter;
import com.aldevia.device_manage.base.expand.FirstNodeProvider;
import com.aldevia.device_manage.ui.task.check.handle.adapter.provider.HandleDeviceProvider;
import com.aldevia.device_manage.ui.task.check.handle.adapter.provider.HandleTaskProvider;

import java.util.List;

public class TaskHandleAdapter extends BaseStickyNodeAdapter {
    private HandleTaskProvider handleTaskProvider;
    private HandleDeviceProvider handleDeviceProvider = new HandleDeviceProvider();

    public TaskHandleAdapter() {
        addNodeProvider(handleDeviceProvider);
        addChildClickViewIds(R.id.iv_more, R.id.tv_normal, R.id.tv_abnormal, R.id.iv_photo_1, R.id.iv_photo_2,
                R.id.iv_photo_3, R.id.iv_add);
    }

    @Override
    public FirstNodeProvider getFirstNodeProvider() {
        return handleDeviceProvider;
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Any position that is not negative maps to the device provider's view type, so all data
        // shares that one provider.
        if (position < 0) {
            return -1;
        }
        return handleDeviceProvider.getItemViewType();
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseNode baseNode) {
        super.convert(holder, baseNode);
        // The same child view ids registered in the constructor are registered again after each
        // convert.
        addChildClickViewIds(R.id.iv_more, R.id.tv_normal, R.id.tv_abnormal, R.id.iv_photo_1, R.id.iv_photo_2,
                R.id.iv_photo_3, R.id.iv_add);
    }
}
