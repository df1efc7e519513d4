/*
 * Picks which pages and titles the tab host shows from the hosting activity's "fromtype" extra:
 * "doing" gives three pages (task info, record, payment), and any other value, or none, gives only
 * record and payment. createFragments and createTabTitles test the same condition and list entries
 * in the same order, so each title matches the page at its index.
 */
package com.galnodor.moudule_butler_task.fragment

import com.galnodor.common.oldarch.fragment.BaseFragment
import com.galnodor.moudule_butler_task.R

/**
 * 按 fromtype 切换页签的 Tab 框架
 */
class VacantInspectionTabFragment : BaseTabFragment() {

    override fun createFragments(): List<BaseFragment> {
        // activity!! throws if the fragment is not attached when the pages are built.
        val activity = this.activity!!
        return if ("doing" == activity.intent.getStringExtra("fromtype")) {
            arrayListOf(
                InterviewTaskInfoFragment(),
                InterviewRecordFragment(),
                InterviewPaymentFragment()
            )
        } else {
            arrayListOf(
                InterviewRecordFragment(),
                InterviewPaymentFragment()
            )
        }
    }

    override fun createTabTitles(): List<String> {
        val params = activity?.intent?.getStringExtra("fromtype")
        return if ("doing" == params) {
            listOf(
                getString(R.string.interview_todo_task_info),
                getString(R.string.interview_todo_task_record),
                getString(R.string.interview_todo_task_pay)
            )
        } else {
            listOf(
                getString(R.string.interview_todo_task_record),
                getString(R.string.interview_todo_task_pay)
            )

        }
    }

}
