/*
 * Shows a grid of work entries and routes each tap to a destination. The grid holds the short
 * offline list or the full list from the view model, depending on LocationCache.offline. Four
 * entries open fixed activities directly. Any other entry opens a WorkCommonDialog, and a choice
 * there asks the view model for a URL. That URL comes back through the LiveData observers in
 * createObserver, which open it in CommonWebActivity. Event-bus messages reload and refresh the
 * grid, or request the forward URL.
 */
package com.galnodor.staff.home.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.widget.callback.ResultCallback2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galnodor.common.BaseCommonFragment
import com.galnodor.common.activity.BaseHeaderActivity
import com.galnodor.common.web.CommonWebActivity
import com.galnodor.common.web.WebViewJSActivity
import com.galnodor.common.widget.entity.KeyValueEntity
import com.galnodor.staff.FlutterMainActivity
import com.galnodor.staff.R
import com.galnodor.staff.TrackingHelper
import com.galnodor.staff.bean.payment.ShortCutEntity
import com.galnodor.staff.bean.todo.ShortCut
import com.galnodor.staff.databinding.FragmentPlatformBinding
import com.galnodor.staff.uniapp.SACUnimpSplashActivity
import com.galnodor.staff.utils.jsbridge.AppInfoBridgeHandler
import com.galnodor.staff.viewmodel.PlatformViewModel
import com.galnodor.staff.widget.IconTextGridView
import app.config.AppConfig
import app.sort.window.SortWindow
import app.util.LocationCache
import app.util.ResourceUtils2
import app.util.UserInfoUtils
import app.workdialog.WorkCommonDialog

class PlatformFragment : BaseCommonFragment<PlatformViewModel, FragmentPlatformBinding>() {

    /**
     * Holds the dialog built on the most recent grid tap; each tap replaces it, and dismissDialog
     * acts on whichever one is held.
     */
    private var dialog: WorkCommonDialog? = null

    override fun createObserver() {
        mViewModel.getFastEntriesValue().observe(this) { _: ShortCutEntity -> }
        // OpenFormWebPage returns a lambda, so each URL stream gets its own form type; a salary
        // URL opens CommonWebActivity with formtype SALARY.
        mViewModel.getSalarySchemeUrlValue().observe(this, Observer(OpenFormWebPage("SALARY")))
        mViewModel.getCertificateCollectionUrlValue().observe(this, Observer(OpenFormWebPage("CERT")))
        // The forward URL goes to OpenFormsPage, which passes it under the jump_url key instead of
        // url and sets no form type.
        mViewModel.getForwardUrlValue().observe(this) { url: String -> OpenFormsPage(url) }
    }

    override fun initData() {
        // Read once; the permission_receiver handler below reuses this captured value, so a login
        // after initData does not make that event load the shortcuts.
        val isLogin = UserInfoUtils.isLoggedIn()
        if (isLogin) {
            loadData()
        }
        refreshGridData()

        // The Boolean payload is ignored; any permission_receiver message repeats the conditional
        // load and the grid refresh.
        LiveEventBus
            .get("permission_receiver", Boolean::class.java)
            .observe(this, {
                if (isLogin) {
                    loadData()
                }
                refreshGridData()
            })

        LiveEventBus
            .get("get_learning_cloud_jump_url", Boolean::class.java)
            .observe(this, {
                // Only starts the request; the resulting URL is opened by the forward-URL observer
                // in createObserver.
                mViewModel.getForwardUrl()
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadCommunityItems()
        initCommunityGrid()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        mViewModel.getFastEntries()
    }

    /**
     * 初始化社区工作GridView
     */
    private fun initCommunityGrid() {
        mViewBind.itgvComunity.showAnim(false)
        mViewBind.itgvComunity.setTitleShow(false)
        mViewBind.itgvComunity.setOnItemClickListener(object : IconTextGridView.OnItemClickListener {
            override fun onItemClick(keyValueEntity: KeyValueEntity, position: Int) {
                try {
                    // Tracking runs before the activity checks, so a tap is recorded even when
                    // nothing opens.
                    TrackingHelper.track("platform_first_click", "firstbutton_name", keyValueEntity.value)
                    if (activity == null) {
                        return
                    }
                    // The dialog is built before the destroyed or finishing check, so it can be
                    // created and then left unshown when the method returns.
                    dialog = WorkCommonDialog(activity as BaseHeaderActivity<*, *>)
                    dialog?.setSelectListener(::ignoreSelection)
                    dialog?.setSelectListener(::onDialogItemSelected)
                    if ((activity as BaseHeaderActivity<*, *>?)!!.isDestroyed || (activity as BaseHeaderActivity<*, *>?)!!.isFinishing) {
                        return
                    } else {
                        // Entries are matched by comparing their display value with string
                        // resources; a value matching none of the four falls through to the
                        // dialog.
                        if (getString(R.string.touching_heart_record) == keyValueEntity.value) {
                            // 暖心记录
                            val intent = Intent(activity, WebViewJSActivity::class.java)
                            // The page address is the configured IoT base URL followed by a fixed
                            // hash route.
                            intent.putExtra("jump_url", AppConfig.iotApiUrl + "/h5/moving-h5/#/create")
                            // 暖心记录特殊设置标头bridge
                            intent.putExtra(
                                "bridge_handler",
                                AppInfoBridgeHandler::class.java.name
                            )
                            activity?.startActivity(intent)
                        } else if (getString(R.string.risk_manager) == keyValueEntity.value) {
                            // 风险巡示，跳转到uni插件
                            val intent = Intent(activity, SACUnimpSplashActivity::class.java)
                            intent.putExtra(
                                "appId",
                                "__UNI__APP_ID"
                            )
                            activity?.startActivity(intent)
                        } else if (getString(R.string.smart_work) == keyValueEntity.value) {
                            // 智能工作
                            val intent = Intent(activity, WebViewJSActivity::class.java)
                            intent.putExtra(
                                "bridge_handler",
                                AppInfoBridgeHandler::class.java.name
                            )
                            intent.putExtra(
                                "jump_url",
                                AppConfig.aiAgentUatUrl + "/chat?appKey=SMART_WORK_APP_KEY"
                            )
                            intent.putExtra("jump_title", " 智能工作助手")
                            activity?.startActivity(intent)
                        } else if (getString(R.string.smart_it) == keyValueEntity.value) {
                            // 智能IT
                            val intent = Intent(activity, WebViewJSActivity::class.java)
                            intent.putExtra(
                                "bridge_handler",
                                AppInfoBridgeHandler::class.java.name
                            )
                            intent.putExtra(
                                "jump_url",
                                AppConfig.aiAgentUatUrl + "/chat?appKey=SMART_IT_APP_KEY"
                            )
                            intent.putExtra("jump_title", " 智能IT助手")
                            activity?.startActivity(intent)
                        } else {
                            // The dialog's choice arrives in onDialogItemSelected, the listener
                            // set last above.
                            dialog?.showFragment(keyValueEntity)
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 注册排序弹窗的确认回调，保存入口配置
     */
    private fun loadCommunityItems() {
        val sortWindow = SortWindow(context, SortWindow.SortMode.Conmmon)
        sortWindow.setResultCallback(object : ResultCallback2() {
            override fun onConfirm(obj: Any, itemValue: Any) {
                // The element type is not checked at runtime; the window passes its list of
                // ShortCut.
                val entityList: MutableList<ShortCut> = obj as MutableList<ShortCut>
                // The confirmed list is passed straight to the view model to be saved.
                mViewModel.saveConfig(entityList)
            }
        })
    }

    private fun refreshGridData() {
        // A new list receives the entries, so the grid is not given the view model's list object
        // itself.
        val entityList: MutableList<KeyValueEntity> = ArrayList()
        // 在离线状态下，只加载工作对接入口
        val list: List<KeyValueEntity>
        // When offline, the smaller simpleWorkEntries list is used, so only those entries appear.
        if (LocationCache.offline) {
            list = mViewModel.simpleWorkEntries
        } else {
            list = mViewModel.workEntries
        }
        entityList.addAll(list)
        mViewBind.itgvComunity?.setDataList(entityList)
    }

    private fun ignoreSelection(value: String) {
        // 空监听，随后会被onDialogItemSelected替换
    }

    private fun onDialogItemSelected(value: String?) {
        // Only the salary-scheme and certificate-collection labels start a request; any other
        // value, including null, is ignored.
        if (ResourceUtils2.getString(R.string.salary_scheme) == value) {
            mViewModel.getSalarySchemeUrl()
        } else if (ResourceUtils2.getString(R.string.certificate_collection) == value) {
            mViewModel.getCertificateCollectionUrl()
        }
    }


    fun dismissDialog() {
        // Nothing is dismissed until a grid tap has created a dialog.
        if (dialog != null) {
            dialog?.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is handled; every other result is left to the superclass call
        // above.
        when (requestCode) {
            10001 -> {
                // The visitor page opens only when the result is OK, data is non-null and its data
                // extra is a non-empty string.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    val dataList = data.getStringExtra("data")
                    if (null != dataList && !dataList.isEmpty()) {
                        FlutterMainActivity.openVisitorVerifyPage(requireActivity(), dataList)
                    }
                }
            }
        }
    }

    /**
     * Returns a function instead of opening a page at once, so the form type is fixed when the
     * observer is set up and the URL is supplied at each emission.
     */
    private fun OpenFormWebPage(formType: String) = { url: String ->
        Intent(context, CommonWebActivity::class.java).let {
            it.putExtra("url", url)
            it.putExtra("formtype", formType)
            startActivity(it)
        }
    }

    private fun OpenFormsPage(url: String) {
        // Unlike OpenFormWebPage, this passes the address under jump_url and sets no formtype.
        Intent(activity, CommonWebActivity::class.java).let {
            it.putExtra("jump_url", url)
            startActivity(it)
        }
    }
}
