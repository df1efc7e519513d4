/*
 * Lists the units of a household sampling task and sends the user on to a unit's rooms or to a
 * progress screen. initData copies the launch extras into fields, and every onResume reloads the
 * units from the view model with taskExecId and taskId. The observer keeps the loaded list in
 * dataList and hands it to the adapter. A unit tap passes that unit as an extra and the whole list
 * through MemoryCache, while the progress button picks its target screen from taskType.
 */
package com.galnodor.moudule_butler_task.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DividerItemDecoration
import app.util.MemoryCache
import butler.task.adapter.TaskUnitAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galnodor.common.activity.BaseHeaderActivity
import com.galnodor.common.activity.BaseHeaderActivity.BarType
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.databinding.ActivityBuildingListBinding
import com.galnodor.moudule_butler_task.entity.TaskUnitEntity
import com.galnodor.moudule_butler_task.viewmodel.TaskUnitListViewModel

/**
 * 入户抽检栋列表
 */
class BuildingListActivity :
    BaseHeaderActivity<TaskUnitListViewModel, ActivityBuildingListBinding>() {


    private var title: String? = null

    /**
     * Stays -1 when the extra is missing, and navigateByTaskType matches only 1001 or 1002, so the
     * progress button then does nothing.
     */
    private var taskType: Int = -1

    private var taskExecId: String? = null

    private var taskId: String? = null

    private val adapter: TaskUnitAdapter by lazy { TaskUnitAdapter(arrayListOf()) }

    /**
     * Set only by the observer. The adapter has no items until that happens, so onItemClick cannot
     * read this before it is assigned.
     */
    private lateinit var dataList: ArrayList<TaskUnitEntity>


    override fun getBarType() = BarType.TITLE_BAR


    companion object {

        /**
         *
         * @param activity
         * @param title
         * @param taskType 任务类型
         * @param taskExecId 任务交互详情id
         * @param taskId 任务交互id
         */
        @JvmStatic
        fun start(activity: Activity, title: String, taskType: Int, taskExecId: String, taskId: String) {
            // These keys are the ones initParams reads back.
            val intent = Intent(activity, BuildingListActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("task_type", taskType)
            intent.putExtra("task_exec_id", taskExecId)
            intent.putExtra("task_id", taskId)
            activity.startActivity(intent)
        }
    }

    override fun initContentView() {
        initTitleBar()
        mViewBinding.rvBuilding.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mViewBinding.rvBuilding.adapter = adapter

        //添加分隔线
        val itemDecoration = DividerItemDecoration(this, R.drawable.shape_dark_divider)
        mViewBinding.rvBuilding.addItemDecoration(itemDecoration)
        mViewBinding.btnCheckProgress.setOnClickListener(this::onCheckProgressClick)
        adapter.setOnItemClickListener(this::onItemClick)
    }


    override fun createObserver() {
        // Null emissions are skipped, so the adapter keeps showing the previous list.
        mViewModel.getTaskUnits().observe(this) {
            it?.let { unitEntityList ->
                dataList = unitEntityList as ArrayList<TaskUnitEntity>
                adapter.setList(dataList)
            }
        }
    }

    override fun initData() {
        initParams()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from screens opened here, so the units are
        // reloaded each time and not only once. It uses the ids that initParams stored.
        mViewModel.loadTaskUnits(taskExecId, taskId)
    }


    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        val titleBar = getTitleBar()
        // The title is fixed here; the "title" extra is only passed on to the next screens.
        titleBar.setTitle("入户抽检")
        titleBar.setOnLeftBtnClickListener(this::onTitleBackClick)
    }

    /**
     * 标题栏左侧点击事件（返回）
     */
    private fun onTitleBackClick(v: View?) {
        finish()
    }

    /**
     * 初始化启动参数
     */
    private fun initParams() {
        intent?.let {
            title = it.getStringExtra("title")
            taskType = it.getIntExtra("task_type", -1)
            taskExecId = it.getStringExtra("task_exec_id")
            taskId = it.getStringExtra("task_id")
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //进入抽检楼栋，房屋列表
        val intent = Intent(this, InterviewListActivity::class.java)
        intent.putExtra("task_type", taskType)
        intent.putExtra("task_exec_id", taskExecId)
        intent.putExtra("task_id", taskId)
        intent.putExtra("title", title)
        // InterviewListActivity reads this back with getParcelableExtra under the same key.
        intent.putExtra("unitEntity", this.adapter.getItem(position)) // 将获取的单元数据放入下一页
        // The full list goes through the cache under "unitEntityList", which InterviewListActivity
        // reads in its initParams to build its building dropdown.
        MemoryCache.getInstance().put("unitEntityList", dataList) // 将总的单元数据集合放入下一页
        startActivity(intent)
    }





    /**
     * 进入查看检查进度页面
     */
    private fun onCheckProgressClick(v: View?) {
        navigateByTaskType()
    }











    /**
     * 根据任务类型跳转至对应的任务进行中页面
     */
    private fun navigateByTaskType() {
        // 1001 opens the interview-in-progress screen and 1002 opens the empty-house one; any
        // other value does nothing.
        when (taskType) {
            1001 -> {
                openInterviewUnderwayActivity()
            }
            1002 -> {
                openEmptyHouseUnderwayActivity()
            }
        }
    }

    /**
     * 跳转到空房检查进行中页面
     */
    private fun openEmptyHouseUnderwayActivity() {
        // Unlike openInterviewUnderwayActivity, this passes no task_id.
        val intent = Intent(this, TaskEmptyHouseUnderwayActivity::class.java)
        intent.putExtra("task_type", taskType)
        intent.putExtra("title", title)
        intent.putExtra("task_exec_id", taskExecId)
        startActivity(intent)
    }

    /**
     * 跳转到主任务入户抽检进行中页面
     */
    private fun openInterviewUnderwayActivity() {
        val intent = Intent(this, TaskInterviewUnderwayActivity::class.java)
        intent.putExtra("task_type", taskType)
        intent.putExtra("title", title)
        intent.putExtra("task_id", taskId)
        intent.putExtra("task_exec_id", taskExecId)
        startActivity(intent)
    }

}
