/*
 * Hosts a vacant-house inspection screen. It reads the task identifiers and display text from the
 * launching intent, adds a title bar around activity_vacant_house, and places a
 * VacantHouseFragment built from those values into content_fl. A progress button forwards the task
 * type, title, task id and exec id, tagged with fromtype "emptyhouse", to
 * TaskInterviewUnderwayActivity. The lifecycle overrides only wrap the superclass calls in
 * performance-tracing hooks. onCreate must run before openTaskInterview, because it fills the
 * lateinit fields that the forwarded extras come from.
 */
package com.galnodor.staff.task.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Button
import androidx.fragment.app.FragmentTransaction
import v2.ClickTracker
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.galnodor.staff.R
import com.galnodor.staff.base.activity.BaseWithTitleActivity
import taskfragment.VacantHouseFragment

@NBSInstrumented
class VacatInspectionUnitActivity : BaseWithTitleActivity() {

    private lateinit var taskExecId: String
    private lateinit var taskId: String
    private lateinit var btnCheckProgress: Button
    private var taskType: Int = 0
    private lateinit var vacantGrade: String
    /**
     * Public, unlike the other fields. Like them, it throws UninitializedPropertyAccessException
     * if read before onCreate has assigned it.
     */
    lateinit var projectId: String
    lateinit var taskContent: String
    private lateinit var vacantHouseFragment: VacantHouseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(VacatInspectionUnitActivity::class.java.name)
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        // A missing extra gives 0 here.
        taskType = intent.getIntExtra("task_type", 0)
        // toString() turns an absent extra into the text "null" instead of failing, so these
        // fields are never null but may hold that text.
        taskExecId = intent.getStringExtra("task_exec_id").toString()
        taskId = intent.getStringExtra("task_id").toString()
        vacantGrade = intent.getStringExtra("vacantGrade").toString()
        projectId = intent.getStringExtra("projectid").toString()
        taskContent =
            intent.getStringExtra("taskcontent").toString()
        setTitle2(title)
        // The child layout must be added before findViewById, since btn_check_progress and
        // content_fl live inside it.
        addChildView(R.layout.activity_vacant_house)
        btnCheckProgress = findViewById(R.id.btn_check_progress)
        // The !! makes onCreate throw if newInstance returns null.
        vacantHouseFragment = VacantHouseFragment.newInstance(taskExecId, taskId, taskType,
            vacantGrade, projectId, taskContent)!!
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.replace(R.id.content_fl, vacantHouseFragment)
        // commit() schedules the replacement, so the fragment is attached after onCreate returns,
        // not at this line.
        ft.commit()
        btnCheckProgress.setOnClickListener {
            // report the click before opening the interview screen
            ClickTracker.onClick(it)
            // Passes the title captured in onCreate, so the next screen shows the same title this
            // one received.
            openTaskInterview(title)
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private fun openTaskInterview(title: String?) {
        val i = Intent(this, TaskInterviewUnderwayActivity::class.java)
        i.putExtra("task_type", taskType)
        i.putExtra("title", title)
        i.putExtra("task_id", taskId)
        i.putExtra("task_exec_id", taskExecId)
        i.putExtra("fromtype", "emptyhouse")
        startActivity(i)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // Start and stop are reported to an app-wide state monitor before the superclass call
        // runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this::class.java.name)
        super.onStop()
    }
}
