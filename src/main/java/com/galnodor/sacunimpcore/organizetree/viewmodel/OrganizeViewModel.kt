/*
 * Loads organization trees and tracks which organizations are selected in them. Each fetch calls
 * the organize service, publishes the result through its SingleLiveEvent and stores it in
 * OrganizeCache. The parse methods turn a JSON string of previously chosen organizations into
 * OrganizeData. setSelectedItem uses that list to mark matching top nodes and their subtrees
 * CHOOSE_ALL, then recomputes parent statuses upward. Selection state is written directly onto the
 * OrganizeListBean objects passed in, so every helper here changes shared data in place.
 * Conversion and search are handed to TreeDataUtils.
 */
package com.galnodor.sacunimpcore.organizetree.viewmodel

import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.galnodor.base.architecture.SingleLiveEvent
import com.galnodor.base.architecture.network.AppException
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.common.architect.ext.request
import com.galnodor.sacunimpcore.organizetree.api.organizeService
import com.galnodor.sacunimpcore.organizetree.cache.OrganizeCache
import com.galnodor.sacunimpcore.organizetree.model.OrganizeData
import com.galnodor.sacunimpcore.organizetree.model.OrganizeDataBean
import com.galnodor.sacunimpcore.organizetree.model.OrganizeListBean
import com.galnodor.sacunimpcore.organizetree.treeview.TreeDataUtils
import com.galnodor.sacunimpcore.organizetree.treeview.TreeNode

class OrganizeViewModel : BaseViewModel() {
    var departmentOrganizeResponse: SingleLiveEvent<OrganizeDataBean> = SingleLiveEvent()
    var organizeResponse: SingleLiveEvent<OrganizeDataBean> = SingleLiveEvent()

    /**
     * 组织机构数据
     */
    fun getOrganizeData() {
        // On success the value is posted to observers first and then cached; on error only a log
        // entry is written, so observers get nothing and the cache is not called.
        request(apiCall = { organizeService.getOrganizeData() },
            onSuccess = { value: OrganizeDataBean ->
                organizeResponse.value = value
                OrganizeCache.getInstance()
                    .setTreeNodeData(value)
            },
            onError = { e: AppException ->
                //错误信息
                Log.e("Jordan-Res:", "getOrganizeData: ${e.errorMsg}")
            })

    }

    /**
     * 部门组织机构数据
     */
    fun getDepartmentOrganizeData() {
        request(apiCall = { organizeService.getDepartmentOrganizeData() },
            onSuccess = { value: OrganizeDataBean ->
                departmentOrganizeResponse.value= value
                OrganizeCache.getInstance()
                    .setDepartmentTreeNodeData(value)
            },
            onError = { e: AppException ->
                //错误信息
                Log.e("Jordan-Res:", "getOrganizeData: ${e.errorMsg}")
            })

    }

    /**
     * 解析已选组织 JSON，orgs 可为以 id 为键的对象或数组
     */
    fun parseSelectedOrgJson(orgsJson: String?): List<OrganizeData>? {
        // Null or empty input gives null, but a present object whose "orgs" field is missing or of
        // another type gives an empty list. Example:
        // {"orgs":{"k":{"identification":"1","name":"A","level":2}}} yields one
        // OrganizeData("1","A",2); the key "k" itself is not used.
        if (orgsJson.isNullOrEmpty()) return null
        val jsonObject = JSON.parseObject(orgsJson)
        val orgsField: Any? = jsonObject.get("orgs")
        val parsedOrgs = mutableListOf<OrganizeData>()

        when (orgsField) {
            is JSONObject -> {
                for (key in orgsField.keys) {
                    // Keys whose value is null are skipped; a missing "level" reads as 0 through
                    // getIntValue.
                    val orgObj = orgsField.getJSONObject(key) ?: continue
                    val id = orgObj.getString("identification")
                    val name = orgObj.getString("name")
                    val level = orgObj.getIntValue("level")
                    parsedOrgs.add(OrganizeData(id, name, level))
                }
            }

            is JSONArray -> {
                for (item in orgsField) {
                    // Array items that are not JSON objects are skipped rather than failing the
                    // whole parse.
                    val orgObj = item as? JSONObject ?: continue
                    val id = orgObj.getString("identification")
                    val name = orgObj.getString("name")
                    val level = orgObj.getIntValue("level")
                    parsedOrgs.add(OrganizeData(id, name, level))
                }
            }
        }

        return parsedOrgs
    }

    fun parseSelectedOrgArrayJson(orgsJson: String?): List<OrganizeData>? {
        // Unlike parseSelectedOrgJson, only an array under "orgs" is accepted; an object or a
        // missing field returns null instead of an empty list.
        if (orgsJson.isNullOrEmpty()) return null
        val jsonObject = JSON.parseObject(orgsJson)
        val orgsField: Any? = jsonObject.get("orgs")
        val parsedOrgs = mutableListOf<OrganizeData>()

        when (orgsField) {
            is JSONArray -> {
                for (item in orgsField) {
                    // This is a hard cast, so a non-object array item throws ClassCastException
                    // instead of being skipped.
                    val orgObj = item as JSONObject
                    val id = orgObj.getString("identification")
                    val name = orgObj.getString("name")
                    val level = orgObj.getIntValue("level")
                    parsedOrgs.add(OrganizeData(id, name, level))
                }
            }
            else -> return null
        }

        return parsedOrgs
    }

    /**
     * 树-数据解析
     */
    fun convertDataToTreeNode(
        data: List<OrganizeListBean>?,
        selectedItems: List<OrganizeData>?
    ): List<TreeNode<OrganizeListBean>> {
        return TreeDataUtils.convertDataToTreeNode(data, selectedItems)
    }

    /**
     * 切换状态
     */
    fun markSelectedItems(data: List<OrganizeListBean>?,selectedItems: List<OrganizeData>?){
        // Only a null or empty selection has an effect, resetting every item to CHOOSE_NONE; with
        // a non-empty selection the data is left unchanged.
        if(selectedItems.isNullOrEmpty()){//全部切换成未选中
            data?.forEach { item ->
                item.chooseStatus = OrganizeListBean.CHOOSE_NONE
            }
        }

    }

    fun setSelectedItem(node: List<TreeNode<OrganizeListBean>>?,selectedItems: List<OrganizeData>?){

        // 递归遍历处理各节点状态
        selectedItems?.let { selected ->
            node?.forEach { topNode ->
                // 检查顶级节点是否被选中
                val isTopNodeSelected = selected.any { it.identification == topNode.data.id }
                // Only the nodes in the given list are matched by id, not their descendants; a
                // match forces the node and its whole subtree to CHOOSE_ALL.
                if (isTopNodeSelected) {
                    topNode.data.chooseStatus = OrganizeListBean.CHOOSE_ALL
                    updateChildrenCheckStatus(topNode,OrganizeListBean.CHOOSE_ALL)
                }
            }
        }
        // Each node's parent chain is recomputed whether or not a selection was given; a node with
        // no parent returns at once.
        node?.forEach { topNode ->
            updateParentCheckStatus(topNode)
        }
    }



    /**
     * 更新子节点勾选状态
     */
    fun updateChildrenCheckStatus(node: TreeNode<OrganizeListBean>, allParentChecked: Int) {

            // The node is set before its children, and the recursion gives every descendant the
            // same value.
            node.data.chooseStatus = allParentChecked

        for (child in node.children) {
            updateChildrenCheckStatus(child, allParentChecked)
        }
    }

    /**
     * A parent's status depends only on its direct children. If all are CHOOSE_ALL it becomes
     * CHOOSE_ALL, if all are CHOOSE_NONE it becomes CHOOSE_NONE, and otherwise CHOOSE_PART. For
     * example, children ALL and NONE give PART. The recursion then climbs until a node has no
     * parent.
     */
    open fun updateParentCheckStatus(node: TreeNode<out OrganizeListBean>) {
        val parent = node.parent ?: return

        var allChosen = true
        var allNone = true
        // 遍历父节点的所有子节点
        parent.children.forEach { sibling ->
            val siblingData = sibling.data
            // Children whose data is not an OrganizeListBean are ignored, so they leave both flags
            // unchanged.
            if (siblingData is OrganizeListBean) {
                val status = siblingData.chooseStatus
                if (status != OrganizeListBean.CHOOSE_ALL) {
                    allChosen = false
                }
                if (status != OrganizeListBean.CHOOSE_NONE) {
                    allNone = false
                }
            }

        }

// 设置选择状态
        when {
            // allChosen is tested first, so a parent whose children are all CHOOSE_ALL never falls
            // through to the later branches.
            allChosen -> {
                (parent.data as OrganizeListBean).chooseStatus = OrganizeListBean.CHOOSE_ALL
            }
            allNone  -> {
                (parent.data as OrganizeListBean).chooseStatus = OrganizeListBean.CHOOSE_NONE
            }
            else -> {
                (parent.data as OrganizeListBean).chooseStatus = OrganizeListBean.CHOOSE_PART
            }
        }

        // 递归更新上级父节点
        updateParentCheckStatus(parent)

    }


    /**
     * 遍历所有树结构
     */
    fun TreeNode<OrganizeListBean>.dfs(selectedLeafNodes: MutableList<TreeNode<OrganizeListBean>>) {
        // This is a pre-order walk, so a node is added before its descendants and the results
        // follow tree order.
        if (isSelectedLeaf) {
            selectedLeafNodes.add(this) // 添加选中的叶子结点
        }
        for (child in children) {
            child.dfs(selectedLeafNodes) // 递归遍历子节点
        }
    }

    /**
     * 收集全选状态的结点
     */
    fun TreeNode<OrganizeListBean>.dfsFullySelected(selectedNodes: MutableList<TreeNode<OrganizeListBean>>) {
        // Children are still visited below a CHOOSE_ALL node, so a fully chosen parent and its
        // fully chosen descendants are all collected.
        if (data.chooseStatus == OrganizeListBean.CHOOSE_ALL) {
            selectedNodes.add(this) // 添加全选的结点
        }
        for (child in children) {
            child.dfsFullySelected(selectedNodes) // 递归遍历子节点
        }
    }


    /**
     * 获取所有选中的叶子结点
     */
    fun getAllSelectedNodes(nodes: List<TreeNode<OrganizeListBean>>): List<TreeNode<OrganizeListBean>> {
        val result = mutableListOf<TreeNode<OrganizeListBean>>()
        for (root in nodes) {
            // A fresh list per root keeps each root's leaves together, and the roots appear in
            // input order in the result.
            val selectedLeafNodes = mutableListOf<TreeNode<OrganizeListBean>>()
            root.dfs(selectedLeafNodes)
            result.addAll(selectedLeafNodes) // 将每个根节点的选中叶子结点添加到结果中
        }
        return result
    }

    /**
     * 一键重置，所有节点取消选中
     */
    fun clearAllSelections(nodes: List<OrganizeListBean>?) {
        // A null list is ignored; only the listed items are reset, since no tree children are
        // walked here.
        if (nodes != null) {
            for (node in nodes) {
                node.chooseStatus = OrganizeListBean.CHOOSE_NONE
            }
        }

    }

    /**
     * 搜索
     */
    fun searchOrganizeList(organizeList: List<OrganizeListBean>?, query: String): MutableList<OrganizeListBean> {
        return TreeDataUtils.searchOrganizeList(organizeList, query)
    }
}
