/*
 * Shows and edits one revisit interview for a room, and drives its submission through the
 * presenter. onCreateView builds the form and, when a task execution id is present, restores the
 * room's locally saved draft; loadData then requests the task, and onRequestSuccess fills the
 * interviewee list and keeps the server copy. Submitting validates the form, then chains
 * asynchronous steps: image upload returns through showUploadedUrls, audio import through
 * showAudioInfo and the final save through onInterviewSaved, each writing into the shared
 * submitEntity. Until a save succeeds, onStop stores the form as a draft each time the fragment
 * stops.
 */
package com.galnodor.moudule_butler_task.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetworkUtils;
import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.common.oldarch.widget.StringPickerView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.activity.TaskFinishedAndNotActivity;
import com.galnodor.moudule_butler_task.activity.TaskManageActivity;
import com.galnodor.moudule_butler_task.entity.RecordTypeContentEntity;
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntity;
import com.galnodor.moudule_butler_task.entity.TaskInterviewInfoEntityp;
import com.galnodor.moudule_butler_task.widget.AddTextAndImageViewContainDialog;
import com.galnodor.moudule_butler_task.widget.CommentsWithImgView;
import com.galnodor.moudule_butler_task.widget.DateTimePickerView;
import com.galnodor.moudule_butler_task.widget.InterviewPersonSelectView;
import com.galnodor.workorder.activity.WorkOrderCreateActivity;
import com.galnodor.workorder.activity.WorkOrderOffLineSubmitActivity;

import app.imagepicker.AudioPicker;
import app.config.AppConfig;
import app.talnerix.contract.InterviewView;
import app.util.ActivityStack;
import app.util.DateUtils;
import app.util.FilePathResolver;
import app.util.PermissionHintHelper;
import app.util.ResourceUtils2;
import app.util.StringUtils2;
import app.util.SurveyHelper;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import dialog2.ConfirmDialog2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.presenter.TaskInterviewPresenter;
import app.talnerix.repository.TaskInterviewRepository;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 回访任务详情
 */
public class InterviewTaskInfoFragment extends LazyLoadFragment<TaskInterviewInfoEntity>
        implements View.OnClickListener, InterviewView {

    /**
     * upDescView shows the task standard text and downDescView the planned end time; both are set
     * in onRequestSuccess.
     */
    private TextView upDescView;
    private TextView downDescView;
    private EditText contentEdit;
    /**
     * Text boxes for the gt, jy and sq topic tags; their trimmed text becomes record entries of
     * type 1, 2 and 3.
     */
    private EditText gtEdit;
    private EditText jyEdit;
    private EditText sqEdit;
    /**
     * Holds the picked images, whose list feeds upload, work-order creation and the draft; it also
     * receives activity and permission results forwarded from this fragment.
     */
    private AddTextAndImageViewContainDialog attachmentDialog;
    private InterviewPersonSelectView personSelectView;
    private StringPickerView typePicker;
    private DateTimePickerView timePicker;
    private CommentsWithImgView commentsView;
    private Button submitButton;
    private Button createWorkOrderButton;

    private ImageView starImage1;
    private ImageView starImage2;
    private ImageView starImage3;
    private ImageView starImage4;
    private ImageView starImage5;
    private RelativeLayout uploadAudioLayout;
    private ImageView uploadAudioImage;
    private ImageView uploadAudioDelImage;
    private TaskInterviewInfoEntity.AudioInfo audioInfo;

    /**
     * Topic tags keep their state only in the view tag: the string "true" when selected, "false"
     * or null otherwise.
     */
    private TextView gtTagView;
    private TextView jyTagView;
    private TextView sqTagView;
    private LinearLayout gtContainer;
    private LinearLayout jyContainer;
    private LinearLayout sqContainer;
    private Button donotButton;

    /**
     * Read from the host intent in onCreate; roomId also keys the local draft that is queried,
     * saved and deleted.
     */
    private String taskExecId;
    private String roomId;
    private String projectId;
    private TaskInterviewPresenter presenter;

    private KeyValueEntity selectedType;
    private String interviewTime;
    private List<? extends KeyValueEntity> selectedPeople;

    /**
     * Payload built up across the async submit chain and reused rather than rebuilt, so picture
     * URLs and audio info set by earlier steps survive later fillSubmitEntity calls.
     */
    private TaskInterviewInfoEntityp submitEntity;
    /**
     * Set once the save succeeds so that onStop no longer writes a draft.
     */
    private boolean submitted = false;
    /**
     * originalEntity is the server reply from loadData; existingEntity is the first stored draft
     * for the room, used to restore the form and preselect interviewees.
     */
    private TaskInterviewInfoEntity originalEntity;
    private TaskInterviewInfoEntity existingEntity;
    /**
     * Request code handed to AudioPicker so that onActivityResult can recognise the audio pick.
     */
    private final int requestCode = 100101;

    /**
     * Buffer for draft pictures restored in onCreateView.
     */
    private ArrayList<AddImageEntity> imageEntities = new ArrayList<>();

    /**
     * score is null for no rating, otherwise 1 to 5; noRating starts true, so an untouched form
     * submits without a score.
     */
    private Integer score = null;
    private boolean noRating = true;
    /**
     * audioHelper is created on the first audio tap; audioPath is the accepted audio file, or null
     * when there is nothing to import.
     */
    private AudioPicker audioHelper = null;
    private String audioPath = null;

    /**
     * Only dims the button to half opacity when type, time, interviewees or free-text content is
     * missing; the button stays clickable, and onClick repeats the checks and names the missing
     * field.
     */
    private void updateSubmitEnabled() {
        if (selectedType == null || TextUtils.isEmpty(selectedType.getKey()) || TextUtils.isEmpty(interviewTime) || selectedPeople == null || selectedPeople.size() <= 0 || TextUtils.isEmpty(contentEdit.getText().toString())) {
            submitButton.setAlpha(0.5f);
        } else {
            submitButton.setAlpha(1f);
        }
    }

    /**
     * Copies the task and location fields of a loaded entity into a fresh submit payload; score,
     * pictures, audio and record contents are added later by fillSubmitEntity and the upload
     * steps.
     */
    private TaskInterviewInfoEntityp toSubmitEntity(TaskInterviewInfoEntity task) {
        TaskInterviewInfoEntityp entityp = new TaskInterviewInfoEntityp();
        entityp.setBuildingId(task.getBuildingId());
        entityp.setBuildingName(task.getBuildingName());
        entityp.setCheckRoomId(task.getCheckRoomId());
        entityp.setCheckRoomName(task.getCheckRoomName());
        entityp.setInterviewAddress(task.getInterviewAddress());
        entityp.setInterviewContent(task.getInterviewContent());
        entityp.setIntervieweeInfo(task.getIntervieweeInfo());
        entityp.setInterviewType(task.getInterviewType());
        entityp.setInterviewTypeName(task.getInterviewTypeName());
        entityp.setListTaskexecIntervieweeMap(task.getListTaskexecIntervieweeMap());
        entityp.setRoomType(task.getRoomType());
        entityp.setSubtaskExecStatus(task.getSubtaskExecStatus());
        entityp.setTaskActualEndTime(task.getTaskActualEndTime());
        entityp.setTaskActualStartTime(task.getTaskActualStartTime());
        entityp.setTaskCompletedNum(task.getTaskCompletedNum());
        entityp.setTaskContent(task.getTaskContent());
        entityp.setTaskExecFreq(task.getTaskExecFreq());
        entityp.setTaskexecId(task.getTaskexecId());
        entityp.setTaskexecStatus(task.getTaskexecStatus());
        entityp.setTaskId(task.getTaskId());
        entityp.setTaskName(task.getTaskName());
        entityp.setTaskPertimeCompletedTime(task.getTaskPertimeCompletedTime());
        entityp.setTaskPlanEndTime(task.getTaskPlanEndTime());
        entityp.setTaskPlanStartTime(task.getTaskPlanStartTime());
        return entityp;
    }

    /**
     * When online, opens work-order creation prefilled with room, project, free-text content and
     * the current image URLs; offline, it opens the offline submit screen with no extras.
     */
    private void openWorkOrderCreate() {
        if (NetworkUtils.isNetworkAvailable()) {
            Intent intent = new Intent(getActivity(), WorkOrderCreateActivity.class);
            intent.putExtra("roomID", roomId);
            intent.putExtra("fromtype", "interviewtask");
            intent.putExtra("detailtext", contentEdit.getText().toString());
            intent.putExtra("projectId", projectId);
            // The image list extra is added only when at least one image is attached.
            if (!attachmentDialog.getImageList().isEmpty()) {
                ArrayList<String> imageList = new ArrayList<>();
                List<AddImageEntity> entityList = attachmentDialog.getImageList();
                for (AddImageEntity entity : entityList) {
                    imageList.add(entity.getImageUrl());
                }
                intent.putStringArrayListExtra("imagelist", imageList);
            }
            startActivity(intent);
        } else {
            startActivity(new Intent(getActivity(), WorkOrderOffLineSubmitActivity.class));
        }
    }

    /**
     * Last step of the submit chain: refresh the payload from the form, then hand it to the
     * presenter, whose success returns in onInterviewSaved.
     */
    private void submitInterview() {
        fillSubmitEntity();
        presenter.submitInterview(submitEntity);
    }

    /**
     * 封装recordTypeContent数据
     */
    private ArrayList<RecordTypeContentEntity> collectRecordTypeContent() {
        // Adds one entry per selected tag in the fixed order gt (type 1), jy (type 2), sq (type
        // 3), e.g. jy and sq selected gives [type 2, type 3]; with no tag selected it returns
        // null, which is why fillSubmitEntity calls it only when a tag is on.
        ArrayList<RecordTypeContentEntity> recordTypeContent = null;
        if (gtTagView.getTag() != null && gtTagView.getTag().equals("true")) {
            recordTypeContent = new ArrayList<>();
            RecordTypeContentEntity entity1 = new RecordTypeContentEntity();
            entity1.setInterviewContent(gtEdit.getText().toString().trim());
            entity1.setInterviewType(1);
            recordTypeContent.add(entity1);
        }
        if (jyTagView.getTag() != null && jyTagView.getTag().equals("true")) {
            if (recordTypeContent == null) {
                recordTypeContent = new ArrayList<>();
            }
            RecordTypeContentEntity entity1 = new RecordTypeContentEntity();
            entity1.setInterviewContent(jyEdit.getText().toString().trim());
            entity1.setInterviewType(2);
            recordTypeContent.add(entity1);
        }
        if (sqTagView.getTag() != null && sqTagView.getTag().equals("true")) {
            if (recordTypeContent == null) {
                recordTypeContent = new ArrayList<>();
            }
            RecordTypeContentEntity entity1 = new RecordTypeContentEntity();
            entity1.setInterviewContent(sqEdit.getText().toString().trim());
            entity1.setInterviewType(3);
            recordTypeContent.add(entity1);
        }
        return recordTypeContent;
    }

    /**
     * The free-text box shows only while no topic tag is selected; selecting any tag replaces it
     * with the per-topic boxes.
     */
    private void updateContentVisibility() {
        if ((sqTagView.getTag() == null || sqTagView.getTag().equals("false"))
                && (jyTagView.getTag() == null || jyTagView.getTag().equals("false"))
                && (gtTagView.getTag() == null || gtTagView.getTag().equals("false"))) {
            contentEdit.setVisibility(View.VISIBLE);
        } else {
            contentEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the survey prompt from being shown over an activity that is finishing or already
     * destroyed.
     */
    private boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Unchecked cast of the selector's raw list; entry keys are interviewee ids, matched later in
     * fillSubmitEntity.
     */
    private void setSelectedPeople(List selected) {
        this.selectedPeople = (List<? extends KeyValueEntity>) selected;
        updateSubmitEnabled();
    }

    /**
     * Runs from the permission subscription: when granted, it starts a direct call to the entity's
     * label as a tel: URI; otherwise it shows a toast saying the call permission was refused.
     */
    private void callPhone(KeyValueEntity people, Boolean granted) throws Exception {
        if (granted) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + people.getLabel());
            intent.setData(data);
            startActivity(intent);
        } else {
            ToastUtils2.showLongToast("您拒绝了相关权限,无法拨打电话");
        }
    }

    /**
     * Asks for CALL_PHONE on each call tap and routes the result to callPhone.
     */
    private void requestCallPermission(KeyValueEntity people) {
        new RxPermissions(getActivity()).request(Manifest.permission.CALL_PHONE).subscribe(granted -> callPhone(people, granted));
    }

    /**
     * Merges the current form state into submitEntity, creating it only when absent so that
     * pictures and audio set earlier in the chain are kept; with no server reply it starts a blank
     * payload bound to roomId, and a failed copy is only logged.
     */
    private void fillSubmitEntity() {
        if (submitEntity == null) {
            if (originalEntity != null) {
                try {
                    submitEntity = toSubmitEntity(originalEntity);
                } catch (Exception e) {
                    Log.e("error", e.toString());
                }
            } else {
                submitEntity = new TaskInterviewInfoEntityp();
                submitEntity.setCheckRoomId(roomId);
            }
        }

        // Any tag not equal to "false" counts as selected, which agrees with the "true" checks
        // elsewhere because only those two strings are ever set. With tags on, the free text is
        // not written, so interviewContent keeps whatever was copied from the server; with none
        // on, the record list becomes empty rather than null.
        if((sqTagView.getTag() != null && !sqTagView.getTag().equals("false")) || (jyTagView.getTag() != null && !jyTagView.getTag().equals("false")) || (gtTagView.getTag() != null && !gtTagView.getTag().equals("false"))){
            submitEntity.setRecordTypeContent(collectRecordTypeContent());
        }else{
            submitEntity.setInterviewContent(contentEdit.getText().toString());
            submitEntity.setRecordTypeContent(new ArrayList<>());
        }
        submitEntity.setTaskPertimeCompletedTime(interviewTime);
        // selectedType is not null here because onCreateView assigns it in both of its branches.
        submitEntity.setInterviewType(selectedType.getKey());
        submitEntity.setInterviewTypeName(selectedType.getValue());
        // A non-empty task_id extra on the host intent overrides the task id copied from the
        // server entity.
        if (getActivity() != null && getActivity().getIntent() != null) {
            if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("task_id"))) {
                submitEntity.setTaskId(getActivity().getIntent().getStringExtra("task_id"));
            }
        }
        submitEntity.setCurrentUserAccount(UserInfoUtils.getUserAccount());
        submitEntity.setScore(score);
        // The interviewee list is rebuilt on each call from the server list, filtered by the
        // selected keys and kept in server order. Example: server k1, k2, k3 with selection k3, k1
        // gives k1, k3. With no server reply or no selection it stays empty.
        submitEntity.setListTaskexecIntervieweeMap(new ArrayList<>());
        if (originalEntity != null && originalEntity.getListTaskexecIntervieweeMap() != null && originalEntity.getListTaskexecIntervieweeMap().size() > 0 && selectedPeople != null && selectedPeople.size() > 0) {
            for (TaskInterviewInfoEntity.PeopleInfo people : originalEntity.getListTaskexecIntervieweeMap()) {
                for (KeyValueEntity people1 : selectedPeople) {
                    if (people1.getKey() != null) {
                        if (people1.getKey().equals(people.getInterviewee())) {
                            submitEntity.getListTaskexecIntervieweeMap().add(people);
                        }
                    }
                }
            }
        }

    }

    /**
     * Position 0 clears all stars and marks the form unrated; positions 1 to 5 fill that many
     * stars from the left. The no-rating button is highlighted only while unrated, and score
     * mirrors the position with 0 mapped to null, e.g. the third star gives score 3.
     */
    private void updateStarRating(int position) {
        switch (position) {
            case 0:
                noRating = true;
                starImage1.setImageResource(R.drawable.icon_star_unchoose);
                starImage2.setImageResource(R.drawable.icon_star_unchoose);
                starImage3.setImageResource(R.drawable.icon_star_unchoose);
                starImage4.setImageResource(R.drawable.icon_star_unchoose);
                starImage5.setImageResource(R.drawable.icon_star_unchoose);
                break;
            case 1:
                noRating = false;
                starImage1.setImageResource(R.drawable.icon_star_choosed);
                starImage2.setImageResource(R.drawable.icon_star_unchoose);
                starImage3.setImageResource(R.drawable.icon_star_unchoose);
                starImage4.setImageResource(R.drawable.icon_star_unchoose);
                starImage5.setImageResource(R.drawable.icon_star_unchoose);
                break;
            case 2:
                noRating = false;
                starImage1.setImageResource(R.drawable.icon_star_choosed);
                starImage2.setImageResource(R.drawable.icon_star_choosed);
                starImage3.setImageResource(R.drawable.icon_star_unchoose);
                starImage4.setImageResource(R.drawable.icon_star_unchoose);
                starImage5.setImageResource(R.drawable.icon_star_unchoose);
                break;
            case 3:
                noRating = false;
                starImage1.setImageResource(R.drawable.icon_star_choosed);
                starImage2.setImageResource(R.drawable.icon_star_choosed);
                starImage3.setImageResource(R.drawable.icon_star_choosed);
                starImage4.setImageResource(R.drawable.icon_star_unchoose);
                starImage5.setImageResource(R.drawable.icon_star_unchoose);
                break;
            case 4:
                noRating = false;
                starImage1.setImageResource(R.drawable.icon_star_choosed);
                starImage2.setImageResource(R.drawable.icon_star_choosed);
                starImage3.setImageResource(R.drawable.icon_star_choosed);
                starImage4.setImageResource(R.drawable.icon_star_choosed);
                starImage5.setImageResource(R.drawable.icon_star_unchoose);
                break;
            case 5:
                noRating = false;
                starImage1.setImageResource(R.drawable.icon_star_choosed);
                starImage2.setImageResource(R.drawable.icon_star_choosed);
                starImage3.setImageResource(R.drawable.icon_star_choosed);
                starImage4.setImageResource(R.drawable.icon_star_choosed);
                starImage5.setImageResource(R.drawable.icon_star_choosed);
                break;
        }

        if (noRating) {
            donotButton.setBackgroundResource(R.drawable.shape_radius_6dp_gradient_fff5e6_ff9f08_bg);
            donotButton.setTextColor(Color.parseColor("#D97F00"));
        } else {
            donotButton.setBackgroundResource(R.drawable.shape_radius_fafafa_bg);
            donotButton.setTextColor(Color.parseColor("#000000"));
        }

        if (position == 0) {
            score = null;
        } else {
            score = position;
        }
    }

    @Override
    public void onRequestSuccess(TaskInterviewInfoEntity entity) {
        originalEntity = entity;
        try {
            submitEntity = toSubmitEntity(entity);
        } catch (Exception e) {
            Log.e("error", e.toString());
        }
        upDescView.setText(ResourceUtils2.getFormattedString(R.string.task_stander, entity.getTaskContent()));
        downDescView.setText(entity.getTaskPlanEndTime());
        // Each interviewee becomes an unselected entry keyed by id and labelled "name(identity)"
        // when identity is present, e.g. name A with identity B shows as A(B); the phone number is
        // passed as the fourth argument.
        List<KeyValueEntity> peopleList = new ArrayList<>();
        if (entity.getListTaskexecIntervieweeMap() != null && entity.getListTaskexecIntervieweeMap().size() > 0) {
            for (TaskInterviewInfoEntity.PeopleInfo people : entity.getListTaskexecIntervieweeMap()) {
                if(!TextUtils.isEmpty(people.getIntervieweeIdentity())) {
                    peopleList.add(new KeyValueEntity(people.getInterviewee(), people.getIntervieweeName() + "("+ people.getIntervieweeIdentity()+ ")", false, people.getPhoneNum()));
                }else{
                    peopleList.add(new KeyValueEntity(people.getInterviewee(), people.getIntervieweeName(), false, people.getPhoneNum()));
                }

            }
        }
        // Draft interviewees still present in the server list are preselected and become
        // selectedPeople; if the draft lists people but none match, selectedPeople becomes an
        // empty list.
        if (existingEntity != null && existingEntity.getListTaskexecIntervieweeMap() != null && existingEntity.getListTaskexecIntervieweeMap().size() > 0) {
            List<KeyValueEntity> tmpList = new ArrayList<>();
            for (KeyValueEntity people : peopleList) {
                for (TaskInterviewInfoEntity.PeopleInfo tmpP : existingEntity.getListTaskexecIntervieweeMap()) {
                    if (people.getKey().equals(tmpP.getInterviewee())) {
                        people.setSelected(true);
                        tmpList.add(people);
                    }
                }
            }
            selectedPeople = tmpList;
        }
        personSelectView.setDataList(peopleList);
        // requireActivity throws when the fragment is detached, so this assumes the reply arrives
        // while the fragment is attached.
        if (isActivityAlive(requireActivity())) {
            SurveyHelper.INSTANCE.showSurveyIfAlive(requireActivity(),
                    AppConfig.formId11, AppConfig.formId12);
        }

    }

    @Override
    public void showUploadedUrls(List<String> urls) {
        // Assumes submitEntity was already created by onRequestSuccess or fillSubmitEntity,
        // because onClick does not build it before uploading.
        submitEntity.setListPicUrl(urls);
        if (!StringUtils2.isNullOrEmpty(audioPath)) {
            presenter.importAudio(audioPath);
        } else {
            // fillSubmitEntity reuses the existing payload, so the URLs just stored stay in place.
            fillSubmitEntity();
            presenter.submitInterview(submitEntity);
        }
    }


    @Override
    public BasePresenter getBasePresenter() {
        presenter = new TaskInterviewPresenter(new TaskInterviewRepository(), this);
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        attachmentDialog.onActivityResult(requestCode, resultCode, data);

        if (requestCode == this.requestCode && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The URI is resolved to a file path, kept only if the audio picker accepts it;
            // otherwise audioPath is cleared so submit skips the audio step. audioHelper exists
            // here because only the picker created on the upload tap is given this request code.
            audioPath = FilePathResolver.getInstance().getFilePathByUri(uri);
            Log.e("@@@@@@@@@", "onActivityResult        " + audioPath);
            if (!audioHelper.setAudioFile(audioPath)) {
                audioPath = null;
            }
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        // Submit checks run in a fixed order and stop at the first failure with a toast: type,
        // time, interviewees, rating, then free text when no tag is on, then each selected tag's
        // text in gt, sq, jy order.
        if (id == R.id.btn_submit) {
            if (selectedType == null || TextUtils.isEmpty(selectedType.getKey())) {
                ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.task_interview_type_empty_desc));
                return;
            }
            if (TextUtils.isEmpty(interviewTime)) {
                ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.task_interview_time_empty_desc));
                return;
            }
            if (selectedPeople == null || selectedPeople.size() == 0) {
                ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.task_interview_people_empty_desc));
                return;
            }
            if (!noRating && score == null) {
                ToastUtils2.showShortToast("请选择评价分数或者不评价");
                return;
            }

            if ((sqTagView.getTag() == null || sqTagView.getTag().equals("false"))
                    && (jyTagView.getTag() == null || jyTagView.getTag().equals("false"))
                    && (gtTagView.getTag() == null || gtTagView.getTag().equals("false"))) {

                if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.task_interview_content_empty_desc));
                    return;
                }
            }
            if (gtTagView.getTag() != null && gtTagView.getTag().equals("true")) {
                if (TextUtils.isEmpty(gtEdit.getText().toString())) {
                    ToastUtils2.showShortToast("请输入沟通内容");
                    return;
                }
            }
            if (sqTagView.getTag() != null && sqTagView.getTag().equals("true")) {
                if (TextUtils.isEmpty(sqEdit.getText().toString())) {
                    ToastUtils2.showShortToast("请输入客户诉求");
                    return;
                }
            }
            if (jyTagView.getTag() != null && jyTagView.getTag().equals("true")) {
                if (TextUtils.isEmpty(jyEdit.getText().toString())) {
                    ToastUtils2.showShortToast("请输入客户建议");
                    return;
                }
            }
            // Starts the async chain at the first step needed: upload images if there are any,
            // else import audio if a path is set, else submit at once; the callbacks below
            // continue from there.
            List<AddImageEntity> imageList = attachmentDialog.getImageList();
            if (imageList != null && imageList.size() > 0) {
                List<String> imageUrls = new ArrayList<>();
                for (Object obj : imageList) {
                    if (obj instanceof AddImageEntity) {
                        imageUrls.add(((AddImageEntity) obj).getImageUrl());
                    }
                }
                presenter.uploadImages(imageUrls);
            } else if (!StringUtils2.isNullOrEmpty(audioPath)) {
                presenter.importAudio(audioPath);
            } else {
                submitInterview();
            }

        } else if (id == R.id.btn_create_work_order) {
            openWorkOrderCreate();
        } else if (id == R.id.interview_bt_donot) {
            // Star and no-rating taps map to rating positions 0 to 5.
            updateStarRating(0);
        } else if (id == R.id.interview_imv_star1) {
            updateStarRating(1);
        } else if (id == R.id.interview_imv_star2) {
            updateStarRating(2);
        } else if (id == R.id.interview_imv_star3) {
            updateStarRating(3);
        } else if (id == R.id.interview_imv_star4) {
            updateStarRating(4);
        } else if (id == R.id.interview_imv_star5) {
            updateStarRating(5);
        } else if (id == R.id.interview_tv_gttag) {
            // Each tag toggles between selected and unselected, switching its background and
            // per-topic box, then updates whether the free-text box shows.
            if (gtTagView.getTag() == null || gtTagView.getTag().equals("false")) {
                gtTagView.setTag("true");
                gtTagView.setBackgroundResource(R.drawable.shap_f9bf09_6_bg);
                gtContainer.setVisibility(View.VISIBLE);
            } else {
                gtTagView.setTag("false");
                gtTagView.setBackgroundResource(R.drawable.homeservice_gray_radius6_bg);
                gtContainer.setVisibility(View.GONE);
            }
            updateContentVisibility();
        } else if (id == R.id.interview_tv_jytag) {
            if (jyTagView.getTag() == null || jyTagView.getTag().equals("false")) {
                jyTagView.setTag("true");
                jyTagView.setBackgroundResource(R.drawable.shap_f9bf09_6_bg);
                jyContainer.setVisibility(View.VISIBLE);
            } else {
                jyTagView.setTag("false");
                jyTagView.setBackgroundResource(R.drawable.homeservice_gray_radius6_bg);
                jyContainer.setVisibility(View.GONE);
            }
            updateContentVisibility();
        } else if (id == R.id.interview_tv_sqtag) {
            if (sqTagView.getTag() == null || sqTagView.getTag().equals("false")) {
                sqTagView.setTag("true");
                sqTagView.setBackgroundResource(R.drawable.shap_f9bf09_6_bg);
                sqContainer.setVisibility(View.VISIBLE);
            } else {
                sqTagView.setTag("false");
                sqTagView.setBackgroundResource(R.drawable.homeservice_gray_radius6_bg);
                sqContainer.setVisibility(View.GONE);
            }
            updateContentVisibility();
        } else if (id == R.id.upload_audio_layout) {
            // The audio picker is built on the first tap with this fragment's request code;
            // whenever it reports a change, audioPath is cleared until a new pick is accepted in
            // onActivityResult.
            if (null == audioHelper) {
                audioHelper = new AudioPicker(getActivity(), InterviewTaskInfoFragment.this, requestCode, uploadAudioImage, uploadAudioDelImage);
                audioHelper.setListener(new AudioPicker.AudioPickerListener() {
                    @Override
                    public void onChanged() {
                        audioPath = null;
                    }
                });
            }
            audioHelper.requestPermissionAndPick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskExecId = getActivity().getIntent().getStringExtra("taskexecId");
        roomId = getActivity().getIntent().getStringExtra("roomId");
        projectId = getActivity().getIntent().getStringExtra("projectId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's parameters are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_interview_todo_task_info, null);

        attachmentDialog = view.findViewById(R.id.aaiv);
        personSelectView = view.findViewById(R.id.psv);
        typePicker = view.findViewById(R.id.spv_interview_type);
        timePicker = view.findViewById(R.id.dtpv_interview_time);
        commentsView = view.findViewById(R.id.cwiv);
        upDescView = view.findViewById(R.id.tv_up_desc);
        downDescView = view.findViewById(R.id.tv_down_desc);
        submitButton = view.findViewById(R.id.btn_submit);
        createWorkOrderButton = view.findViewById(R.id.btn_create_work_order);
        contentEdit = view.findViewById(R.id.interview_et_content);
        uploadAudioLayout = view.findViewById(R.id.upload_audio_layout);
        uploadAudioImage = view.findViewById(R.id.upload_audio);
        uploadAudioDelImage = view.findViewById(R.id.upload_audio_del);

        starImage1 = view.findViewById(R.id.interview_imv_star1);
        starImage2 = view.findViewById(R.id.interview_imv_star2);
        starImage3 = view.findViewById(R.id.interview_imv_star3);
        starImage4 = view.findViewById(R.id.interview_imv_star4);
        starImage5 = view.findViewById(R.id.interview_imv_star5);

        starImage1.setOnClickListener(this);
        starImage2.setOnClickListener(this);
        starImage3.setOnClickListener(this);
        starImage4.setOnClickListener(this);
        starImage5.setOnClickListener(this);

        gtTagView = view.findViewById(R.id.interview_tv_gttag);
        jyTagView = view.findViewById(R.id.interview_tv_jytag);
        sqTagView = view.findViewById(R.id.interview_tv_sqtag);

        gtTagView.setOnClickListener(this);
        jyTagView.setOnClickListener(this);
        sqTagView.setOnClickListener(this);
        uploadAudioLayout.setOnClickListener(this);

        gtContainer = view.findViewById(R.id.interview_lin_gtshow);
        jyContainer = view.findViewById(R.id.interview_lin_jyshow);
        sqContainer = view.findViewById(R.id.interview_lin_sqshow);

        gtEdit = view.findViewById(R.id.interview_et_gtshow);
        jyEdit = view.findViewById(R.id.interview_et_jyshow);
        sqEdit = view.findViewById(R.id.interview_et_sqshow);

        donotButton = view.findViewById(R.id.interview_bt_donot);
        donotButton.setOnClickListener(this);

        submitButton.setOnClickListener(this);
        createWorkOrderButton.setOnClickListener(this);
        attachmentDialog.setImageVisible(true);
        attachmentDialog.setTitle(ResourceUtils2.getString(R.string.interview_content));
        attachmentDialog.setActivity(getActivity());
        attachmentDialog.setImageLimit(0, 3);
        attachmentDialog.setFragment(this);
        attachmentDialog.hideViews();

        personSelectView.setTitle(ResourceUtils2.getString(R.string.interview_people));

        commentsView.setTitle(ResourceUtils2.getFormattedString(R.string.submit_word_order_num, 5));
        commentsView.setVisibility(View.GONE);

        // Interview type options; the key is what gets submitted as interviewType. Index 1 (key
        // "1") is the default when no draft exists or the draft's type key matches none of these.
        List<KeyValueEntity> types = new ArrayList<>();
        types.add(new KeyValueEntity("4", "面访"));
        types.add(new KeyValueEntity("1", "电话访谈"));
        types.add(new KeyValueEntity("5", "微信访谈"));
        types.add(new KeyValueEntity("6", "问卷访谈"));
        types.add(new KeyValueEntity("7", "其他"));
        typePicker.setLeftText(ResourceUtils2.getString(R.string.interview_type));
        typePicker.setTitle(ResourceUtils2.getString(R.string.interview_type));
        typePicker.setRightTextColor(ResourceUtils2.getColor(R.color.text_color_minor));
        typePicker.setDataList(types);

        timePicker.setLeftText(ResourceUtils2.getString(R.string.interview_time));
        timePicker.initTimePicker(
                new boolean[]{true, true, true, true, true, false},
                "yyyy.MM.dd HH:mm",
                ResourceUtils2.getString(R.string.select_interview_time),
                null,
                null);
        timePicker.setRightTextColor(ResourceUtils2.getColor(R.color.text_color_minor));
        // A local draft is looked up by room only when a task execution id was passed, and only
        // the first stored entry is used.
        List<TaskInterviewInfoEntity> entityList = null;
        if (!TextUtils.isEmpty(taskExecId)) {
            entityList = presenter.queryInterviewInfos(roomId);
        }

        Date date = new Date();
        if (entityList != null && entityList.size() > 0) {
            existingEntity = entityList.get(0);
            for (KeyValueEntity type : types) {
                if (type.getKey().equals(existingEntity.getInterviewType())) {
                    selectedType = type;
                    break;
                }
            }
            if (selectedType == null) {
                selectedType = types.get(1);
            }

            List<String> imageUrls = existingEntity.getListPicUrl();

            typePicker.setRightText(selectedType.getValue());

            // The draft keeps the time as yyyy-MM-dd HH:mm:ss while the picker shows yyyy.MM.dd
            // HH:mm; with no saved time, the current time fills both.
            if (!TextUtils.isEmpty(existingEntity.getTaskPertimeCompletedTime())) {
                timePicker.setRightText(DateUtils.convertDateFormat("yyyy.MM.dd HH:mm", "yyyy-MM-dd HH:mm:ss", existingEntity.getTaskPertimeCompletedTime()));
                interviewTime = existingEntity.getTaskPertimeCompletedTime();
            } else {
                timePicker.setRightText(DateUtils.formatDate("yyyy.MM.dd HH:mm", date));
                interviewTime = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", date);
            }

            // Draft picture URLs are restored into the attachment view, which is updated only when
            // at least one URL exists.
            imageEntities.clear();
            if (imageUrls != null) {
                for (String url : imageUrls) {
                    imageEntities.add(new AddImageEntity(url, false));
                }
            }
            if (imageEntities != null && imageEntities.size() > 0) {
                attachmentDialog.setImages(imageEntities);
            }

            if (!TextUtils.isEmpty(existingEntity.getInterviewContent())) {
                attachmentDialog.setContent(existingEntity.getInterviewContent());
            }

        } else {
            //无草稿数据时，默认选中电话访谈及当前时间
            timePicker.setRightText(DateUtils.formatDate("yyyy.MM.dd HH:mm", date));
            interviewTime = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", date);
            selectedType = types.get(1);
            typePicker.setRightText(selectedType.getValue());
            // Starts dimmed because the interviewees and content are still empty.
            submitButton.setAlpha(0.5f);
        }

        // These listeners keep the form state in step with the widgets and refresh the button's
        // opacity; picked times are stored in the submit format, not the display format.
        typePicker.setOnItemClickListener(new StringPickerView.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity item, int position) {
                selectedType = item;
                updateSubmitEnabled();
            }
        });
        timePicker.setOnSelectedListener(new DateTimePickerView.TimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, String dateString) {
                interviewTime = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", date);
                updateSubmitEnabled();
            }
        });
        personSelectView.setOnSelectListener(selected -> setSelectedPeople(selected));
        personSelectView.setOnCallPhoneClickListener(people -> requestCallPermission(people));
        attachmentDialog.setOnInputChangeListener(new AddTextAndImageViewContainDialog.OnInputChangeListener() {
            @Override
            public void onInputChanged(String text) {
                updateSubmitEnabled();
            }
        });
        // Loading runs after the draft is restored, so that onRequestSuccess can preselect the
        // draft's interviewees from existingEntity.
        loadData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        typePicker.dismiss();
        timePicker.dismiss();
        commentsView.dismissDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1010101) {
            PermissionHintHelper.Companion.getLazyInstance().hidePopupWindow();
            attachmentDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!submitted) {
            List<AddImageEntity> imageList = attachmentDialog.getImageList();
            fillSubmitEntity();
            List<String> temList = new ArrayList<>();
            for (AddImageEntity entity : imageList) {
                temList.add(entity.getImageUrl());
            }
            submitEntity.setListPicUrl(temList);
            presenter.saveInterviewInfo(submitEntity);
        }
    }

    @Override
    public void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("checkRoomId", roomId);
        map.put("taskexecId", taskExecId);
        presenter.loadInterviewInfo(map);
    }

    @Override
    public void showAudioInfo(TaskInterviewInfoEntity.AudioInfo audioInfo) {
        this.audioInfo = audioInfo;

        if (null == submitEntity) {
            submitEntity = new TaskInterviewInfoEntityp();
        }
        List<TaskInterviewInfoEntity.AudioInfo> audioInfos = submitEntity.getAudioInfo();
        if (null == audioInfos) {
            audioInfos = new ArrayList<>();
        }
        audioInfos.add(audioInfo);
        submitEntity.setAudioInfo(audioInfos);

        submitInterview();
    }

    @Override
    public void onInterviewSaved() {
        showNoticeDialog(ResourceUtils2.getString(R.string.submit_success));
        setDisableNoticeDialogBack(true);
        submitted = true;
        presenter.deleteInterviewInfo(roomId);
        // On confirm, broadcasts submit_task_success, then opens the finished and unfinished task
        // screen if it is on the activity stack, or otherwise finishes the host with RESULT_OK.
        setNoticeDialogListener(new ConfirmDialog2.ConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                getActivity().sendBroadcast(new Intent("submit_task_success"));
                if (ActivityStack.getInstance().hasActivity(TaskFinishedAndNotActivity.class)) {
                    Intent intent = new Intent(getActivity(), TaskFinishedAndNotActivity.class);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                } else if (ActivityStack.getInstance().hasActivity(TaskManageActivity.class)) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }

}
