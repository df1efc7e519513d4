/*
 * Shows vacant-unit inspection work for one task. onCreate reads the task details from the
 * launching Intent and places a VacantInspectionUnitFragment built from them into R.id.fl. It also
 * wires a button that opens TaskInterviewUnderwayActivity.
 */
package com.galnodor.moudule_butler_task.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.galnodor.common.oldarch.activity.BaseWithTitleActivity
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.fragment.VacantInspectionUnitFragment
import v2.ClickTracker

class VacatInspectionUnitActivity : BaseWithTitleActivity() {
    private lateinit var vacantHouseFragment: VacantInspectionUnitFragment
    private lateinit var taskexecId: String
    private lateinit var taskId: String
    private var taskType = 0
    private lateinit var vacantGrade: String//空置等级
    private lateinit var btnCheckProgress: Button
    lateinit var proid: String
    lateinit var constent: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        taskType = intent.getIntExtra("task_type", 0)
        // A missing extra becomes the text "null" here, not a Kotlin null, because toString on a
        // null String? returns that text; the same holds for the next four lines.
        taskexecId = intent.getStringExtra("task_exec_id").toString()
        taskId = intent.getStringExtra("task_id").toString()
        vacantGrade = intent.getStringExtra("vacantGrade").toString()
        proid = intent.getStringExtra("projectid").toString()
        constent = intent.getStringExtra("taskcontent").toString()
        setTitle(title)
        // The layout must be set before findViewById and before the fragment replaces the contents
        // of R.id.fl.
        setMainLayout(R.layout.activity_task_unit_select)
        btnCheckProgress = findViewById(R.id.btn_check_progress)
        //添加填充
        vacantHouseFragment = VacantInspectionUnitFragment.newInstance(taskexecId,taskId,taskType,vacantGrade,proid,constent)!!
        supportFragmentManager.beginTransaction().replace(R.id.fl, vacantHouseFragment)
            .commit()
        btnCheckProgress.setOnClickListener { v ->
                ClickTracker.onClick(v)
                val intent = Intent(this, TaskInterviewUnderwayActivity::class.java)
                intent.putExtra("task_type", taskType)
                intent.putExtra("title", title)
                intent.putExtra("task_id", taskId)
                intent.putExtra("task_exec_id", taskexecId)
                // Only the type, title, both ids and the fixed "emptyhouse" marker are passed on;
                // grade, project id and content are not.
                intent.putExtra("fromtype","emptyhouse")
                startActivity(intent)
        }
    }
}
