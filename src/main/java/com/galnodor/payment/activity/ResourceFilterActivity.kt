/*
 * Lets the user narrow a payment resource search by project, area, building, month and search
 * text, then opens ResourceCallActivity with those choices. Selector data loads in a chain through
 * PaymentQueryPresenter: onCreate asks for projects, onProjectsLoaded picks a project and asks for
 * grids, onGridsLoaded picks the first grid and asks for buildings, and onBuildingsLoaded picks
 * the first building. Picking a project or a grid in a dropdown restarts the chain from that
 * level, so every lower choice is reset to the first item loaded. The chosen ids and names live in
 * the activity's fields and are read only when search is pressed.
 */
package com.galnodor.payment.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter
import com.galnodor.common.widget.DateDropdownSelectorView
import com.galnodor.common.widget.entity.KeyValueEntity
import com.galnodor.payment.R
import com.galnodor.payment.api.entity.BuildingEntity
import com.galnodor.payment.api.entity.GridEntity
import com.galnodor.payment.api.entity.ProjectEntity
import com.galnodor.payment.widget.PaymentStringDropdownSelectorView
import payment.contract.PaymentQueryModel
import payment.contract.PaymentQueryView
import app.util.DateUtils
import app.util.KeyboardUtils2
import app.util.RequestBuilder2
import app.util.ResourceUtils2
import app.util.StringUtils2
import app.util.UserInfoUtils
import app.payment.remote2.PaymentQueryRepository
import payment.presenter.PaymentQueryPresenter
import v2.ClickTracker
import java.util.Calendar

/**
 * @description: 户表单筛选界面
 */
class ResourceFilterActivity : BaseRequestWithTitleActivity<Any>(), PaymentQueryView,
    View.OnClickListener {
    lateinit var monthSelector: DateDropdownSelectorView
    /**
     * This dropdown holds buildings, and its picks feed buildingId and buildingName.
     */
    lateinit var resourceSelector: PaymentStringDropdownSelectorView
    lateinit var projectSelector: PaymentStringDropdownSelectorView
    /**
     * This dropdown holds grids, and its picks feed gridId and gridName. Its layout opens it only
     * once a grid id is set.
     */
    lateinit var buildingSelector: PaymentStringDropdownSelectorView
    lateinit var projectLayout: LinearLayout
    lateinit var resourceLayout: LinearLayout
    lateinit var monthLayout: LinearLayout
    lateinit var searchEdit: EditText
    lateinit var searchButton: Button
    lateinit var presenter: PaymentQueryPresenter
    /**
     * Seeded from the areaId extra and replaced by the project dropdown. It falls back to the
     * first project in onProjectsLoaded.
     */
    private var areaId: String? = null //选择的项目id
    private var areaName = ""
    private var buildingId = ""
    private var buildingName = ""
    private var gridId = ""//选择的区域id
    private var gridName = ""
    /**
     * A yyyy.MM month that starts at the current month and then follows the month picker.
     */
    lateinit var selectedDate: String
    private var filterKeyA = ""
    private var filterKeyB = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.payment_resources))
        setMainLayout(R.layout.activity_paymentresourcefilter)

        // Calling toString() on an absent extra gives the text "null" rather than a null value.
        // onProjectsLoaded then matches that text against project ids and passes it to
        // StringUtils2.isEmptyOrBrackets.
        areaId = intent.getStringExtra("areaId").toString()
        projectSelector = findViewById(R.id.paymentresourcefilter_project)
        resourceSelector = findViewById(R.id.paymentresourcefilter_resource)
        monthSelector = findViewById(R.id.paymentresourcefilter_month)
        searchEdit = findViewById(R.id.paymentfilter_search_et)
        searchButton = findViewById(R.id.paymentresourcefilter_btn_search)
        projectLayout = findViewById(R.id.paymentresourcefilter_ll_project)
        resourceLayout = findViewById(R.id.paymentresourcefilter_ll_resource)
        monthLayout = findViewById(R.id.paymentresourcefilter_ll_month)
        val buildingLayout = findViewById<LinearLayout>(R.id.paymentresourcefilter_ll_building)
        buildingLayout.setOnClickListener(this)
        buildingSelector = findViewById(R.id.paymentresourcefilter_building)
        projectLayout.setOnClickListener(this)
        resourceLayout.setOnClickListener(this)
        monthLayout.setOnClickListener(this)
        searchButton.setOnClickListener(this)
        // Picking a project updates the id and name and reloads the grids, which in turn reloads
        // the buildings.
        projectSelector.setOnItemClickListener { tFilter, current ->
            areaId = tFilter?.key
            areaName = tFilter?.value ?: ""
            presenter.loadGridInfo(UserInfoUtils.getUserAccount(), areaId)
        }
        // Picking a grid reloads only the buildings for the current project.
        buildingSelector.setOnItemClickListener { item, current ->
            gridId = item.key
            gridName = item.value
            presenter.loadBuildings(areaId, gridId)
        }
        projectSelector.showSearch()
        resourceSelector.setOnItemClickListener { item, current ->
            buildingId = item.key
            buildingName = item.value
        }
        // The picker's second argument is the formatted month, and !! throws if the picker reports
        // null.
        monthSelector.setOnSelectListener { date, selectDate -> selectedDate = selectDate!! }
        val startCal = Calendar.getInstance()
        // Kotlin's indexed set calls Calendar.set(year, month, day), so the range starts on 1
        // January 1900 (month 0 is January).
        startCal[1900, 0] = 1
        val endCal = Calendar.getInstance()
        // Field 1 is Calendar.YEAR, so the range ends 100 years after today.
        endCal.add(1, 100)
        // Only the first two of the six flags are on, alongside the yyyy.MM pattern that is also
        // used for selectedDate.
        monthSelector.showPicker(
            booleanArrayOf(true, true, false, false, false, false), "yyyy.MM",
            ResourceUtils2.getString(R.string.select_end_time), startCal, endCal
        )
        selectedDate = DateUtils.formatNow("yyyy.MM")
        monthSelector.setDefaultText(selectedDate)
        // Returning false leaves every editor action to the default handling.
        searchEdit.setOnEditorActionListener { v, actionId, event -> false }
        searchEdit.onFocusChangeListener = FocusChangeListener()
        searchEdit.hint = resources.getString(R.string.paysearch_hint)
        // Starts the project, grid and building loading chain.
        presenter.loadProjects(UserInfoUtils.getUserAccount())
    }

    /**
     * presenter is assigned only here. The loads and selector callbacks set up in onCreate use it,
     * so this must have run before they do.
     */
    override fun getBasePresenter(): BasePresenter<PaymentQueryModel, PaymentQueryView> {
        presenter = PaymentQueryPresenter(PaymentQueryRepository(), this)
        return presenter
    }

    override fun onClick(v: View?) {
        ClickTracker.onClick(v)
        when (v?.id) {
            R.id.paymentresourcefilter_ll_project -> projectSelector.showAsDropDown(
                projectSelector,
                0,
                0
            )
            R.id.paymentresourcefilter_ll_resource -> resourceSelector.showAsDropDown(
                resourceSelector,
                0,
                0
            )
            // The filter values, names included, are sent through RequestBuilder2 under the
            // select_collect_fee_according_object key before navigating. The ids, search text and
            // month go to ResourceCallActivity as extras, and finish() removes this screen from
            // the back stack.
            R.id.paymentresourcefilter_btn_search -> {
                val requestBuilder2 = RequestBuilder2()
                requestBuilder2.setKey("select_collect_fee_according_object")
                    .put("project_id", areaId)
                    .put("project_name", areaName)
                    .put("area_id", gridId)
                    .put("area_name", gridName)
                    .put("building_id", buildingId)
                    .put("building_name", buildingName)
                    .put("year_month", selectedDate)
                    .put("key_select", searchEdit.text.toString())
                    .post()
                val intent = Intent(this, ResourceCallActivity::class.java)
                intent.putExtra("areaId", areaId)
                intent.putExtra("custNameObjectName", searchEdit.text.toString())
                intent.putExtra("loudId", buildingId)
                intent.putExtra("gridId", gridId)
                intent.putExtra("selectDate", selectedDate)
                startActivity(intent)
                finish()
            }
            // gridId is empty when the grid load returned nothing, and a tap on the building row
            // is then ignored.
            R.id.paymentresourcefilter_ll_building -> if (!TextUtils.isEmpty(gridId)) {
                buildingSelector.showAsDropDown(buildingSelector, 0, 0)
            }
            else -> {
            }
        }
    }

    /**
     * Example: with areaId "2" and projects with ids "1" and "2", areaName becomes the second
     * project's name and the dropdown is keyed to "2". Each project entry carries its weihe
     * regions as child entries. A null or empty list returns early, so grids are never requested.
     */
    override fun onProjectsLoaded(projectEntities: List<ProjectEntity>?) {
        if (projectEntities == null || projectEntities.size == 0) return
        val projects: MutableList<KeyValueEntity> = ArrayList()
        val regions: MutableList<ProjectEntity.WeiheEntity> = ArrayList()
        for (projectEntity in projectEntities) {
            if (!StringUtils2.isNullOrEmpty(areaId) && areaId == projectEntity.areaId) {
                areaName = projectEntity.areaName
                regions.addAll(projectEntity.weihe)
            }
            val regionEntities: MutableList<KeyValueEntity> = ArrayList()
            for (region in projectEntity.weihe) {
                regionEntities.add(KeyValueEntity(region.weiheId, region.weiheName))
            }
            projects.add(KeyValueEntity(projectEntity.areaId, projectEntity.areaName, regionEntities))
        }
        // When isEmptyOrBrackets accepts areaId, no incoming id applies and the first project
        // becomes the selection.
        if (StringUtils2.isEmptyOrBrackets(areaId)) {
            areaId = projectEntities[0].areaId
            areaName = projectEntities[0].areaName
            regions.addAll(projectEntities[0].weihe)
        }
        projectSelector.setDataListWithKeyword(projects, areaId)
        projectSelector.setDefaultText(areaName)
        // This always runs with the current areaId, even when that id matched none of the loaded
        // projects and areaName stayed empty.
        presenter.loadGridInfo(UserInfoUtils.getUserAccount(), areaId)
    }

    /**
     * Selects the first grid, or clears gridId and shows 全部 when none came back. loadBuildings is
     * called in both cases, with an empty gridId in the second.
     */
    override fun onGridsLoaded(gridEntities: List<GridEntity>?) {
        val keyValueEntities = ArrayList<KeyValueEntity>()
        if (gridEntities != null && gridEntities.isNotEmpty()) {
            keyValueEntities.addAll(gridEntities.map { KeyValueEntity(it.gridId, it.gridName) })
        }
        if (keyValueEntities.isEmpty()) {
            gridId = ""
            gridName = ""
            buildingSelector.setDefaultText("全部")
        } else {
            gridId = keyValueEntities[0].key
            gridName = keyValueEntities[0].value
            buildingSelector.setDefaultText(keyValueEntities[0].value)
        }
        buildingSelector.setDataListWithKeyword(keyValueEntities, gridId)
        presenter.loadBuildings(areaId, gridId)
    }

    override fun onBuildingsLoaded(buildingEntities: List<BuildingEntity>?) {
        // An empty result clears the building selection and list.
        if (buildingEntities == null || buildingEntities.isEmpty()) {
            buildingId = ""
            buildingName = ""
            resourceSelector.setDataListWithKeyword(ArrayList<KeyValueEntity>(), buildingId)
            resourceSelector.setDefaultText("全部")
            return
        }
        val buildings: MutableList<KeyValueEntity> = ArrayList()
        for (building in buildingEntities) {
            buildings.add(KeyValueEntity(building.objectId, building.objectName))
        }
        // The first building becomes the current selection, so a search made without opening the
        // dropdown still uses it.
        buildingId = buildingEntities[0].objectId
        buildingName = buildingEntities[0].objectName
        resourceSelector.setDataListWithKeyword(buildings, buildingId)
        resourceSelector.setDefaultText(buildingEntities[0].objectName)
    }

    /**
     * Closes all three dropdowns when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        resourceSelector.dismiss()
        projectSelector.dismiss()
        buildingSelector.dismiss()
    }

    /**
     * While the resource or project dropdown is open, any touch closes all three dropdowns and
     * returns false without calling super, so the touch never reaches the screen's views. If only
     * the building dropdown is open, this does not happen.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (resourceSelector.isShowing || projectSelector.isShowing) {
            resourceSelector.dismiss()
            projectSelector.dismiss()
            buildingSelector.dismiss()
            false
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    /**
     * Hides the soft keyboard from the search field once it loses focus.
     */
    private class FocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            ClickTracker.onFocusChange(v, hasFocus)
            if (!hasFocus) {
                KeyboardUtils2.hideKeyboard(v)
            }
        }
    }
}
