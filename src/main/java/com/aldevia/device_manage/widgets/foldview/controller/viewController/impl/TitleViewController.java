/*
 * Fills a title row from a filter entry: it hides the whole row when the entry has no parent and
 * colours the selected entry's name orange.
 */
package com.aldevia.device_manage.widgets.foldview.controller.viewController.impl;

import android.view.View;
import android.widget.TextView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.utils.CommonUtil;
import com.aldevia.device_manage.widgets.foldview.controller.viewController.ContactViewController;
import com.aldevia.device_manage.widgets.foldview.entity.impl.FilterEntity;

/**
 * 仅仅是标题的控制器
 */
public class TitleViewController extends ContactViewController<FilterEntity> {
    protected TextView mTvContent;
    protected TextView mTvNext;

    @Override
    protected void findViewById(View view) {
        mTvContent = view.findViewById(R.id.tv_name);
        mTvNext =view.findViewById(R.id.tv_next);
    }

    @Override
    public int layout() {
        return R.layout.layout_filter_title;
    }

    @Override
    public void visit(FilterEntity entity) {
        super.visit(entity);
        // GONE takes the row out of the layout entirely, so an entry with a null parent id takes
        // up no space.
        view().setVisibility(entity.getParentId()==null ? View.GONE : View.VISIBLE);
        mTvContent.setText(entity.getName());
        // The next marker shows on every title except the one flagged as first.
        mTvNext.setVisibility((!entity.isFirst ) ? View.VISIBLE : View.GONE);
        mTvContent.setTextColor(CommonUtil.getColor(entity.isSelected ? R.color.main_orange_color : R.color.text_color_3F3B3A));

    }
}
