package com.galnodor.sacunimpcore.organizetree.treeview;

import com.galnodor.sacunimpcore.organizetree.model.OrganizeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the organize tree: its data, its parent and its children (filled by TreeDataUtils).
 * A node is expanded while its depth (0 for a root) is below the default expand level, so level -1
 * leaves every node collapsed.
 */
public class TreeNode<T extends NodeId> {

    private final T data;
    private final int defaultExpandLevel;
    private TreeNode<T> parent;
    private final List<TreeNode<T>> children = new ArrayList<>();

    public TreeNode(T data, int defaultExpandLevel) {
        this.data = data;
        this.defaultExpandLevel = defaultExpandLevel;
    }

    public T getData() {
        return data;
    }

    /**
     * 父结点的 id（即数据的 pId）
     */
    public String getPId() {
        return data.getPId();
    }

    public TreeNode<T> getParent() {
        return parent;
    }

    public void setParent(TreeNode<T> parent) {
        this.parent = parent;
    }

    public List<TreeNode<T>> getChildren() {
        return children;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * 节点深度，根节点为 0
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return getLevel() < defaultExpandLevel;
    }

    /**
     * 是否为全选状态的叶子结点
     */
    public boolean isSelectedLeaf() {
        return isLeaf() && data instanceof OrganizeListBean
                && ((OrganizeListBean) data).getChooseStatus() == OrganizeListBean.Companion.getCHOOSE_ALL();
    }
}
