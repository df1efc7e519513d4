/*
 * Hosts a vacant-room inspection as tabs whose set depends on the "fromtype" extra. The value
 * "doing" gives info, record and payment pages, and any other value gives only record and payment.
 * onCreate reads the extras, builds the title list and fragment list in matching order, and links
 * the NavBar and ViewPager so a tap and a swipe each update the other. The right title text shows
 * the room location and opens CustomerDocumentActivity with the room codes.
 */
package com.galnodor.moudule_butler_task.activity

import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import butler.task.adapter.BaseFragmentPagerAdapter
import com.galnodor.common.oldarch.activity.BaseWithTitleActivity
import com.galnodor.common.oldarch.fragment.BaseFragment
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.document.CustomerDocumentActivity
import com.galnodor.moudule_butler_task.fragment.InterviewPaymentFragment
import com.galnodor.moudule_butler_task.fragment.VacantInfoFragment
import com.galnodor.moudule_butler_task.fragment.VacantRecordFragment
import com.galnodor.moudule_butler_task.widget.NavBar

/**
 * 空置巡检的标签页容器页面
 */
class VacantInspectionActivity : BaseWithTitleActivity() {
    /**
     * These lateinit fields are all assigned in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPager: ViewPager
    lateinit var tabTitleList: ArrayList<String>
    lateinit var fragmentList: ArrayList<BaseFragment>
    lateinit var navBar: NavBar

    /**
     * Only newIndex is used, and it moves the pager of the passed activity with a smooth scroll.
     */
    private fun selectPage(c: VacantInspectionActivity, index: Int, newIndex: Int) {
        c.viewPager.setCurrentItem(newIndex, true)
    }

    /**
     * Replaces tabTitleList on every call and also returns it; the match against "doing" is exact,
     * and the title order must mirror the fragment order built in onCreate.
     */
    fun loadTabTitles(fromtype: String): ArrayList<String> {
        tabTitleList = ArrayList()
        if (fromtype == "doing") {
            tabTitleList.add(resources.getString(R.string.interview_todo_task_info))
            tabTitleList.add(resources.getString(R.string.vacant_record))
            tabTitleList.add(resources.getString(R.string.interview_todo_task_pay))
        } else {
            tabTitleList.add(resources.getString(R.string.vacant_record))
            tabTitleList.add(resources.getString(R.string.interview_todo_task_pay))
        }
        return tabTitleList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMainLayout(R.layout.activity_vacantinspection)
        viewPager = findViewById(R.id.vacantinspection_nsvp)
        navBar = findViewById(R.id.vacantinspection_nb)
        val roomId = intent.getStringExtra("roomId")
        val roomIdYr = intent.getStringExtra("roomIdYr")
        val roomloacltion = intent.getStringExtra("roomloacltion")
        val projectId = intent.getStringExtra("projectId")
        val taskId = intent.getStringExtra("taskId")
        val taskexecId = intent.getStringExtra("taskexecId")
        val vacantGrade = intent.getStringExtra("vacantGrade")
        val checkRoomName = intent.getStringExtra("checkRoomName")
        // The !! on fromtype and taskcontent makes a missing extra throw NullPointerException
        // before any tab is built; the other extras may stay null and are passed on as null.
        val fromtype = intent.getStringExtra("fromtype")!!
        val taskcontent = intent.getStringExtra("taskcontent")!!
        tabTitleList = loadTabTitles(fromtype)
        setTitleRightText(roomloacltion)
        fragmentList = ArrayList()
        // This branch mirrors loadTabTitles: for "doing" the info page sits at index 0 and the
        // record page at 1, while otherwise the record page moves to index 0.
        if (fromtype == "doing") {
            fragmentList.add(
                VacantInfoFragment.newInstance(
                    roomId,
                    taskId,
                    taskexecId,
                    vacantGrade,
                    checkRoomName,
                    taskcontent,
                    projectId
                )
            )
            fragmentList.add(
                VacantRecordFragment.newInstance(
                    roomId,
                    projectId,
                    taskId,
                    taskexecId
                )
            )
            fragmentList.add(InterviewPaymentFragment())
        } else {
            fragmentList.add(
                VacantRecordFragment.newInstance(
                    roomId,
                    projectId,
                    taskId,
                    taskexecId
                )
            )
            fragmentList.add(InterviewPaymentFragment())
        }
        // Three pages give a limit of 2 and two pages give 1, so every page stays alive after it
        // is first created.
        viewPager.offscreenPageLimit = fragmentList.size - 1
        // The listener captures roomId and roomIdYr from this onCreate call, so taps always use
        // the values read at creation.
        setOnRightItemClickListener {
            val intent = Intent(this@VacantInspectionActivity, CustomerDocumentActivity::class.java)
            intent.putExtra("roomcode", roomId)
            intent.putExtra("roomcodeYr", roomIdYr)
            startActivity(intent)
        }
        navBar.setItems(tabTitleList)
        navBar.setOnNavTabChangeListener { index, newIndex ->
            selectPage(
                this@VacantInspectionActivity,
                index,
                newIndex
            )
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Keeps the tab highlight matched to the page after a swipe.
            override fun onPageSelected(position: Int) {
                navBar.setSelectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The adapter is set last, after both listeners and the nav items are in place, and it
        // serves fragmentList in the order built above.
        val fragmentPagerAdapter =
            BaseFragmentPagerAdapter(supportFragmentManager, fragmentList)
        viewPager.adapter = fragmentPagerAdapter
    }
}
