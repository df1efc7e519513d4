/*
 * Renders each Approval as a list row from the item_approval layout, building labelled strings
 * from string resources and the model's fields. It also implements the quick adapter library's
 * LoadMoreModule so more pages can be appended to the list.
 */
package com.aldevia.device_manage.ui.approval.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.ui.approval.model.Approval;

public class ApprovalAdapter extends BaseQuickAdapter<Approval, BaseViewHolder> implements LoadMoreModule {
    public ApprovalAdapter() {
        super(R.layout.item_approval);
    }

    @Override
    protected void convert(BaseViewHolder helper, Approval item) {
        // Each label is a string resource joined with a full-width colon. A null model field is
        // concatenated as the text "null" after the colon.
        String approvalType = getContext().getString(R.string.approval_type) + "：" + item.getTypeName();
        String approvalProject = getContext().getString(R.string.approval_project) + "：" + item.getProjectName();
        String createByName = getContext().getString(R.string.approval_create_by_name) + "：" + item.getCreateByName();
        String createTime = getContext().getString(R.string.approval_create_time) + "：" + item.getCreateTime();

        // The status text comes from getStatusName, which is empty for any code other than 2, 3
        // and 4.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_approval_type, approvalType)
                .setText(R.id.tv_project, approvalProject)
                .setText(R.id.tv_create_by_name, createByName)
                .setText(R.id.tv_create_time, createTime)
                .setText(R.id.tv_status, item.getStatusName());
    }
}
