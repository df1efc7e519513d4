/*
 * The fragment reads taskType from its arguments, binds fastEntryList to one of two grid adapters,
 * and asks FastEntryViewModel to load either shortcuts or class entries. The view-model LiveData
 * observers then fill the adapters and switch between the list and the empty view. When the user
 * edits shortcuts in SortWindow, the result comes back through a ResultCallback2 that rebuilds the
 * tiles locally, saves the config through the view model and updates the cached shortCutEntity.
 * Item clicks are tracked, then routed to a MainActivity message tab, the shortcut editor, the
 * salary web page or WorkbenchManager navigation.
 */
package com.galnodor.staff.home.fragment

import adapter.ClassEntryAdapter
import adapter.KeyValueAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.galnodor.common.BaseCommonFragment
import com.galnodor.common.architect.ext.setupRecyclerViewWithDefaults
import com.galnodor.common.web.CommonWebActivity
import com.galnodor.common.widget.entity.KeyValueEntity
import com.galnodor.staff.R
import com.galnodor.staff.TrackingHelper
import com.galnodor.staff.bean.payment.ShortCutEntity
import com.galnodor.staff.bean.todo.ShortCut
import com.galnodor.staff.databinding.FragmentHomeAllTypeListBinding
import com.galnodor.staff.home.activity.MainActivity
import com.galnodor.staff.viewmodel.FastEntryViewModel
import app.util.LocationCache
import app.util.ResourceUtils2
import app.util.UserInfoUtils
import app.sort.window.SortWindow
import app.widget.callback.ResultCallback2
import workbench.WorkbenchManager

/**
 * Shows the user's shortcut tiles when taskType is "cy" and the app is online, otherwise the class
 * entries for that type, both in the same fastEntryList.
 */
class HomeAllTypeListFragment : BaseCommonFragment<FastEntryViewModel, FragmentHomeAllTypeListBinding>() {
    
    /**
     * Used only in the "cy" online branch; each load or edit replaces its whole data list through
     * setList.
     */
    private val entryAdapter by lazy { KeyValueAdapter(ArrayList()) }
    /**
     * Holds the class entries shown in every other branch.
     */
    private val secondaryAdapter by lazy { ClassEntryAdapter(ArrayList()) }
    /**
     * Built lazily on first access, which happens when setupEntryList registers the result
     * callback.
     */
    private val shortCutManager by lazy { SortWindow(context, SortWindow.SortMode.ShortCut) }
    private var taskType: String = ""
    /**
     * Starts empty and is replaced by each shortcut emission and each confirmed edit. The add tile
     * hands it to the sort window, so the editor opens with the latest state.
     */
    private var shortCutEntity: ShortCutEntity = ShortCutEntity()

    companion object {
        // Putting taskType in the arguments bundle lets it be read back in initView, including
        // after the fragment is recreated.
        fun newInstance(taskType: String): HomeAllTypeListFragment {
            val fragment = HomeAllTypeListFragment()
            val args = Bundle()
            args.putString("taskType", taskType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createObserver() {
        // Settings whose pname has no visible WorkbenchManager entry are dropped. For each kept
        // entry, position is overwritten with unReadChoujiangMsgCount. For example, three settings
        // with one unknown pname give two tiles plus the add tile.
        mViewModel.shortCutLiveData.observe(this) { shortCutEntity ->
            this.shortCutEntity = shortCutEntity
            val shortCuts = shortCutEntity.setting
            val items = ArrayList<KeyValueEntity>()
            for (cut in shortCuts) {
                val entry = WorkbenchManager.getInstance().getVisibleEntry(cut.pname)
                if (entry != null) {
                    entry.position = cut.unReadChoujiangMsgCount
                    items.add(entry)
                }
            }
            val addEntry = KeyValueEntity(R.drawable.add_fast_entry, "添加常用")
            items.add(addEntry)
            entryAdapter.setList(items)
            // The add tile is always appended, so items is never empty here and this observer
            // always shows the list.
            mViewBind.fastEntryList.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
            mViewBind.vShortEmpty.root.visibility = if (items.isNotEmpty()) View.GONE else View.VISIBLE
        }
        
        // This observer can show the empty view, because the entries list may be empty.
        mViewModel.classEntryLiveData.observe(this) { entries ->
            secondaryAdapter.setList(entries)
            mViewBind.fastEntryList.visibility = if (entries.isNotEmpty()) View.VISIBLE else View.GONE
            mViewBind.vShortEmpty.root.visibility = if (entries.isNotEmpty()) View.GONE else View.VISIBLE
        }

        // Fires after loadSalarySchemeUrl, which is triggered by the salary item click below.
        mViewModel.salaryUrlLiveData.observe(this) { url ->
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("formtype", "SALARY")
            startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument falls back to "", which takes the class-entry branch with an empty
        // type.
        taskType = arguments?.getString("taskType") ?: ""
        setupEntryList()
        
        if ("cy" == taskType && !LocationCache.offline) {
            mViewModel.loadFastEntries()
        } else {
            mViewModel.loadClassEntries(taskType)
        }
    }

    private fun setupEntryList() {
        // Called with the sorted shortcut lists once the user has edited them
        shortCutManager.setResultCallback(object : ResultCallback2() { override fun onConfirm(selected: Any?, unselected: Any?) {
            // as? gives null when the callback values are not lists. In that case no config list
            // goes into params and only the add tile is shown.
            val setting = selected as? List<ShortCut>
            val unSetting = unselected as? List<ShortCut>
            val params = LinkedHashMap<String, Any>()
            val userId = UserInfoUtils.getUserId()
            params["userId"] = userId
            params["ptype"] = "quick_entry"
            // userId and ptype are always sent. The config list is added only when the selection
            // is non-empty, so clearing every shortcut sends just those two keys.
            if (setting != null && setting.isNotEmpty()) {
                params["sysUserPersonalizedConfigList"] = setting
            }
            
            val currentItems = ArrayList<KeyValueEntity>()
            setting?.forEach { config ->
                if (config.porder.isNullOrEmpty()) {
                    config.porder = "1"
                }
                val item = WorkbenchManager.getInstance().getVisibleEntry(config.pname)
                if (item != null) {
                    currentItems.add(item)
                }
            }
            // The add tile is always appended last, as in the shortcut observer.
            currentItems.add(KeyValueEntity(R.drawable.add_fast_entry, "添加常用"))
            
            entryAdapter.setList(currentItems)
            mViewBind.fastEntryList.visibility = if (currentItems.isNotEmpty()) View.VISIBLE else View.GONE
            mViewBind.vShortEmpty.root.visibility = if (currentItems.isNotEmpty()) View.GONE else View.VISIBLE
            mViewModel.saveConfig(params)

            // Without this, the next time the editor opens it would show the state from the last
            // server load instead of this edit.
            shortCutEntity.setting = setting
            shortCutEntity.unSetting = unSetting
        } })

        // "cy" shows the user's shortcuts when online, every other case shows the class entries
        if ("cy" == taskType && !LocationCache.offline) {
            val recyclerView = mViewBind.fastEntryList.setupRecyclerViewWithDefaults(
                GridLayoutManager(context, 4),
                entryAdapter
            )
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.setHasFixedSize(true)
        } else {
            val recyclerView = mViewBind.fastEntryList.setupRecyclerViewWithDefaults(
                GridLayoutManager(context, 4),
                secondaryAdapter
            )
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.setHasFixedSize(true)
        }
        
        // Rows are looked up by position in entryAdapter.data. The message value opens tab 1000
        // only when the host is MainActivity; otherwise it falls through to gotoActivity.
        entryAdapter.setOnItemClickListener { _, _, position ->
            TrackingHelper.track("shortcut_click", "entrance_name", entryAdapter.data[position].value)
            val value = entryAdapter.data[position].value
            if (value == "抽奖消息" && activity is MainActivity) {
                (activity as MainActivity).showMessageTab(1000)
            } else if (value == "添加常用") {
                // The user's confirm in this window comes back through the ResultCallback2
                // registered above.
                shortCutManager.bindEntity(shortCutEntity)
                shortCutManager.show()
            } else {
                WorkbenchManager.getInstance().gotoActivity(activity as AppCompatActivity?, entryAdapter.data[position])
            }
        }
        
        // Any exception thrown while tracking or navigating is caught and dropped, so the click
        // then does nothing.
        secondaryAdapter.setOnItemClickListener { _, _, position ->
            try {
                TrackingHelper.track("platform_second_click", "secondbutton_name", secondaryAdapter.getItem(position).name)
                // The salary entry is matched against a string resource. It goes through the view
                // model and salaryUrlLiveData rather than WorkbenchManager.
                if (secondaryAdapter.getItem(position).name == ResourceUtils2.getString(R.string.salary_scheme)) {
                    mViewModel.loadSalarySchemeUrl()
                } else {
                    val item = secondaryAdapter.getItem(position).name
                    // The same message value opens tab 1001 here, while the shortcut list uses
                    // 1000.
                    if (item == "抽奖消息" && activity is MainActivity) {
                        (activity as MainActivity).showMessageTab(1001)
                    } else {
                        WorkbenchManager.getInstance().gotoClassEntry(activity as AppCompatActivity?, secondaryAdapter.getItem(position))
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
