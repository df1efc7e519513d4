/*
 * Runs a form for recording an interview: the interview type, the time, the interviewees, an
 * optional star score, the content as free text or as up to three categorized entries, up to three
 * images and one audio file. initData reads the launch extras and asks the view model to load the
 * existing interview info; the observer keeps that data in loadedInfo and fills the interviewee
 * selector. Submitting validates the form, then chains through view-model events: image upload,
 * then audio upload, then save. Each step refills the shared interviewInfo payload with
 * buildInterviewInfo before passing it on. A successful save returns RESULT_OK to the caller.
 */
package com.galnodor.moudule_butler_task.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.imagepicker.AudioPicker
import com.tbruyelle.rxpermissions2.RxPermissions
import com.alibaba.android.arouter.launcher.ARouter
import com.galnodor.common.activity.BaseHeaderActivity
import com.galnodor.common.activity.BaseHeaderActivity.BarType
import com.galnodor.common.oldarch.network.entity.AddImageEntity
import com.galnodor.common.widget.entity.KeyValueEntity
import com.galnodor.moudule_butler_task.R
import com.galnodor.moudule_butler_task.databinding.ActivityAddInterviewRecordBinding
import com.galnodor.moudule_butler_task.entity.RecordTypeContentEntity
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntity
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntityp
import com.galnodor.moudule_butler_task.viewmodel.AddInterviewRecordViewModel
import com.galnodor.moudule_butler_task.widget.InterviewPersonSelectView
import app.util.DateUtils
import app.util.FilePathResolver
import app.util.ResourceUtils2
import app.util.StringUtils2
import app.util.ToastUtils2
import app.util.UserInfoUtils
import v2.ClickTracker
import java.util.ArrayList
import java.util.Date

class AddInterviewRecordActivity :
    BaseHeaderActivity<AddInterviewRecordViewModel, ActivityAddInterviewRecordBinding>() {
    private var title: String? = null
    private var taskExecId: String? = null
    private var roomId: String? = null
    /**
     * Selected interview type; initInterviewType sets it to the second entry of the type list.
     */
    private var interviewType: KeyValueEntity? = null
    /**
     * Stored in the "yyyy-MM-dd HH:mm:ss" pattern for submission, while the picker shows the
     * shorter pickerTimeFmt.
     */
    private var interviewTime: String? = null
    /**
     * Replaced as a whole by the selector callback; validation requires it non-empty, and
     * buildInterviewInfo uses its keys to filter the loaded interviewees.
     */
    private var selectedPeople: List<KeyValueEntity>? = null
    /**
     * Submit payload shared by every step of the upload-and-save chain; it is created at most once
     * and then updated in place.
     */
    private var interviewInfo: TaskInterviewInfoEntityp? = null
    /**
     * The interview data as loaded, kept unchanged so the interviewee entries can be filtered from
     * it at submit time.
     */
    private var loadedInfo: TaskInterviewInfoEntity? = null
    /**
     * Stays null until the star bar reports a change or the no-score button sets it to 0.
     */
    private var score: Int? = null
    /**
     * Starts true, so the score check in validateInput is skipped until the star bar is touched.
     */
    private var isNoScore: Boolean = true
    private var audioPicker: AudioPicker? = null
    /**
     * Local path of the chosen audio file; null when none is chosen or when the picker rejected
     * the file.
     */
    private var audioPath: String? = null

    /**
     * Upper image limit passed to the picture view.
     */
    private val maxImages = 3

    companion object {
        // Request code used when picking an audio file
        private const val AUDIO_REQUEST_CODE = 100101

        /**
         * Launches the form for a result from a fragment. taskId and roomIdYr are not copied into
         * fields; buildInterviewInfo and initTitleBar read them from the intent when they need
         * them.
         */
        @JvmStatic
        fun start(
            mContext: Fragment, roomId: String?,
            roomIdYr: String?, taskExecId: String?, taskId: String?, title: String?, requestCode: Int
        ) {
            val intent = Intent(mContext.requireActivity(), AddInterviewRecordActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("task_room_id", roomId)
            intent.putExtra("task_room_id_yr", roomIdYr)
            intent.putExtra("task_exec_id", taskExecId)
            intent.putExtra("task_id", taskId)

            mContext.startActivityForResult(intent, requestCode)
        }
    }

    override fun getBarType(): BarType = BarType.TITLE_BAR

    /**
     * Wires each form section in turn; the submit button comes last, after the inputs it reads.
     */
    override fun initContentView() {
        initInterviewType()
        initInterviewTime()
        initPersonSelect()
        initContentToggle()
        initImagePicker()
        initAudioPicker()
        initDonotScore()
        initSumit()
    }

    /**
     * Registers the handlers that drive loading and each stage of the submit chain.
     */
    override fun createObserver() {
        mViewModel.interviewInfoEvent.observe(this, Observer { data ->
            data?.let {
                loadedInfo = it
                // If the conversion throws, interviewInfo keeps its previous value and
                // buildInterviewInfo tries the conversion again at submit time.
                try {
                    interviewInfo = mViewModel.toSubmitEntity(it)
                } catch (e: Exception) {
                }
                val personList = mutableListOf<KeyValueEntity>()
                it.listTaskexecIntervieweeMap?.forEach { itt ->
                    val identity = itt.intervieweeIdentity
                    // Appends the identity in parentheses when present, e.g. name "Li" with
                    // identity "owner" gives "Li(owner)"; a blank identity gives just "Li".
                    val identityDesc = if (identity.isNullOrBlank()) {
                        ""
                    } else {
                        "(${itt.intervieweeIdentity})"
                    }
                    // The interviewee id becomes the key that buildInterviewInfo later matches
                    // against; each entry starts unselected and carries the phone number.
                    personList.add(
                        KeyValueEntity(
                            itt.interviewee,
                            "${itt.intervieweeName}$identityDesc",
                            false,
                            itt.phoneNum
                        )
                    )
                }
                mViewBinding.interviewPerson.setDataList(personList)
            }
        })

        // Runs after the images are uploaded: it refreshes the payload and attaches the URLs, then
        // either goes on to the audio upload or saves directly.
        mViewModel.uploadedUrlsEvent.observe(this, Observer { urls ->
            buildInterviewInfo()
            interviewInfo?.listPicUrl = urls
            if (!StringUtils2.isNullOrEmpty(audioPath)) {
                mViewModel.uploadAudio(audioPath)
            } else {
                mViewModel.saveInterviewTaskInfo(interviewInfo)
            }
        })

        // Final step of the chain; the caller receives RESULT_OK under the request code it passed
        // to start.
        mViewModel.saveSuccessEvent.observe(this, Observer {
            ToastUtils2.showShortToast(getString(R.string.submit_success))
            setResult(RESULT_OK)
            finish()
        })

        // Audio upload finished; applyAudioInfo attaches the result and saves.
        mViewModel.audioInfoEvent.observe(this, Observer { info ->
            applyAudioInfo(info)
        })
    }

    /**
     * Only these three extras are kept in fields; the request to load existing interview info is
     * sent once the title bar is set up.
     */
    override fun initData() {
        taskExecId = intent.getStringExtra("task_exec_id")
        roomId = intent.getStringExtra("task_room_id")
        title = intent.getStringExtra("title")
        initTitleBar()
        mViewModel.getInterviewTaskInfo(roomId, taskExecId)
    }

    private fun showToast(message: String) {
        ToastUtils2.showShortToast(message)
    }

    /**
     * The no-score button and the star bar switch each other off: tapping the button clears the
     * stars, and touching the bar leaves no-score mode.
     */
    private fun initDonotScore() {
        mViewBinding.interviewBtDonot.setOnClickListener {
            ClickTracker.onClick(it)
            setNoScoreView(true)
        }
        // Returns false so the star bar still handles the touch and can change its mark.
        mViewBinding.interviewStarBar.setOnTouchListener { _: View, _: MotionEvent ->
            setNoScoreView(false)
            false
        }
        // The mark is truncated, e.g. 3.5 becomes 3.
        mViewBinding.interviewStarBar.setOnStarChangeListener { mark ->
            score = mark.toInt()
        }
    }

    /**
     * Highlights or un-highlights the no-score button. Entering no-score mode resets the stars and
     * sends score 0, not null.
     */
    private fun setNoScoreView(isNoScore:Boolean){
        this.isNoScore = isNoScore
        mViewBinding.interviewBtDonot.setBackgroundResource(if(isNoScore) R.drawable.shape_radius_6dp_gradient_fff5e6_ff9f08_bg else R.drawable.shape_radius_fafafa_bg)
        mViewBinding.interviewBtDonot.setTextColor(Color.parseColor(if(isNoScore)"#D97F00" else "#000000"))
        if (isNoScore) {
            mViewBinding.interviewStarBar.setStarMark(0.0f, false)
            score = 0
        }
    }

    /**
     * The picker is created on the first tap and reused afterwards; it asks for permission again
     * on every tap.
     */
    private fun initAudioPicker() {
        mViewBinding.uploadAudioLayout.setOnClickListener {
            ClickTracker.onClick(it)
            if (audioPicker == null) {
                audioPicker = AudioPicker(
                    this,
                    null,
                    AUDIO_REQUEST_CODE,
                    mViewBinding.uploadAudio,
                    mViewBinding.uploadAudioDel
                )
                audioPicker?.listener = object : AudioPicker.AudioPickerListener {
                    // Clears both the local path and any audio already attached to the payload, so
                    // an earlier file is not submitted.
                    override fun onChanged() {
                        audioPath = null
                        interviewInfo?.audioInfo = null
                    }
                }
            }
            audioPicker?.requestPermissionAndPick()
        }
    }

    private fun initImagePicker() {
        mViewBinding.interviewPicture.setImageVisible(true)
        mViewBinding.interviewPicture.setActivity(this)
        // Allows between 0 and maxImages pictures.
        mViewBinding.interviewPicture.setImageLimit(0, maxImages)
        mViewBinding.interviewPicture.hideViews()
    }

    /**
     * Each button's tag holds its selected state as the string "true" or "false"; a null tag
     * (never tapped) counts as unselected.
     */
    private fun initContentToggle() {
        val btns = arrayOf(
            mViewBinding.interviewContentFirst,
            mViewBinding.interviewContentSeconde,
            mViewBinding.interviewContentThird
        )
        val tips = listOf(
            mViewBinding.interviewFirstTips,
            mViewBinding.interviewSecondeTips,
            mViewBinding.interviewThirdTips
        )

        // Each content button toggles its tag between "true" and "false" and shows its input block
        btns.forEachIndexed { index, button ->
            button?.setOnClickListener {
                ClickTracker.onClick(it)
                val isSelected = button.tag == "true"
                val newSelected = !isSelected

                button.tag = if (newSelected) "true" else "false"
                val drawableRes =
                    if (newSelected) R.drawable.shap_f9bf09_6_bg else R.drawable.homeservice_gray_radius6_bg
                button.setBackgroundResource(drawableRes)
                // Shows the input block that belongs to this button.
                tips[index]?.visibility = if (newSelected) View.VISIBLE else View.GONE
                updateContentEditTextVisibility()
            }
        }
    }

    /**
     * The free-text field is hidden as soon as any category is selected. For example, with tags
     * (null, "true", "false") the second button counts, so the field becomes GONE.
     */
    private fun updateContentEditTextVisibility() {
        val hasSelection = (mViewBinding.interviewContentThird.tag != null && mViewBinding.interviewContentThird.tag != "false") ||
                (mViewBinding.interviewContentSeconde.tag != null && mViewBinding.interviewContentSeconde.tag != "false") ||
                (mViewBinding.interviewContentFirst.tag != null && mViewBinding.interviewContentFirst.tag != "false")

        mViewBinding.interviewEtContent.setVisibility(if (hasSelection) View.GONE else View.VISIBLE)
    }

    /**
     * Stores the selection and handles calls to interviewees from the list.
     */
    private fun initPersonSelect() {
        mViewBinding.interviewPerson.setTitle(ResourceUtils2.getString( R.string.interview_people))
        mViewBinding.interviewPerson.setOnSelectListener(object : InterviewPersonSelectView.OnSelectListener {
            override fun onSelect(selectList: List<KeyValueEntity>?) {
                selectedPeople = selectList
            }
        })
        mViewBinding.interviewPerson.setOnCallPhoneClickListener(object : InterviewPersonSelectView.OnCallPhoneClickListener {
            override fun onCallPhone(item: KeyValueEntity) {
                // Asks for CALL_PHONE at runtime; ACTION_CALL dials immediately instead of opening
                // the dialer, so the call only starts when permission is granted.
                RxPermissions(this@AddInterviewRecordActivity).request(Manifest.permission.CALL_PHONE).subscribe { granted ->
                    if (granted) {
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:${item.label}")
                        startActivity(intent)
                    } else {
                        Toast.makeText(this@AddInterviewRecordActivity, "您拒绝了相关权限,无法拨打电话", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    /**
     * Uploads come first because the later steps carry their results: with images the chain starts
     * at image upload, with audio only it starts at audio upload, and otherwise the record is
     * saved at once.
     */
    private fun initSumit() {
        mViewBinding.btnSubmit.setOnClickListener {
            ClickTracker.onClick(it)
            if (validateInput()) {
                if (hasImages()) {
                    val picDatas = collectSelectedImages()
                    mViewModel.startImageUpload(picDatas)
                } else if (!StringUtils2.isNullOrEmpty(audioPath)) {
                    mViewModel.uploadAudio(audioPath)
                } else {
                    saveRecord()
                }
            }
        }
    }

    /**
     * Checks in order: type, time, interviewees, score, content. The first failure shows a toast
     * and returns false.
     */
    private fun validateInput(): Boolean {
        if (TextUtils.isEmpty(interviewType?.key)) {
            showToast(ResourceUtils2.getString(R.string.task_interview_type_empty_desc))
            return false
        }
        if (TextUtils.isEmpty(interviewTime)) {
            showToast(ResourceUtils2.getString(R.string.task_interview_time_empty_desc))
            return false
        }
        val peopleList = selectedPeople
        if (peopleList.isNullOrEmpty()) {
            showToast(ResourceUtils2.getString(R.string.task_interview_people_empty_desc))
            return false
        }
        if(!isNoScore){
            // score is still null only when the star bar was touched but no mark change was
            // reported.
            if(score==null){
                showToast("请选择评价分数或者不评价")
                return false
            }
        }

        val contentViews = arrayOf(
            mViewBinding.interviewContentFirst,
            mViewBinding.interviewContentSeconde,
            mViewBinding.interviewContentThird
        )
        val contentInputs = arrayOf(
            mViewBinding.interviewEtFirst,
            mViewBinding.interviewEtSeconde,
            mViewBinding.interviewEtThird
        )
        // Every selected category needs non-empty text; the free-text field is only required when
        // no category is selected.
        var hasSelected = false
        contentViews.forEachIndexed { index, button ->
            val isSelected = button.tag == "true"
            if (isSelected) {
                hasSelected = true
                val contentText = contentInputs[index].text.toString()
                if (TextUtils.isEmpty(contentText)) {
                    showToast("请输入${getContentLabel(index)}")
                    return false
                }
            }
        }

        if (!hasSelected) {
            if (TextUtils.isEmpty(mViewBinding.interviewEtContent.text.toString())) {
                showToast(ResourceUtils2.getString(R.string.task_interview_content_empty_desc))
                return false
            }
        }

        return true
    }

    /**
     * Label used in the missing-content toast; an index outside 0..2 gives an empty label.
     */
    private fun getContentLabel(index: Int): String {
        return when (index) {
            0 -> "沟通内容"
            1 -> "客户建议"
            2 -> "客户诉求"
            else -> ""
        }
    }

    /**
     * Direct save path, also used as the last step after an audio upload.
     */
    private fun saveRecord() {
        buildInterviewInfo()
        mViewModel.saveInterviewTaskInfo(interviewInfo)
    }

    /**
     * Creates the payload once, from the loaded data when possible and otherwise as a blank entity
     * holding only the room id. It then overwrites the form-derived fields on every call.
     * listPicUrl and audioInfo are not touched here, so values attached earlier in the chain
     * survive later rebuilds.
     */
    private fun buildInterviewInfo() {
        if (interviewInfo == null) {
            if (loadedInfo != null) {
                try {
                    interviewInfo = mViewModel.toSubmitEntity(loadedInfo!!)
                } catch (e: Exception) {
                    Log.e("error", e.toString())
                    interviewInfo = TaskInterviewInfoEntityp().apply {
                        checkRoomId = roomId
                    }
                }

            } else {
                interviewInfo = TaskInterviewInfoEntityp().apply {
                    checkRoomId = roomId
                }
            }
        }

        interviewInfo?.apply {

            // Free-text mode sends the typed content with an empty category list; categorized mode
            // sends the entries from buildRecordTypeItems.
            if (!hasSelectedContent()) {
                val editContent = mViewBinding.interviewEtContent.text.toString()
                interviewContent = editContent
                recordTypeContent = arrayListOf()
            } else {
                val items = buildRecordTypeItems()
                recordTypeContent = items
            }

            taskPertimeCompletedTime = interviewTime
            interviewType = this@AddInterviewRecordActivity.interviewType?.key
            interviewTypeName = this@AddInterviewRecordActivity.interviewType?.value
            taskId = intent.getStringExtra("task_id")
            currentUserAccount = UserInfoUtils.getUserAccount()
            score = this@AddInterviewRecordActivity.score
            // Rebuilt on every call: only loaded interviewees whose id matches a selected key are
            // kept. For example, loaded A, B, C with A and C selected gives A, C. A selected key
            // that is absent from the loaded data is not added.
            listTaskexecIntervieweeMap = arrayListOf()
            // Keep only the loaded interviewees that are still selected
            loadedInfo?.listTaskexecIntervieweeMap?.forEach {
                selectedPeople?.forEach { interviewee ->
                    if (interviewee.key != null && interviewee.key == it.interviewee) {
                        listTaskexecIntervieweeMap?.add(it)
                    }
                }
            }
        }
    }

    /**
     * Numbers each entry by its button position, 1 to 3, with trimmed text; it returns null when
     * nothing is selected.
     */
    private fun buildRecordTypeItems(): ArrayList<RecordTypeContentEntity>? {
        val items = arrayListOf<RecordTypeContentEntity>()

        val contentButtons = arrayOf(
            mViewBinding.interviewContentFirst,
            mViewBinding.interviewContentSeconde,
            mViewBinding.interviewContentThird
        )
        val contentInputs = arrayOf(
            mViewBinding.interviewEtFirst,
            mViewBinding.interviewEtSeconde,
            mViewBinding.interviewEtThird
        )

        contentButtons.forEachIndexed { index, button ->
            val isSelected = button.tag == "true"
            if (isSelected) {
                items.add(RecordTypeContentEntity().apply {
                    interviewContent = contentInputs[index].text.toString().trim()
                    interviewType = index + 1
                })
            }
        }

        return if (items.isEmpty()) null else items
    }

    private fun hasSelectedContent(): Boolean {
        return !((mViewBinding.interviewContentThird.tag == null || mViewBinding.interviewContentThird.tag == "false") &&
                (mViewBinding.interviewContentSeconde.tag == null || mViewBinding.interviewContentSeconde.tag == "false") &&
                (mViewBinding.interviewContentFirst.tag == null || mViewBinding.interviewContentFirst.tag == "false"))
    }

    /**
     * True only when the picture view exists and returns a non-empty list.
     */
    private fun hasImages(): Boolean {
        val imageList = mViewBinding.interviewPicture?.getImageList()
        return imageList?.isNotEmpty() == true
    }

    /**
     * Only AddImageEntity items contribute; any other item in the list is skipped.
     */
    private fun collectSelectedImages(): ArrayList<String> {
        val results = arrayListOf<String>()
        mViewBinding.interviewPicture?.getImageList()?.forEach {
            if (it is AddImageEntity) {
                results.add(it.getImageUrl())
            }
        }
        return results
    }

    /**
     * Display pattern with minute precision; pickTimeFmt below is the submitted pattern, which
     * includes seconds.
     */
    private val pickerTimeFmt = "yyyy.MM.dd HH:mm"
    private val pickTimeFmt = "yyyy-MM-dd HH:mm:ss"
    private fun initInterviewTime() {
        mViewBinding.interviewTime.apply {
            setLeftText(ResourceUtils2.getString( R.string.interview_time))
            setRightTextColor(ResourceUtils2.getColor( R.color.text_color_minor))

            // The last of the six flags is false, matching a display pattern that stops at
            // minutes.
            initTimePicker(booleanArrayOf(true, true, true, true, true, false), pickerTimeFmt, ResourceUtils2.getString( R.string.select_interview_time), null, null)
            val date = Date()
            setRightText(
                DateUtils.formatDate(pickerTimeFmt, date)
            )
            // The current time is the default, so the time check passes unless the picker produces
            // nothing.
            interviewTime = DateUtils.formatDate(pickTimeFmt, date)
            setOnSelectedListener { date, _ ->
                interviewTime = DateUtils.formatDate(pickTimeFmt, date)
            }

        }
    }


    /**
     * The default is the second entry; with fewer than two types the default is null and
     * validation asks for a choice.
     */
    private fun initInterviewType() {
        val interviewTypelist: List<KeyValueEntity> = mViewModel.getInterviewTypes()
        mViewBinding.interviewType.apply {
            setTitle(ResourceUtils2.getString(  R.string.interview_type))

            setLeftText(ResourceUtils2.getString( R.string.interview_type))
            setRightTextColor(ResourceUtils2.getColor( R.color.text_color_minor))

            setDataList(interviewTypelist)
            interviewType = interviewTypelist.getOrNull(1)
            setRightText(interviewType?.value)

            // A selection replaces the type that validateInput checks and buildInterviewInfo
            // copies.
            setOnItemClickListener { it, _ ->
                interviewType = it
            }
        }
    }

    /**
     * The right-hand item opens the web-view route with both room codes taken from the launch
     * extras.
     */
    private fun initTitleBar() {
        getTitleBar().apply {
            setTitle(this@AddInterviewRecordActivity.title)
            setOnLeftBtnClickListener { finish() }

            setRightText("客户档案")
            setRightTextColor("#FFA40C")
            setOnRightItemClickListener {
                ARouter.getInstance().build("/app/webview")
                    .withString("fromtype", "customrecord")
                    .withString("roomcode", roomId)
                    .withString("roomcodeYr", intent.getStringExtra("task_room_id_yr")).navigation()
            }
        }
    }

    /**
     * Dismisses the type and time pickers so neither stays attached after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.interviewType?.dismiss()
        mViewBinding.interviewTime?.dismiss()
    }

    /**
     * Every result is forwarded to the picture view first. An audio result is resolved to a file
     * path, and the path is cleared if the picker rejects the file; with no picker the path is
     * kept.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mViewBinding.interviewPicture?.onActivityResult(requestCode, resultCode, data)

        if (requestCode == AUDIO_REQUEST_CODE && data != null && data.data != null) {
            val uri = data.data
            audioPath = FilePathResolver.getInstance().getFilePathByUri(uri)
            if (audioPicker?.setAudioFile(audioPath) == false) {
                audioPath = null
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code is forwarded to the picture view.
        if (requestCode == 1010101) {
            mViewBinding.interviewPicture?.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    /**
     * A null result is ignored, so the chain stops without saving. Otherwise the single audio
     * entry is attached and saveRecord rebuilds the other fields and saves.
     */
    fun applyAudioInfo(audioInfo: TaskInterviewInfoEntity.AudioInfo?) {
        audioInfo?.let {
            buildInterviewInfo()
            interviewInfo?.audioInfo = listOf(it)
            saveRecord()
        }
    }

}
