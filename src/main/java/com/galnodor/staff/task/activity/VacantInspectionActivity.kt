/*
 * Hosts a tabbed pager for one room's vacancy inspection. It reads room, project and task
 * identifiers from the intent and builds three tabs when "fromtype" is "doing", or two tabs
 * otherwise. The tab titles and the fragments come from the same showType check, so index i of
 * tabTitleList labels fragmentList[i], and both must change together. A NavBar and the ViewPager
 * are kept in step in both directions. The title bar's right text shows the room location, and
 * tapping it opens the customer document screen for that room.
 */
package com.galnodor.staff.task.activity

import adapter.FragmentListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.viewpager.widget.ViewPager
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.galnodor.staff.R
import com.galnodor.staff.base.activity.BaseWithTitleActivity
import com.galnodor.staff.document.CustomerDocumentActivity
import com.galnodor.staff.task.fragment.VacantRecordFragment
import com.galnodor.staff.widget.NavBar
import fragment.TabFragment
import vacant.VacantSummaryFragment
import vacant.VacantTaskFragment

@NBSInstrumented
class VacantInspectionActivity : BaseWithTitleActivity() {

    lateinit var viewPager: ViewPager

    lateinit var navBar: NavBar

    /**
     * Set by buildTabTitles, which assigns this field and also returns it; onCreate then stores
     * that return value here again.
     */
    lateinit var tabTitleList: ArrayList<String>
    lateinit var fragmentList: ArrayList<TabFragment>
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(VacantInspectionActivity::class.java.name)
        super.onCreate(savedInstanceState)
        addChildView(R.layout.activity_main_page)
        viewPager = findViewById(R.id.vacantinspection_nsvp)
        navBar = findViewById(R.id.vacantinspection_nb)

        val roomCode = intent.getStringExtra("roomId")
        val roomCodeYr = intent.getStringExtra("roomIdYr")
        val roomlocation = intent.getStringExtra("roomloacltion")
        val projectCode = intent.getStringExtra("projectId")
        val taskId = intent.getStringExtra("taskId")
        val taskexecId = intent.getStringExtra("taskexecId")
        val vacancyLevels = intent.getStringExtra("vacantGrade")
        val taskName = intent.getStringExtra("checkRoomName")
        // Only these two extras are forced non-null, so a launch without "fromtype" or
        // "taskcontent" throws during onCreate. The other extras may be null and are passed on to
        // the fragments as they are.
        val showType = intent.getStringExtra("fromtype")!!
        val taskcontent = intent.getStringExtra("taskcontent")!!

        tabTitleList = buildTabTitles(showType)
        setRightText(roomlocation)
        fragmentList = arrayListOf()
        // "doing" puts the task fragment first, followed by the record and summary pages. Any
        // other value, including an unexpected one, gives only the record and summary pages.
        if (showType == "doing") {
            fragmentList.add(VacantTaskFragment.newInstance(roomCode, taskId, taskexecId, vacancyLevels, taskName, taskcontent,projectCode))
            fragmentList.add(VacantRecordFragment.newInstance(roomCode, projectCode, taskId, taskexecId))
            fragmentList.add(VacantSummaryFragment())
        } else {
            fragmentList.add(VacantRecordFragment.newInstance(roomCode, projectCode, taskId, taskexecId))
            fragmentList.add(VacantSummaryFragment())
        }
        // ViewPager keeps this many pages alive on each side of the current one, so size minus one
        // keeps every page. Three fragments give a limit of 2 and two fragments give 1, so
        // switching tabs never destroys a page that has already been built.
        viewPager.offscreenPageLimit = fragmentList.size -1
        //点击右边按钮，查看房间的客户资料
        setRightItemClickListener {
            val documentIntent = Intent(
                this,
                CustomerDocumentActivity::class.java
            )
            // The room codes captured from this activity's intent are forwarded under the
            // lower-case keys "roomcode" and "roomcodeYr".
            documentIntent.putExtra("roomcode", roomCode)
            documentIntent.putExtra("roomcodeYr", roomCodeYr)
            startActivity(documentIntent)
        }
        navBar.setItems(tabTitleList)

        // A tab tapped in the NavBar moves the pager with a smooth scroll. The page listener below
        // does the reverse, so a swipe also highlights the matching tab.
        navBar.setOnNavTabChangeListener(object : NavBar.OnNavTabChangeListener {
            override fun onNavTabChange(from: Int, to: Int) {
                viewPager.setCurrentItem(to, true)
            }
        })

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The NBS enter and exit calls bracket the tab update, so only that work is
                // attributed to the page selection.
                NBSActionInstrumentation.onPageSelectedEnter(position, this)
                navBar.setSelectTab(position)
                NBSActionInstrumentation.onPageSelectedExit()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // The adapter is attached last, after the page limit and both listeners are in place.
        val mFragmentAdapter = FragmentListAdapter(supportFragmentManager, fragmentList)
        viewPager.adapter = mFragmentAdapter
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Starts from a fresh list, so repeated calls replace the titles instead of appending to them.
     * For example, "doing" gives inspection_detail, inspection_record and room_check_over, while
     * any other value gives only the last two.
     */
    fun buildTabTitles(fromtype: String): ArrayList<String> {
        tabTitleList = ArrayList()
        if (fromtype == "doing") {
            tabTitleList.add(resources.getString(R.string.inspection_detail))
            tabTitleList.add(resources.getString(R.string.inspection_record))
            tabTitleList.add(resources.getString(R.string.room_check_over))
        } else {
            tabTitleList.add(resources.getString(R.string.inspection_record))
            tabTitleList.add(resources.getString(R.string.room_check_over))
        }
        return tabTitleList
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, VacantInspectionActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(VacantInspectionActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(VacantInspectionActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(VacantInspectionActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(VacantInspectionActivity::class.java.name)
        super.onStop()
    }
}
