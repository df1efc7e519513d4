/*
 * Drives check state for first-level rows and keeps it in step with their children through
 * EventBus. A click on a row toggles it, pushes the state to its children and refreshes the
 * affected rows. It then posts a FirstNodeSelectAllChangedEvent for the page-level all-select and
 * a SecondNodeSelectChangeEvent with the changed children. Clicks on second-level rows arrive as
 * SecondNodeSelectAllChangedEvent and update the parent row. The provider registers with EventBus
 * when built and stays registered until unregisterEventBus runs.
 */
package com.aldevia.device_manage.base.expand;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.aldevia.device_manage.event.FirstNodeSelectAllChangedEvent;
import com.aldevia.device_manage.event.SecondNodeSelectAllChangedEvent;
import com.aldevia.device_manage.event.SecondNodeSelectChangeEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 支持全选、监听第二级节点点击事件的第一级节点类
 */
public abstract class FirstCheckableNodeProvider extends FirstNodeProvider {

    //是否开启了全部选择
    protected boolean mIsSelectedAll = false;

    public FirstCheckableNodeProvider() {
        EventBus.getDefault().register(this);
    }

    /**
     * Returns true only when no Selectable item in the adapter data is unselected, so a missing
     * adapter gives false and data with no Selectable items gives true.
     */
    private boolean calculateSelectAll() {
        if (getAdapter() == null) {
            return false;
        }
        for (BaseNode node : getAdapter().getData()) {
            if (node instanceof Selectable && !((Selectable) node).isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only BaseSelectNode children change; a null list is ignored, and no rows are refreshed here.
     */
    private void setChildSelect(List<BaseNode> childNodes, boolean isSelected) {
        if (childNodes == null) {
            return;
        }
        for (BaseNode childNode : childNodes) {
            if (childNode instanceof BaseSelectNode) {
                ((BaseSelectNode) childNode).setSelected(isSelected);
            }
        }
    }

    /**
     * 处理全选点击，设置子节点为选中状态
     *
     * @param node     节点实体
     * @param position 节点在adapter中的位置
     */
    public void dealSelectAllClick(BaseExpandSelectNode node, int position) {
        node.setSelected(!node.isSelected());
        setChildSelect(node.getChildNode(), node.isSelected());
        if (getAdapter() != null) {
            // For an expanded row with children, refreshes the parent and the rows below it: a
            // parent at 3 with 4 children refreshes 3 through 7. Otherwise only the parent row is
            // refreshed.
            if (node.isExpanded() && node.getChildNode() != null && !node.getChildNode().isEmpty()) {
                getAdapter().notifyItemRangeChanged(position, node.getChildNode().size() + 1);
            } else {
                getAdapter().notifyItemChanged(position);
            }
        }
        notifySelectedAllChanged(node.isSelected());
        notifySelectedChanged(node);
    }

    /**
     * 计算是否要更改FirstNode的选取状态
     *
     * @param selected 本级是否被选中
     */
    public void notifySelectedAllChanged(boolean selected) {
        if (selected) {
            // Stores the recomputed flag and posts true only when every Selectable item is now
            // selected; deselection posts false without recomputing.
            if ((mIsSelectedAll = calculateSelectAll())) {
                EventBus.getDefault().post(new FirstNodeSelectAllChangedEvent(true));
            }
        } else {
            EventBus.getDefault().post(new FirstNodeSelectAllChangedEvent(false));
        }
    }

    public void notifySelectedChanged(BaseExpandSelectNode node) {
        // Posts only the children, as one set, and nothing when there are none; the parent node
        // itself is not posted here.
        if (node.getChildNode() != null && !node.getChildNode().isEmpty()) {
            Set<BaseNode> selectedSet = new HashSet<>(node.getChildNode());
            EventBus.getDefault().post(new SecondNodeSelectChangeEvent(selectedSet, node.isSelected()));
        }
    }

    @Subscribe
    public void onSecondNodeSelectChangedEvent(SecondNodeSelectAllChangedEvent event) {
        if (getAdapter() == null) {
            return;
        }
        // event.position is the clicked child's position; the parent is found from it and is only
        // updated when its state differs.
        final int parentPosition = getAdapter().findParentNode(event.position);
        BaseNode parentNode = getAdapter().getItem(parentPosition);
        if (parentNode instanceof BaseExpandSelectNode) {
            Selectable selectableParent = (BaseExpandSelectNode) parentNode;
            if (selectableParent.isSelected() != event.isSelectedAll) {
                selectableParent.setSelected(event.isSelectedAll);
                RecyclerView recyclerView = getAdapter().getRecyclerView();
                // Notifying while RecyclerView computes layout throws, so the refresh is deferred
                // to the view's queue; getAdapter is checked again since it may be gone by then.
                if (recyclerView != null && recyclerView.isComputingLayout()) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getAdapter() != null) {
                                getAdapter().notifyItemChanged(parentPosition);
                            }
                        }
                    });
                } else {
                    getAdapter().notifyItemChanged(parentPosition);
                }
            }
        }
        // Passed on whether or not the parent changed, so the page-level all-select is recomputed
        // or cleared.
        notifySelectedAllChanged(event.isSelectedAll);
    }

    public void setSelectAll(boolean isSelectedAll) {
        if (getAdapter() == null) {
            return;
        }
        mIsSelectedAll = isSelectedAll;
        List<BaseNode> data = getAdapter().getData();
        for (BaseNode node : data) {
            if (node instanceof BaseExpandSelectNode) {
                BaseExpandSelectNode selectNode = ((BaseExpandSelectNode) node);
                selectNode.setSelected(isSelectedAll);
                setChildSelect(selectNode.getChildNode(), isSelectedAll);
                notifySelectedChanged(selectNode);
            } else if (node instanceof BaseSelectNode) {
                BaseSelectNode selectNode = ((BaseSelectNode) node);
                selectNode.setSelected(isSelectedAll);
                notifySelectedChanged(selectNode);
            }
        }
        // One full refresh after the loop instead of per-row notifications.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * 注销自身在EventBus上的订阅关系
     */
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理选择状态变化
     *
     * @param childNode 节点实体
     */
    public void notifySelectedChanged(BaseSelectNode childNode) {
        // The adapter's selected set adds or removes this single node.
        EventBus.getDefault().post(new SecondNodeSelectChangeEvent(childNode, childNode.isSelected()));
    }

    /**
     * 处理全选点击
     *
     * @param node     节点实体
     * @param position 节点在adapter中的位置
     */
    public void dealSelectAllClick(BaseSelectNode node, int position) {
        // Variant for non-expandable nodes: there are no children to update, so only its own row
        // is refreshed.
        node.setSelected(!node.isSelected());
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(position);
        }
        notifySelectedAllChanged(node.isSelected());
        notifySelectedChanged(node);
    }
}
