/*
 * Lets the user narrow a resource query by project, building, resource, month and customer name,
 * then opens ResourceCallActivity with those choices and closes itself. onCreate binds the views
 * and wires the listeners, defaults the month to the current one, and asks the presenter for
 * projects. showProjects fills the project and building dropdowns, picks defaults and requests
 * resources for the chosen building, and showBuildings fills the resource dropdown. The dropdown
 * listeners and these callbacks keep areaId, buildingId, resourceId and selectDate current, and
 * the search click reads them. The presenter field is set in createPresenter and must exist before
 * onCreate calls loadProjects.
 */
package com.galnodor.staff.newpayment.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.galnodor.staff.R
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity
import com.galnodor.staff.bean.newpayment.BuildingEntity
import com.galnodor.staff.bean.newpayment.ProjectEntity
import com.galnodor.staff.widget.DateDropdownSelectorView
import com.galnodor.staff.widget.PaymentStringDropdownSelectorView
import com.galnodor.staff.widget.entity.KeyValueEntity

import java.util.Calendar

import lb.FilterPresenterContract
import lb.FilterView

import nb.ResourceFilterPresenter

import mb.ResourceFilterModel

import h9.BasePresenter

import v2.ClickTracker

import zc.DateUtils
import zc.KeyboardUtils
import zc.ResourceUtils
import zc.StringUtils
import app.util.UserInfoUtils

@NBSInstrumented
class ResourceFilterActivity : BaseRequestWithTitleActivity<Any>(), FilterView, View.OnClickListener {
    lateinit var etSearch: EditText
    lateinit var searchBt: Button
    lateinit var presenter: ResourceFilterPresenter
    /**
     * Comes from the "areaId" intent extra and may be null; a null or blank value makes
     * showProjects fall back to the first project.
     */
    private var areaId: String? = null
    private var areaName: String = ""
    private var buildingName: String = ""
    private var buildingId: String = ""
    /**
     * Sent under the "loudId" extra on search; it stays empty until showBuildings or a resource
     * pick sets it.
     */
    private var resourceId: String = ""
    lateinit var dsvResource: PaymentStringDropdownSelectorView
    lateinit var dsvProject: PaymentStringDropdownSelectorView
    lateinit var dsvBuilding: PaymentStringDropdownSelectorView
    lateinit var ddsvMonth: DateDropdownSelectorView
    lateinit var projectLin: LinearLayout
    lateinit var resourceLin: LinearLayout
    lateinit var monthLin: LinearLayout
    /**
     * Assigned in onCreate from the current month in "yyyy.MM" form, so it is always set before
     * the search button can read it.
     */
    lateinit var selectDate: String

    /**
     * Fills the resource dropdown from the list and makes its first entry the default. For
     * example, [(r1,"101"),(r2,"102")] gives resourceId r1 and the text "101". A null or empty
     * list returns early, so the previous resource list and resourceId stay as they were.
     */
    override fun showBuildings(it: List<BuildingEntity>?) {
        if (it == null || it.size == 0) return
        val dataSourceVauleTemp: MutableList<KeyValueEntity> = mutableListOf()
        it.forEachIndexed { _, building ->
            dataSourceVauleTemp.add(KeyValueEntity(building.objectId, building.objectName))
        }
        resourceId = it[0].objectId
        dsvResource.setDataListChoose(dataSourceVauleTemp, resourceId)
        dsvResource.setDefaultText(it[0].objectName)
    }

    override fun showProjects(it: List<ProjectEntity>?) {
        if (it == null || it.size == 0) return
        val dataSourceList: MutableList<KeyValueEntity> = mutableListOf()
        val buildList: MutableList<ProjectEntity.WeiheEntity> = mutableListOf()
        // Every project goes into the dropdown with its children, but only projects whose areaId
        // equals the current one add their children to buildList. If no project matches a
        // non-blank areaId, areaName stays "" and no building or resource is loaded.
        it.forEach { project ->
            if (!StringUtils.isEmpty(areaId) && areaId == project.areaId) {
                areaName = project.areaName
                buildList.addAll(project.weihe)
            }
            val list: MutableList<KeyValueEntity> = mutableListOf()
            project.weihe.forEachIndexed { index, child ->
                list.add(KeyValueEntity(child.weiheId, child.weiheName))
            }
            dataSourceList.add(KeyValueEntity(project.areaId, project.areaName, list))
        }
        // isBlank treats a null, empty or whitespace-only id as no preselection, so the first
        // project and its children become the defaults.
        if (StringUtils.isBlank(areaId)) {
            areaId = it[0].areaId
            areaName = it[0].areaName
            buildList.addAll(it[0].weihe)
        }
        //给公寓组选择器赋值并赋默认值
        dsvProject.setDataListChoose(dataSourceList, areaId)
        dsvProject.setDefaultText(areaName)
        //给楼栋选择器赋值并赋默认值
        val dataSourceValue: MutableList<KeyValueEntity> = mutableListOf()
        buildList.forEachIndexed { _, building ->
            dataSourceValue.add(KeyValueEntity(building.weiheId, building.weiheName))
        }
        // The first child becomes the selected building, and resources are requested only when at
        // least one building exists.
        if (dataSourceValue.size > 0) {
            if (dataSourceValue.size > 0) {
                buildingId = dataSourceValue[0].key
                buildingName = dataSourceValue[0].value
            }
            dsvBuilding.setDataListChoose(dataSourceValue, buildingId)
            dsvBuilding.setDefaultText(buildingName)
            presenter.loadResources(buildingId)
        }
    }

    // While a dropdown is open, a touch only closes the dropdowns.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false without calling super keeps the touch from reaching any view, so the tap
        // that closes a dropdown does not also trigger the control under it.
        return if (dsvResource.isShowing || dsvProject.isShowing || dsvBuilding.isShowing) {
            dsvResource.dismiss()
            dsvProject.dismiss()
            dsvBuilding.dismiss()
            false
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onClick(v: View?) {
        // The enter and exit calls to the instrumentation agent bracket all the click handling
        // below.
        NBSActionInstrumentation.onClickEventEnter(v, this)
        ClickTracker.onClick(v)
        // monthLin is registered as a listener but has no branch here, so a click on it does
        // nothing in this method.
        when (v?.id) {
            //公寓组选择器
            R.id.paymentresourcefilter_ll_project -> dsvProject.show(dsvProject, 0, 0)
            //楼栋选择器
            R.id.paymentresourcefilter_ll_building -> dsvBuilding.show(dsvBuilding, 0, 0)
            //房源选择器
            R.id.paymentresourcefilter_ll_resource -> dsvResource.show(dsvResource, 0, 0)
            //查询
            R.id.paymentresourcefilter_btn_search -> {
                // The extras carry the current selection state: an id stays null or "" if the user
                // never chose it, and the customer name is taken from the text box as it is at
                // click time.
                val intent = Intent(this@ResourceFilterActivity, ResourceCallActivity::class.java)
                intent.putExtra("areaId", areaId)
                intent.putExtra("custNameObjectName", etSearch.text.toString())
                intent.putExtra("buildingId", buildingId)
                intent.putExtra("loudId", resourceId)
                intent.putExtra("selectDate", selectDate)
                startActivity(intent)
                // The filter screen is closed, so going back from ResourceCallActivity does not
                // return to it.
                finish()
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(ResourceFilterActivity::class.java.name)
        super.onCreate(savedInstanceState)
        setTitle2(getString(R.string.title_resource_filter))
        addChildView(R.layout.activity_resource_filter)
        // areaId is read before loadProjects runs so that showProjects can preselect the matching
        // project.
        areaId = intent.getStringExtra("areaId")
        dsvProject = findViewById(R.id.paymentresourcefilter_project)
        dsvResource = findViewById(R.id.paymentresourcefilter_resource)
        ddsvMonth = findViewById(R.id.paymentresourcefilter_month)
        etSearch = findViewById(R.id.paymentfilter_search_et)
        searchBt = findViewById(R.id.paymentresourcefilter_btn_search)
        projectLin = findViewById(R.id.paymentresourcefilter_ll_project)
        resourceLin = findViewById(R.id.paymentresourcefilter_ll_resource)
        monthLin = findViewById(R.id.paymentresourcefilter_ll_month)
        dsvBuilding = findViewById(R.id.paymentresourcefilter_building)

        findViewById<LinearLayout>(R.id.paymentresourcefilter_ll_building).setOnClickListener(this@ResourceFilterActivity)
        projectLin.setOnClickListener(this@ResourceFilterActivity)
        resourceLin.setOnClickListener(this@ResourceFilterActivity)
        monthLin.setOnClickListener(this@ResourceFilterActivity)
        searchBt.setOnClickListener(this@ResourceFilterActivity)

        // A new project resets the building to its first child. If the project has no children,
        // buildingId and resourceId are cleared and resources are not reloaded.
        dsvProject.setOnItemClickListener { v, index ->
            areaId = v?.key
            // children may be null, in which case the building dropdown gets a null list and a
            // null default key.
            val allBuildings = v.children
            dsvBuilding.setDataListChoose(allBuildings, allBuildings?.firstOrNull()?.key)
            if (allBuildings != null && allBuildings.size > 0) {
                buildingId = allBuildings[0].key
                buildingName = allBuildings[0].value
                dsvBuilding.setDefaultText(buildingName)
                presenter.loadResources(buildingId)
            } else {
                buildingId = ""
                resourceId = ""
            }
        }
        // Picking a building reloads its resources but leaves buildingName and resourceId
        // unchanged until showBuildings sets a new default.
        dsvBuilding.setOnItemClickListener { v, index ->
            buildingId = v.key
            presenter.loadResources(buildingId)
        }
        dsvProject.setSearchVisible()
        dsvResource.setOnItemClickListener { v, index ->
            resourceId = v.key
        }
        ddsvMonth.setOnSelectListener { date, dateFormatStr ->
            selectDate = dateFormatStr
        }
        //1.设置可以滚动的子级的范围  2.设置显示年月日还是时分秒
        //控制时间范围
        //时间范围格式
        var calendar = Calendar.getInstance()
        // The Kotlin indexed set calls Calendar.set(1900, 0, 1), which makes 1 January 1900
        // (months are zero-based) the start of the picker range.
        calendar[1900, 0] = 1
        val endDate = Calendar.getInstance()
        // The end of the range is the current moment plus 100 years.
        endDate.add(Calendar.YEAR, 100)
        // Only the first two flags are true, matching the "yyyy.MM" pattern of a year-and-month
        // picker.
        ddsvMonth.initPicker(booleanArrayOf(true, true, false, false, false, false), "yyyy.MM", ResourceUtils.getString(R.string.select_date), calendar, endDate)
        selectDate = DateUtils.getCurrentDate("yyyy.MM")
        ddsvMonth.setDefaultText(selectDate)

        // Returning false lets the editor action fall through to the default handling.
        etSearch.setOnEditorActionListener { v, actionId, event -> false }
        etSearch.onFocusChangeListener = SearchFocusListener()
        etSearch.setHint(resources.getString(R.string.custName))
        presenter.loadProjects(UserInfoUtils.getUserType())
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Closes any open dropdown so that none stays shown after the activity ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        dsvResource.dismiss()
        dsvProject.dismiss()
        dsvBuilding.dismiss()
    }

    /**
     * Hides the soft keyboard once the search field loses focus, after the focus change has been
     * passed to ClickTracker.
     */
    class SearchFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            ClickTracker.onFocusChange(v, hasFocus)
            if (!hasFocus) {
                KeyboardUtils.hideKeyboard(v)
            }
        }
    }

    /**
     * Keeps the presenter in a field because onCreate and the dropdown listeners call loadProjects
     * and loadResources on it directly.
     */
    override fun createPresenter(): BasePresenter<FilterPresenterContract, FilterView> {
        presenter = ResourceFilterPresenter(ResourceFilterModel(), this)
        return presenter
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The lifecycle and key overrides from here on only report events to the instrumentation
        // agent around the superclass calls.
        NBSActionInstrumentation.onKeyDownAction(keyCode, ResourceFilterActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ResourceFilterActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ResourceFilterActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ResourceFilterActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ResourceFilterActivity::class.java.name)
        super.onStop()
    }
}
