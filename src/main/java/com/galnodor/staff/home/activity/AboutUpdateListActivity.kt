/*
 * Lists update notices page by page. Pull-to-refresh reloads from page 1, and load-more asks for
 * the next page through UpdateInfoPresenter. The result comes back in onUpdateInfo, which replaces
 * or appends to the list and decides whether more pages may exist. The page and isLoadMore fields
 * are shared state: a listener sets them before getData, and onUpdateInfo reads them again.
 * Tapping a notice opens its detail page in CommonWebActivity, with the current access token and
 * the notice id in the URL.
 */
package com.galnodor.staff.home.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.UpdateInfoAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity
import com.galnodor.common.oldarch.constant.BaseConstant
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter
import com.galnodor.common.oldarch.network.entity.ResponsePageEntity
import com.galnodor.common.web.CommonWebActivity
import com.galnodor.staff.R
import com.galnodor.staff.bean.home.UpdateInfoEntity
import com.zallato.parkcontrol.manager.UserManager
import app.config.AppConfig
import model.NoticeListModel
import app.update.UpdateInfoPresenter
import update.UpdateModel
import update.UpdateView
import com.scwang.smart.refresh.layout.api.RefreshLayout

class AboutUpdateListActivity : BaseRequestWithTitleActivity<Any>(),
    UpdateView {

    private val updateInfoList = arrayListOf<UpdateInfoEntity>()
    /**
     * The adapter holds this same list object, so clearing and adding to updateInfoList is enough
     * before calling notifyDataSetChanged. The logged URL has its tokenId value replaced with ***
     * by the regex.
     */
    private val adapter = UpdateInfoAdapter(updateInfoList) { updateInfoEntity ->
        val path = "${AppConfig.iotBaseUrl}/h5/staff-h5/#/noticeDetail?tokenId=${UserManager.getInstance().accessToken}&id=${updateInfoEntity.id}".also { Log.e("Jordan", "path ${it.replace(Regex("tokenId=[^&]*"), "tokenId=***")} ") }

        val intent = Intent(this, CommonWebActivity::class.java).apply {
            putExtra("formtype", "UPDATEINFO")
            putExtra("loadpath", path)
        }
        startActivity(intent)
    }

    /**
     * This is the next page to request. It starts at 1 and goes up by one after each response.
     */
    private var page = 1

    /**
     * Set by whichever listener fired last. onUpdateInfo uses it to decide between clearing the
     * list and appending to it.
     */
    private var isLoadMore = false

    private lateinit var presenter: UpdateInfoPresenter

    private lateinit var refresh: SmartRefreshLayout

    private lateinit var recyclerView : RecyclerView

    private fun initRefreshListeners() {
        refresh.setOnRefreshListener { onRefresh(it) }
        refresh.setOnLoadMoreListener { onLoadMore(it) }
    }

    private fun onRefresh(refresh: RefreshLayout) {
        isLoadMore = false
        getData()
    }

    private fun onLoadMore(refresh: RefreshLayout) {
        isLoadMore = true
        getData()
    }

    private fun finishRefreshing() {
        refresh.finishRefresh()
        refresh.finishLoadMore()
    }

    /**
     * A refresh resets page to 1, while load-more keeps the value left by the last response.
     */
    private fun getData() {
        if (!isLoadMore) {
            page = 1
        }
        presenter.requestUpdateInfoPage(page)
    }

    /**
     * This is the only place presenter is assigned, so getData must not run before it.
     */
    override fun getBasePresenter(): BasePresenter<UpdateModel, UpdateView> {
        presenter = UpdateInfoPresenter(NoticeListModel(), this)
        return presenter
    }

    override fun onUpdateInfo(entity: ResponsePageEntity<UpdateInfoEntity>) {
        finishRefreshing()
        // pageSize is the number of rows loaded so far. For example, with PAGESIZE 10, page 2 and
        // total 25: 20 < 25, so load-more stays on. With total 20 it is turned off.
        val pageSize = page * BaseConstant.PAGESIZE
        // The !! throws if the presenter delivers a null entity.
        refresh.setEnableLoadMore(pageSize < entity!!.total)
        // Incremented after pageSize is computed, so the next load-more asks for the following
        // page.
        page++

        if (!isLoadMore) {
            // A refresh replaces the list. A load-more appends the new page below the existing
            // rows.
            updateInfoList.clear()
        }
        updateInfoList.addAll(entity.list)

        recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMainLayout(R.layout.activity_aboutupdate)
        recyclerView = findViewById(R.id.recyclerView)
        refresh = findViewById(R.id.aboutupdate_refresh)
        titleBar.setTitle("更新内容")

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        initRefreshListeners()

        // isLoadMore starts false, so this first load runs as a refresh of page 1.
        getData()
    }
}
