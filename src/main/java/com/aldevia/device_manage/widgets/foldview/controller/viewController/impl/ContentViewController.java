/*
 * Binds a filter entry to a content row. findViewById caches the check icon, text, right arrow and
 * bottom spacer from the row layout. The three view accessors hand those widgets back to the
 * parent controller. visit fills them from the entity after the parent's own handling.
 */
package com.aldevia.device_manage.widgets.foldview.controller.viewController.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.foldview.controller.viewController.ContactViewController;
import com.aldevia.device_manage.widgets.foldview.entity.impl.FilterEntity;

/**
 * 一级控制器
 */
public class ContentViewController extends ContactViewController<FilterEntity> {

    /**
     * 选中的图片
     */
    private ImageView mIvCheck;

    /**
     * 内容
     */
    private TextView mTvContent;

    /**
     * 右侧图标
     */
    private ImageView mIvRight;

    private View bottomBlankView;

    @Override
    protected void findViewById(View view) {
        mIvCheck = view.findViewById(R.id.cb_check);
        mTvContent = view.findViewById(R.id.tv_content);
        mIvRight = view.findViewById(R.id.iv_right);
        bottomBlankView = view.findViewById(R.id.bottom_view);
    }

    @Override
    public int layout() {
        return R.layout.item_filter_content;
    }

    @Override
    public View leftCheckView() {
        return mIvCheck;
    }

    @Override
    public View rightView() {
        return mIvRight;
    }

    @Override
    public View bottomBlankView() {
        return bottomBlankView;
    }

    @Override
    public void visit(FilterEntity entity) {
        super.visit(entity);
        // INVISIBLE rather than GONE keeps the arrow's space, so the last row's text lines up with
        // the other rows.
        mIvRight.setVisibility(entity.isLast ? View.INVISIBLE : View.VISIBLE);
        mTvContent.setText(entity.getName());
        // The check mark shows only for entries that carry an id; an entry with a null id keeps
        // the space but shows no mark.
        mIvCheck.setVisibility(entity.getId() != null ? View.VISIBLE : View.INVISIBLE);

    }


}
