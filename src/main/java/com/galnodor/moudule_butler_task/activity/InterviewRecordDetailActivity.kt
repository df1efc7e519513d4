/*
 * Shows one interview task as three tabs, with task info, record and payment pages, under a title
 * bar. launch or start packs the room, task and title values into an Intent and starts the
 * activity for a result with the caller's request code. initContentView reads those extras back,
 * builds the title bar and wires a NavBar to a ViewPager in both directions. Tapping a tab moves
 * the pager, and swiping the pager highlights the matching tab. The right-hand title text opens a
 * customer-record web page through ARouter using the two room codes.
 */
package com.galnodor.moudule_butler_task.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.galnodor.common.activity.BaseHeaderActivity
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.databinding.ActivityInterviewRecordDetailBinding
import com.galnodor.moudule_butler_task.fragment.InterviewPaymentFragment
import com.galnodor.moudule_butler_task.fragment.InterviewRecordFragment2
import com.galnodor.moudule_butler_task.fragment.TaskInterviewFragment
import com.galnodor.moudule_butler_task.viewmodel.AddInterviewRecordViewModel

class InterviewRecordDetailActivity :
    BaseHeaderActivity<AddInterviewRecordViewModel, ActivityInterviewRecordDetailBinding>() {
    private var taskExecId: String? = null
    private var title: String? = null
    private var roomId: String? = null
    private var roomIdYr: String? = null
    private var taskProjectId: String? = null

    private var tabTitles: List<String>? = null
    private var fragments: List<Fragment>? = null

    /**
     * Must run after initParams because the title comes from the Intent; a missing "title" extra
     * reaches setTitle as null.
     */
    private fun initTitleBar() {
        getTitleBar().also {
            it.setTitle(title)
            it.setOnLeftBtnClickListener(::closeActivity)
            it.setRightText("客户档案")
            it.setRightTextColor("#FFA40C")
            it.setOnRightItemClickListener(::openCustomerRecord)
        }
    }

    private fun closeActivity(view: View) {
        finish()
    }

    /**
     * Navigates to the "/app/webview" route with fromtype "customrecord"; roomId and roomIdYr are
     * forwarded as read from the Intent, so either may be null.
     */
    private fun openCustomerRecord(view: View) {
        ARouter
            .getInstance()
            .build("/app/webview")
            .withString("fromtype", "customrecord")
            .withString("roomcode", roomId)
            .withString("roomcodeYr", roomIdYr)
            .navigation()
    }

    override fun initData() {
    }

    /**
     * The order matters: initParams fills the fields that initTitleBar and the right-button
     * handler later read.
     */
    override fun initContentView() {
        initParams()
        initTitleBar()
        initTab()
    }

    private fun initParams() {
        taskExecId = intent.getStringExtra("task_exec_id")
        roomId = intent.getStringExtra("task_room_id")
        roomIdYr = intent.getStringExtra("task_room_id_yr")
        taskProjectId = intent.getStringExtra("task_project_id")
        title = intent.getStringExtra("title")
    }

    private fun initTab() {
        fragments = createFragments()
        tabTitles = createTabTitles()

        // With three fragments the limit is 3 - 1 = 2, so all three pages stay alive once created
        // and switching tabs does not rebuild any of them.
        mViewBinding.viewPager.offscreenPageLimit = fragments!!.size - 1

        // The titles come in the same order as createFragments, so tab i corresponds to pager page
        // i.
        mViewBinding.navBar.setItems(tabTitles)
        mViewBinding.navBar.setOnNavTabChangeListener { index, position ->
            selectPage(this, index, position)
        }

        mViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the tab highlight in step when the user swipes instead of tapping.
            override fun onPageSelected(position: Int) {
                mViewBinding.navBar?.setSelectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        mViewBinding.viewPager?.adapter =
            InterviewPagerAdapter(supportFragmentManager, createFragments())
    }

    /**
     * Only position drives the pager; context and index are not read.
     */
    private fun selectPage(context: InterviewRecordDetailActivity, index: Int, position: Int) {
        mViewBinding.viewPager?.setCurrentItem(position, true)
    }

    fun createFragments(): List<Fragment> {
        val tempFragments = mutableListOf<Fragment>()
        tempFragments.add(TaskInterviewFragment())
        tempFragments.add(InterviewRecordFragment2())
        tempFragments.add(InterviewPaymentFragment())
        return tempFragments
    }

    fun createTabTitles(): List<String> {
        // Slots 0, 1 and 2 must stay in the same order as the fragments in createFragments: info,
        // record, payment.
        val tabTitle = arrayOf("", "", "")
        tabTitle[0] = getString(R.string.interview_todo_task_info)
        tabTitle[1] = getString(R.string.interview_todo_task_record)
        tabTitle[2] = getString(R.string.interview_todo_task_pay)
        return tabTitle.toList()
    }

    /**
     * Serves a fixed list, and getItem returns the same instance for a position each time; a null
     * manager throws NullPointerException at construction because of the !!.
     */
    class InterviewPagerAdapter(manager: FragmentManager?, fragmentList: List<Fragment>) :
        FragmentPagerAdapter(manager!!) {
        private val fragments: List<Fragment> = fragmentList

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    override fun getBarType(): BaseHeaderActivity.BarType {
        return BaseHeaderActivity.BarType.TITLE_BAR
    }

    /**
     * Callers start the screen through launch or start, so the extra keys written here must match
     * the ones initParams reads.
     */
    companion object Launcher {
        fun launch(
            activity: Activity,
            roomId: String,
            roomIdYr: String,
            taskExecId: String?,
            taskId: String?,
            taskProjectId: String?,
            title: String?,
            requestCode: Int,
        ) {
            val intent = Intent(activity, InterviewRecordDetailActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("task_room_id", roomId)
            intent.putExtra("task_room_id_yr", roomIdYr)
            // the payment tab (InterviewPaymentFragment) reads the room under "roomIdYr"
            intent.putExtra("roomIdYr", roomIdYr)
            intent.putExtra("task_exec_id", taskExecId)
            intent.putExtra("task_id", taskId)
            intent.putExtra("task_project_id", taskProjectId)
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun start(
            activity: Activity,
            roomId: String,
            roomIdYr: String,
            taskExecId: String?,
            taskId: String?,
            taskProjectId: String?,
            title: String?,
            requestCode: Int,
        ) {
            launch(
                activity,
                roomId,
                roomIdYr,
                taskExecId,
                taskId,
                taskProjectId,
                title,
                requestCode
            )
        }
    }

    override fun createObserver() {
    }

}
