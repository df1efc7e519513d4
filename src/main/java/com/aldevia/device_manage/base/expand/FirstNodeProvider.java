/*
 * Handles first-level rows of a node list. A click expands or collapses the row and then posts a
 * FirstNodeClickEvent, and binding keeps the R.id.iv_arrow view rotated to match the expanded
 * state. Full binds set the rotation directly, while payload binds triggered by expand or collapse
 * animate it. Rows use view type 1, which BaseStickyCheckableNodeAdapter.selectAll uses to look up
 * this provider.
 */
package com.aldevia.device_manage.base.expand;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.constant.Constant;
import com.aldevia.device_manage.event.FirstNodeClickEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 多级节点类型Provider第一级
 */
public abstract class FirstNodeProvider extends BaseNodeProvider {

    public static final int ITEM_VIEW_TYPE = 1;

    public void onItemClick(BaseNode data, int position) {
        if (getAdapter() == null) {
            return;
        }
        if (data instanceof BaseExpandNode) {
            if (!((BaseExpandNode) data).isExpanded()) {
                // Expanding also collapses any other open row and passes the expand and collapse
                // payloads, so arrows animate instead of rebinding fully.
                getAdapter().expandAndCollapseOther(position, false, false, true, true, Constant.EXPAND_PAYLOAD, Constant.COLLAPSE_PAYLOAD);
            } else {
                // Collapsing passes 110 as its payload, which reaches the payload convert below.
                getAdapter().collapse(position, true, true, 110);
            }
        }
        // Posted for every click, expandable or not, after the toggle has been requested.
        EventBus.getDefault().post(new FirstNodeClickEvent(data, position));
    }

    public void setArrowSpin(View view, BaseNode data, boolean isAnimate) {
        // Collapsed rows point at 0 degrees and expanded rows at -90; non-expandable nodes leave
        // the view untouched.
        if (data instanceof BaseExpandNode) {
            if (!((BaseExpandNode) data).isExpanded()) {
                if (isAnimate) {
                    ViewCompat.animate(view).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
                } else {
                    view.setRotation(0f);
                }
            } else {
                if (isAnimate) {
                    ViewCompat.animate(view).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(-90f).start();
                } else {
                    view.setRotation(-90f);
                }
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        onItemClick(data, position);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        View arrowView = helper.getView(R.id.iv_arrow);
        setArrowSpin(arrowView, data, false);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        for (Object payload : payloads) {
            // Non-integer payloads and other integers are ignored, so such partial updates leave
            // the arrow as it is.
            if (payload instanceof Integer) {
                int payloadInt = (int) payload;
                // 110、111 为展开/收起时触发箭头旋转动画的 payload
                if (payloadInt == Constant.EXPAND_PAYLOAD || payloadInt == Constant.COLLAPSE_PAYLOAD) {
                    View arrowView = helper.getView(R.id.iv_arrow);
                    setArrowSpin(arrowView, data, true);
                }
            }
        }
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }
}
