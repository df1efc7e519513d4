/*
 * Shows the chosen kind of organize tree one level at a time, with the breadcrumb row as the path
 * back up and a search list over the flat item list. initData must run before initView, because
 * initView reads isDepartment and selectedItems. Check state lives in the tree nodes. nodeMap
 * links each search hit to its node by id, so ticks made in search show in the tree, and confirm
 * reads only the nodes. The tree comes either straight from the cache in initView or later through
 * the view-model responses observed in createObserver. Both paths end in showTree.
 */
package com.galnodor.sacunimpcore.organizetree

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.galnodor.base.architecture.activity.BaseActivity
import com.galnodor.common.widget.CustomSearchView
import com.galnodor.sacunimpcore.coremodule.SACUnimpResult
import com.galnodor.sacunimpcore.organizetree.adapter.OrganizeListAdapter
import com.galnodor.sacunimpcore.organizetree.adapter.SearchListAdapter
import com.galnodor.sacunimpcore.organizetree.cache.OrganizeCache
import com.galnodor.sacunimpcore.organizetree.model.OrganizeData
import com.galnodor.sacunimpcore.organizetree.model.OrganizeListBean
import com.galnodor.sacunimpcore.organizetree.treeview.BreadCrumbsView
import com.galnodor.sacunimpcore.organizetree.treeview.TreeDataUtils
import com.galnodor.sacunimpcore.organizetree.treeview.TreeNode
import com.galnodor.sacunimpcore.organizetree.viewmodel.OrganizeViewModel
import app.util.LoadingDialogHelper
import om.galnodor.sacunimpcore.databinding.ActivityOrganizeDialogBinding
import v2.ClickTracker

/**
 * 小程序选择组织机构弹窗
 *
 * Started by GetSelectOrganizationHandler with the extra "params": {"type": "department" for the
 * department tree (else the organize tree), "orgs": the items chosen before}. The tree comes from
 * OrganizeCache, else from the server. The result goes back under "selectedItemsJson":
 * {"code", "data": {"orgs": [{"identification", "name", "level"}]}}, one entry per chosen leaf;
 * closing answers SACUnimpResult.Code.UserCancle.
 */
class OrganizeDialogActivity : BaseActivity<OrganizeViewModel, ActivityOrganizeDialogBinding>() {

    private var isDepartment = false
    /**
     * The earlier choice from params, used only to preset check states when the tree is built.
     */
    private var selectedItems: List<OrganizeData>? = null
    /**
     * The flat list as received, searched as a whole whatever level the tree is showing.
     */
    private var organizeList: List<OrganizeListBean> = emptyList()
    private var rootNodes: List<TreeNode<OrganizeListBean>> = emptyList()
    /**
     * Every node of the current tree, keyed by its data id and refilled on each showTree.
     */
    private val nodeMap = HashMap<String, TreeNode<OrganizeListBean>>()
    private val treeAdapter = OrganizeListAdapter(ArrayList())
    private val searchAdapter = SearchListAdapter(ArrayList())

    override fun initData() {
        val params = intent.getStringExtra("params")
        // No params, or no "type" key, gives the organize tree.
        isDepartment = "department" == params?.let { JSON.parseObject(it)?.getString("type") }
        selectedItems = mViewModel.parseSelectedOrgJson(params)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.tvTitle.text = if (isDepartment) "选择部门" else "选择组织"
        mViewBind.treeRv.layoutManager = LinearLayoutManager(this)
        mViewBind.treeRv.adapter = treeAdapter
        mViewBind.searchRv.layoutManager = LinearLayoutManager(this)
        mViewBind.searchRv.adapter = searchAdapter
        // Starts on the tree view; the search list is still empty at this point.
        showSearch(false)

        treeAdapter.setOnItemClickListener { _, view, position ->
            ClickTracker.onClick(view)
            val node = treeAdapter.getItem(position)
            // Only a node with children opens a new level. Its children list becomes the new tab's
            // nodes, and onTabSelected shows them.
            if (!node.isLeaf) {
                mViewBind.tabLayout.addCrumb(node.data.name, node.children)
            }
        }
        mViewBind.tabLayout.setOnTabListener(object : BreadCrumbsView.OnTabChangeListener {
            override fun onTabSelected(tab: BreadCrumbsView.BreadCrumbTab) {
                treeAdapter.setList(tab.nodes)
            }

            // That level is already in the list, so there is nothing to reload.
            override fun onTabReselected(tab: BreadCrumbsView.BreadCrumbTab) {
            }

            // The last tab left after trimming is shown again with its own nodes.
            override fun onTabChanged(tab: BreadCrumbsView.BreadCrumbTab) {
                treeAdapter.setList(tab.nodes)
            }
        })
        searchAdapter.setOnSelectClickListener(object : SearchListAdapter.OnSelectClickListener {
            override fun onSelectClick(isCheck: Boolean, position: Int) {
                // A position no longer in the list is ignored.
                val item = searchAdapter.getItemOrNull(position) ?: return
                // The change goes to the tree node, not the search item, so confirm sees it. An id
                // missing from nodeMap changes nothing.
                nodeMap[item.id]?.let {
                    TreeDataUtils.changeNodeCheckStatus(it,
                        if (isCheck) OrganizeListBean.CHOOSE_ALL else OrganizeListBean.CHOOSE_NONE)
                }
            }
        })
        mViewBind.searchView.setOnSearchListener(object : CustomSearchView.OnSearchListener {
            override fun onSearch(query: String?) {
                // A blank query returns to the tree instead of listing everything.
                if (query.isNullOrBlank()) {
                    showSearch(false)
                    return
                }
                val result = mViewModel.searchOrganizeList(organizeList, query)
                // Only fully chosen items show ticked, so a parent with some of its children
                // chosen shows unticked here.
                result.forEach { it.checked = it.chooseStatus == OrganizeListBean.CHOOSE_ALL }
                searchAdapter.setList(result)
                showSearch(true)
            }

            override fun onClear() {
                showSearch(false)
            }
        })
        mViewBind.closeIv.setOnClickListener { view ->
            ClickTracker.onClick(view)
            cancel()
        }
        mViewBind.sureBtn.setOnClickListener { view ->
            ClickTracker.onClick(view)
            confirm()
        }

        val cache = OrganizeCache.getInstance()
        val cached = if (isDepartment) cache.departmentOrganizeList else cache.organizeList
        when {
            // A null or empty cache falls back to the server, and the response reaches showTree
            // through createObserver.
            !cached.isNullOrEmpty() -> showTree(cached)
            isDepartment -> mViewModel.getDepartmentOrganizeData()
            else -> mViewModel.getOrganizeData()
        }
    }

    override fun createObserver() {
        mViewModel.organizeResponse.observe(this) { showTree(it.list) }
        mViewModel.departmentOrganizeResponse.observe(this) { showTree(it.list) }
    }

    private fun showTree(list: List<OrganizeListBean>) {
        organizeList = list
        // Rebuilt from scratch, with selectedItems deciding which nodes start chosen.
        rootNodes = mViewModel.convertDataToTreeNode(list, selectedItems)
        nodeMap.clear()
        fillNodeMap(rootNodes)
        // Adding the root crumb triggers onTabSelected, which puts the roots into the list.
        mViewBind.tabLayout.addCrumb("全部", rootNodes)
    }

    private fun fillNodeMap(nodes: List<TreeNode<OrganizeListBean>>) {
        for (node in nodes) {
            // Walks the whole tree depth first. If two nodes share an id, the one met later wins.
            nodeMap[node.data.id] = node
            fillNodeMap(node.children)
        }
    }

    /**
     * 搜索结果与树列表切换；回到树列表时刷新勾选状态
     */
    private fun showSearch(search: Boolean) {
        mViewBind.treeView.visibility = if (search) View.GONE else View.VISIBLE
        val empty = searchAdapter.data.isEmpty()
        // With a query but no hits, the no-content view takes the list's place.
        mViewBind.searchRv.visibility = if (search && !empty) View.VISIBLE else View.GONE
        mViewBind.searchNoContent.visibility = if (search && empty) View.VISIBLE else View.GONE
        if (!search) {
            // Rebinds the tree rows so that checks made from search results show.
            treeAdapter.notifyDataSetChanged()
        }
    }

    private fun confirm() {
        val orgs = JSONArray()
        // The level sent is the data's own level field, not the node's depth in this tree.
        for (node in mViewModel.getAllSelectedNodes(rootNodes)) {
            val org = JSONObject()
            org["identification"] = node.data.id
            org["name"] = node.data.name
            org["level"] = node.data.level
            orgs.add(org)
        }
        val data = JSONObject()
        data["orgs"] = orgs
        // An empty selection still succeeds, with an empty orgs array.
        finishWith(SACUnimpResult.nativeBackResultString(SACUnimpResult.Code.success, data))
    }

    private fun cancel() {
        finishWith(SACUnimpResult.nativeBackResultString(SACUnimpResult.Code.UserCancle, null))
    }

    private fun finishWith(result: String) {
        setResult(RESULT_OK, Intent().putExtra("selectedItemsJson", result))
        finish()
    }

    /**
     * Back answers UserCancle, just like the close icon.
     */
    override fun onBackPressed() {
        cancel()
    }

    override fun showLoading(message: String) {
        LoadingDialogHelper.showLoading(this, message, true)
    }

    override fun dismissLoading() {
        LoadingDialogHelper.dismissLoading()
    }
}
