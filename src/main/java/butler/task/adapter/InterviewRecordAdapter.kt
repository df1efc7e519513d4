/*
 * Renders one interview record card for each entity: a title, the completion time in display form,
 * the interviewee role, the interviewer name, a score, optional text content, an optional image
 * strip and an optional audio entry. Each optional section is made visible or gone on every bind,
 * because holders are reused across records. Tapping the audio icon calls openAudio, which passes
 * the first audioInfo element to VidioPlayActivity. The card padding also depends on position, so
 * only the last card gets bottom padding.
 */
package butler.task.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.entity.InterviewRecordEntity
import com.galnodor.workorder.activity.VidioPlayActivity
import com.galnodor.workorder.view.addImage.AddImageView
import app.image.InterviewDisplay
import app.util.DateUtils
import app.util.ResourceUtils2
import v2.ClickTracker

class InterviewRecordAdapter(dataList: ArrayList<InterviewRecordEntity>) :
    BaseQuickAdapter<InterviewRecordEntity, BaseViewHolder>(R.layout.item_interview_record, dataList) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: InterviewRecordEntity) {
        holder.getView<TextView>(R.id.tv_title_left).text = item.interviewTypeName
        holder.getView<TextView>(R.id.tv_title_right).text = DateUtils.convertDateFormat("yyyy.MM.dd HH:mm", "yyyy-MM-dd HH:mm:ss", item.taskPertimeCompletedTime)
        holder.getView<TextView>(R.id.interviewee_identity_tv).text =
            InterviewDisplay.formatUserRole(item)
        holder.getView<TextView>(R.id.interview_person_tv).text =
            "访谈人：${item.taskpkgOwnerName}"
        //分数
        InterviewDisplay.bindScore((item.score ?: 0).toString(), item.subtaskExecStatus, holder.getView(R.id.interview_score_tv))

        //访谈内容（记事内容）
        val content = InterviewDisplay.formatInterviewContent(item.recordTypeContent, item.interviewContent)
        holder.getView<TextView>(R.id.interview_tv_gtcontent).apply {
            // The view is GONE when the formatted content is empty, so cards without notes reserve
            // no space for it.
            visibility = if (content.isNotEmpty())  View.VISIBLE else View.GONE
            text = content
        }

        // Both branches set visibility explicitly, because a recycled holder may still be showing
        // the previous record's images.
        if (item.listPicUrl.isNullOrEmpty()){
            holder.getView<AddImageView>(R.id.taskinterviewitemrecord_aiv).visibility = View.GONE
        }else{
            holder.getView<AddImageView>(R.id.taskinterviewitemrecord_aiv).visibility = View.VISIBLE
            holder.getView<AddImageView>(R.id.taskinterviewitemrecord_aiv).setImageUrls(item.listPicUrl)
        }

        if (item.audioInfo.isNullOrEmpty()){
            holder.getView<LinearLayout>(R.id.audio_layout).visibility = View.GONE
        }else{
            holder.getView<LinearLayout>(R.id.audio_layout).visibility = View.VISIBLE
            // A listener is attached only when audio exists; when the same holder later binds a
            // record without audio, the layout is hidden, but the earlier listener is not removed.
            holder.getView<ImageView>(R.id.audio_image).setOnClickListener {
                openAudio(item, it)
            }
        }
        val padding14 = ResourceUtils2.getDimensionPixelSize(R.dimen.page_horizontal_padding_14)
        val padding12 = ResourceUtils2.getDimensionPixelSize(R.dimen.item_block_vertical_gap_12)
        // Only the final card, where position equals itemCount - 1, gets bottom padding; with a
        // single record, position 0 is also the last and gets it.
        if (holder.adapterPosition == itemCount - 1) {
            holder.getView<LinearLayout>(R.id.item_interview_record_layout).setPadding(padding14, padding12, padding14, padding12)
        } else {
            holder.getView<LinearLayout>(R.id.item_interview_record_layout).setPadding(padding14, padding12, padding14, 0)
        }
    }

    /**
     * 打开音频播放页面
     */
    private fun openAudio(item: InterviewRecordEntity, view: View){
        ClickTracker.onClick(view)
        val intent = Intent(context, VidioPlayActivity::class.java)
        val b = Bundle()
        // Only the first audio entry is sent. It is cast to String and stored under the extra key
        // "imageUrl".
        b.putString("imageUrl", item.audioInfo!![0] as String)
        intent.putExtras(b)
        // The activity is started from the adapter's own context.
        context.startActivity(intent)
    }
}
