/*
 * Builds a forest of TreeNode objects from flat records linked by child and parent ids, then
 * queries and edits it. The convert methods return only the root nodes, with descendants reachable
 * through getChildren and getParent. Checkbox state lives in each OrganizeListBean's choose
 * status, which the check-list variant seeds and then derives bottom-up. getNodeChildren,
 * searchNode and changeNodeCheckStatus walk that same linked structure, so a convert method must
 * build it first. searchOrganizeList works on a flat list instead.
 */
package com.galnodor.sacunimpcore.organizetree.treeview;

import com.galnodor.sacunimpcore.organizetree.model.OrganizeData;
import com.galnodor.sacunimpcore.organizetree.model.OrganizeListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TreeDataUtils {
    /**
     * Passes -1 as the expand level handed to each TreeNode.
     */
    public static <T extends NodeId> List<TreeNode<T>> convertDataToTreeNode(List<T> dataList) {
        return convertDataToTreeNode(dataList, -1);
    }

    /**
     * Returns the visible descendants of node in depth-first preorder, excluding node itself.
     */
    public static <T extends NodeId> List<TreeNode<T>> getNodeChildren(TreeNode<T> node) {
        List<TreeNode<T>> nodes = new ArrayList<>();
        getRNodeChildren(nodes, node);
        return nodes;
    }


    /**
     * Case-sensitive match on the organize name, searched through every level whether expanded or
     * not. Results come in preorder, so a matching parent precedes its matching descendants, and
     * an empty key matches every node.
     */
    public static <T extends NodeId> List<TreeNode<T>> searchNode(List<TreeNode<T>> nodes,
                                                                       String searchKey) {
        List<TreeNode<T>> res = new ArrayList<>();
        for (TreeNode<T> node : nodes) {
            if (node.getData().getOrganizeName().contains(searchKey)) {
                res.add(node);
            }
            // 递归增加
            res.addAll(searchNode(node.getChildren(), searchKey));
        }
        return res;
    }

    /**
     * Flat filter with no recursion: keeps entries whose name contains the key ignoring case and
     * whose type equals 2, in input order.
     */
    public static List<OrganizeListBean> searchOrganizeList(List<OrganizeListBean> nodes,
                                                            String searchKey) {
        List<OrganizeListBean> res = new ArrayList<>();
        for (OrganizeListBean node : nodes) {
            if (!node.getName().toLowerCase().contains(searchKey.toLowerCase())) {
                continue;
            }
            if (node.getType() != 2) {
                continue;
            }
            res.add(node);
        }
        return res;
    }


    /**
     * Each child is appended before its own subtree, and only expanded non-leaf children are
     * descended into, so collapsed branches stay hidden.
     */
    private static <T extends NodeId> void getRNodeChildren(List<TreeNode<T>> list, TreeNode<T> node) {
        List<TreeNode<T>> nodes = node.getChildren();
        for (TreeNode<T> childNode : nodes) {
            list.add(childNode);
            if (childNode.isExpand()) {
                if (!childNode.isLeaf()) {
                    // 递归增加
                    getRNodeChildren(list, childNode);
                }
            }
        }
    }


    /**
     * The node's status must be set before the parent pass, because updateParentCheckStatus reads
     * it back among its siblings.
     */
    public static void changeNodeCheckStatus(TreeNode<OrganizeListBean> node, int checkStatus) {
        node.getData().setChooseStatus(checkStatus);
        updateChildrenCheckStatus(node, checkStatus);
        updateParentCheckStatus(node);
    }

    /**
     * Pushes the same status to every descendant, whatever their current state.
     */
    private static void updateChildrenCheckStatus(TreeNode<OrganizeListBean> node, int checkStatus) {
        List<TreeNode<OrganizeListBean>> children = node.getChildren();
        for (TreeNode<OrganizeListBean> child : children) {
            child.getData().setChooseStatus(checkStatus);
            updateChildrenCheckStatus(child, checkStatus);
        }
    }


    /**
     * Recomputes each ancestor up to the root from its children: all ALL gives ALL, all NONE gives
     * NONE, and any mix gives PART. Example: children ALL, ALL, NONE make the parent PART, which
     * then feeds the grandparent's check.
     */
    private static void updateParentCheckStatus(TreeNode<OrganizeListBean> node) {
        TreeNode<OrganizeListBean> parent = node.getParent();
        if (parent == null) {
            return;
        }
        boolean isAllChecked = true;
        boolean isAllUnChecked = true;
        List<TreeNode<OrganizeListBean>> children = parent.getChildren();
        for (TreeNode<OrganizeListBean> child : children) {
            int chooseStatus = child.getData().getChooseStatus();
            if (chooseStatus != OrganizeListBean.Companion.getCHOOSE_ALL()) {
                isAllChecked = false;
            }
            if (chooseStatus != OrganizeListBean.Companion.getCHOOSE_NONE()) {
                isAllUnChecked = false;
            }
        }
        if (isAllChecked) {
            parent.getData().setChooseStatus(OrganizeListBean.Companion.getCHOOSE_ALL());
        } else if (isAllUnChecked) {
            parent.getData().setChooseStatus(OrganizeListBean.Companion.getCHOOSE_NONE());
        } else {
            parent.getData().setChooseStatus(OrganizeListBean.Companion.getCHOOSE_PART());
        }
        updateParentCheckStatus(parent);
    }


    /**
     * Returns only nodes whose parent id matches no record's id; every other node is attached
     * under its parent and removed from the list.
     */
    public static <T extends NodeId> List<TreeNode<T>> convertDataToTreeNode(List<T> dataList, int defaultExpandLevel) {
        List<TreeNode<T>> nodeList = new ArrayList<>();
        // 用于快速查找父节点
        Map<String, TreeNode<T>> nodeMap = new HashMap<>();
        // 1. 将所有 data 转为 TreeNode
        for (T data : dataList) {
            TreeNode<T> node = new TreeNode<>(data, defaultExpandLevel);
            // Each OrganizeListBean starts unchecked, discarding any earlier choice.
            if (data instanceof OrganizeListBean) {
                OrganizeListBean checkData = (OrganizeListBean) data;
                checkData.setChooseStatus(OrganizeListBean.Companion.getCHOOSE_NONE());
            }
            nodeList.add(node);
            // If two records share an id, the later one wins here and receives all children with
            // that parent id.
            nodeMap.put(data.getCId(), node);
        }
        // 2. 建立父子关系
        Iterator<TreeNode<T>> it = nodeList.iterator();
        while (it.hasNext()) {
            TreeNode<T> currentNode = it.next();
            TreeNode<T> parentNode = nodeMap.get(currentNode.getPId());
            if (parentNode != null) {
                parentNode.getChildren().add(currentNode);
                currentNode.setParent(parentNode);
                it.remove();
            }
        }
        return nodeList;
    }


    /**
     * Same as the three-argument form with expand level -1.
     */
    public static <T extends NodeId> List<TreeNode<T>> convertDataToTreeNode(List<T> dataList, List<OrganizeData> checkList) {
        return convertDataToTreeNode(dataList, -1, checkList);
    }

    /**
     * 将树级全部数据转为树节点
     */
    public static <T extends NodeId> List<TreeNode<T>> convertDataToTreeNode(List<T> dataList, int defaultExpandLevel,
                                                                             List<OrganizeData> checkList) {
        List<TreeNode<T>> nodeList = new ArrayList<>();
        // 用于快速查找父节点
        Map<String, TreeNode<T>> nodeMap = new HashMap<>();
        // 1. 将所有 data 转为 TreeNode
        for (T data : dataList) {
            TreeNode<T> node = new TreeNode<>(data, defaultExpandLevel);
            if (data instanceof OrganizeListBean) {
                OrganizeListBean checkData = (OrganizeListBean) data;
                checkData.setChooseStatus(OrganizeListBean.Companion.getCHOOSE_NONE());
                // A record starts ALL when its id equals the identification of an entry in
                // checkList, otherwise NONE; a null checkList leaves every record NONE.
                if (checkList != null) {
                    for (OrganizeData organizeData : checkList) {
                        if (organizeData.getIdentification().equals(checkData.getCId())) {
                            checkData.setChooseStatus(OrganizeListBean.Companion.getCHOOSE_ALL());
                            break;
                        }
                    }
                }
            }
            nodeList.add(node);
            nodeMap.put(data.getCId(), node);
        }
        // 2. 建立父子关系
        Iterator<TreeNode<T>> it = nodeList.iterator();
        // Same linking as the plain variant: parentless nodes remain as roots.
        while (it.hasNext()) {
            TreeNode<T> currentNode = it.next();
            TreeNode<T> parentNode = nodeMap.get(currentNode.getPId());
            if (parentNode != null) {
                parentNode.getChildren().add(currentNode);
                currentNode.setParent(parentNode);
                it.remove();
            }
        }
        // Runs after linking because parent statuses are derived from children, which exist only
        // once the tree is built.
        for (TreeNode<T> node : nodeList) {
            updateChooseStatus(node, checkList);
        }

        return nodeList;
    }

    /**
     * Post-order: children are settled before their parent, so a parent's own presence in
     * checkList is replaced by what its children say. Example: a listed parent whose two leaves
     * are unlisted ends NONE; one listed leaf makes it PART.
     */
    private static <T extends NodeId> void updateChooseStatus(TreeNode<T> node, List<OrganizeData> checkList) {
        if (node.getData() instanceof OrganizeListBean) {
            OrganizeListBean organizeListBean = (OrganizeListBean) node.getData();
            // Leaves keep NONE unless listed; the match repeats the check from the creation loop.
            if (node.getChildren().isEmpty()) {
                if (checkList != null) {
                    for (OrganizeData organizeData : checkList) {
                        if (organizeData.getIdentification().equals(organizeListBean.getCId())) {
                            organizeListBean.setChooseStatus(OrganizeListBean.Companion.getCHOOSE_ALL());
                            break;
                        }
                    }
                }

            } else {
                boolean isAllChecked = true;
                boolean isAllUnChecked = true;
                for (TreeNode<T> child : node.getChildren()) {
                    // Recursing first means the child's status read below is already final.
                    updateChooseStatus(child, checkList);
                    // Children are cast, so they must also carry OrganizeListBean data.
                    OrganizeListBean childBean = (OrganizeListBean) child.getData();
                    int chooseStatus = childBean.getChooseStatus();
                    if (chooseStatus != OrganizeListBean.Companion.getCHOOSE_ALL()) {
                        isAllChecked = false;
                    }
                    if (childBean.getChooseStatus() != OrganizeListBean.Companion.getCHOOSE_NONE()) {
                        isAllUnChecked = false;
                    }
                }
                if (isAllChecked) {
                    // 设置成选中
                    organizeListBean.setChooseStatus(OrganizeListBean.Companion.getCHOOSE_ALL());
                } else if (isAllUnChecked) {
                    organizeListBean.setChooseStatus(OrganizeListBean.Companion.getCHOOSE_NONE());
                } else {
                    organizeListBean.setChooseStatus(OrganizeListBean.Companion.getCHOOSE_PART());
                }
            }
        }

    }


}
