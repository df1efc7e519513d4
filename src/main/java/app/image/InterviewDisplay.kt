/*
 * Turns interview record data into display strings and coloured score labels through stateless
 * companion functions. Content lines are labelled by interview type, and roles are built from
 * string resources followed by the role fields. The two score binders parse the score and write
 * the chosen text and colour straight into the given TextView, using 0 when parsing fails.
 */
package app.image

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import app.util.ResourceUtils2
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.entity.InterviewRecordEntity
import com.galnodor.moudule_butler_task.entity.RecordTypeContentEntity

class InterviewDisplay {

    companion object {

        /**
         * 访谈内容
         */
        fun formatInterviewContent(recordTypeContentList: ArrayList<RecordTypeContentEntity>, interviewContent: String): String {
            // With no typed entries, the plain interviewContent is shown under one label;
            // otherwise that argument is ignored and each entry becomes one labelled line, so
            // types 1 and 3 give two lines joined by a newline.
            if (recordTypeContentList.isEmpty()) {
                return "访谈内容：${interviewContent}"
            }
            return recordTypeContentList.map {
                // A type outside 1 to 3 still produces a line, under the unknown-type label.
                val thinkType = when(it.interviewType) {
                    1 -> "沟通内容"
                    2 -> "客户建议"
                    3 -> "客户诉求"
                    else -> "未知类型"
                }
                "${thinkType}：${it.interviewContent}"
            }.joinToString("\n")
        }

        /**
         * 访谈对象角色
         */
        fun formatUserRole(item: InterviewRecordEntity): String {
            // Every non-empty field among userType1..userType9 is appended, one role per line;
            // if all are empty, the result is an empty string.
            return listOf(
                R.string.task_interview_role_y to item.userType1,
                R.string.task_interview_role_c to item.userType2,
                R.string.task_interview_role_z to item.userType3,
                R.string.task_interview_role_yz to item.userType4,
                R.string.task_interview_role_l to item.userType5,
                R.string.task_interview_role_ch to item.userType6,
                R.string.task_interview_role_fri to item.userType7,
                R.string.task_interview_role_his to item.userType8,
                R.string.task_interview_role_oth to item.userType9
            ).filter { !TextUtils.isEmpty(it.second) }
                .joinToString("\n") { ResourceUtils2.getString(it.first) + it.second }
        }

        /**
         * 评分
         */
        fun bindScore(score: String, subtaskExecStatus: String, scoreTv: TextView) {
            var tvScore = "未评价"
            var color: Int = Color.parseColor("#FFA500")
            // A non-numeric or empty score becomes 0, which fits neither range below, so an
            // executed subtask then keeps the default not-rated text in orange.
            val scoreInt = score.toIntOrNull() ?: 0
            // Only status "1" can show a score; any other status shows the not-interviewed text in
            // orange.
            if ("1" == subtaskExecStatus) {
                // For example, "5" shows "5分" in black and "2" shows "2分" in orange, while "7" or
                // "-1" keeps the not-rated text.
                if (scoreInt in 4..5) {
                    tvScore = "$scoreInt" + "分"
                    color = Color.BLACK
                } else if (scoreInt in 1..3) {
                    tvScore = "$scoreInt" + "分"
                    color = Color.parseColor("#FFA500")
                }
            } else {
                tvScore = "未访谈"
            }
            scoreTv.text = tvScore
            scoreTv.setTextColor(color)
        }

        /**
         * 评分，分数无效时展示评分名称
         */
        fun bindScoreLabel(score: String, scoreName: String, scoreTv: TextView) {
            var tvScore = scoreName
            var color: Int = Color.parseColor("#FFA500")
            val scoreInt = score.toIntOrNull() ?: 0
            // Unlike bindScore, any positive score is shown: 4 to 5 in black and all others,
            // including values above 5, in orange; zero, negatives or unparsable input keep
            // scoreName in orange.
            if (scoreInt > 0) {
                if (scoreInt in 4..5) {
                    tvScore = "$scoreInt" + "分"
                    color = Color.BLACK
                } else {
                    tvScore = "$scoreInt" + "分"
                    color = Color.parseColor("#FFA500")
                }
            }
            scoreTv.text = tvScore
            scoreTv.setTextColor(color)
        }

    }

}
