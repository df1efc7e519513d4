/*
 * Collects a request to close a work order abnormally: a detail text, a close reason, up to three
 * photos or one audio recording, and approvers at up to three levels. Creating the view asks the
 * presenter for the project's approval template. showApprovalTemplate then requests members for
 * each level whose role list is non-empty, and the member callbacks fill the lists and approver
 * fields. Submitting checks the input, uploads photos first and audio second, collects the
 * returned URLs in showTagList and only then sends the close request. setOrderInfo must be called
 * before the view is created, because the template request reads the order's project code.
 */
package com.galnodor.workorder.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.widget.LoadingDialog;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.ApprovalTemplateBean;
import com.galnodor.workorder.api.bean.MembersByOrgChainBean;
import com.galnodor.workorder.api.bean.ReportPhoto;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderCloseReasonEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.AppUtils;
import app.util.ButtonUtil;
import app.util.DialUtil;
import app.util.FilePathResolver;
import app.util.ResourceUtils2;
import app.util.StringUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import app.imagepicker.AudioPicker;
import app.imagepicker.ImagePicker;
import app.imagepicker.WorkOrderCache;

import app.workorder.remote.OssRepository;
import app.workorder.remote.WorkOrderCloseRepository;

import workorder.contract.WorkOrderApprovalView;
import workorder.contract.WorkOrderTagView;
import workorder.list.MemberAdapter;
import workorder.list.WorkOrderMemberAdapter;
import workorder.presenter.MediaUploadPresenter;
import workorder.presenter.WorkOrderMemberPresenter;

import filter.MaxLengthFilter;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for two presenters. The member presenter reports approval data and the close
 * result. The upload presenter reports uploaded URLs through showTagList or an upload error
 * through showTagName.
 */
public class CloseWorkOrderDialog extends AppCompatDialogFragment implements View.OnClickListener, WorkOrderMemberAdapter.OnMemberDialListener, WorkOrderApprovalView, WorkOrderTagView, MemberAdapter.OnCallClickListener {


    private TextView closeReasonText;
    private ViewGroup closeReasonLayout;
    private RecyclerView firstLevelList;
    private MemberAdapter firstLevelAdapter;
    private RecyclerView secondLevelList;
    private RecyclerView thirdLevelList;

    private TextView reportDescCounter;
    private EditText reportDetailInput;
    private MemberAdapter secondLevelAdapter;
    private MemberAdapter thirdLevelAdapter;
    private TextView confirmOrderButton;
    private TextView cancelOrderButton;


    private TextView imageCountText;
    private Button uploadImageButton;
    private ViewGroup imageLayout;
    private ImageView videoImage;
    private ImageView videoDeleteImage;
    /**
     * Set to true when the template's trigger mode is 1, and to false for any other mode.
     */
    private boolean useTemplateApproval;
    /**
     * Tells showTagList which upload its URLs come from. Audio entries carry a field id after
     * "###"; photo entries do not.
     */
    boolean isUploadingAudio = false;
    private View firstApprovalEdit;
    private View thirdLevelLayout;
    private TextView firstApprovalText;
    private View thirdDivider;
    private View firstLevelLayout;


    private ImagePicker imagePicker;
    private FragmentActivity activity;

    private Dialog loadingDialog;

    /**
     * Holds the last reason posted by the reason picker; only its name is used when submitting.
     */
    private WorkOrderCloseReasonEntity selectedCloseReason;
    /**
     * Becomes true once the event-bus observer is registered, so opening the reason picker again
     * does not add another observer.
     */
    private boolean closeReasonObserved = false;
    /**
     * 录音文件请求码
     */
    private final int imageRequestCode = 100100;
    /**
     * Mirrors the picker's selected photo count, which stays between 0 and 3.
     */
    private int imageCount;
    /**
     * submit refreshes this list from the picker before checking it, so photos removed in the
     * picker are not uploaded.
     */
    private List<String> selectedImagePaths = new ArrayList<>(); //图片路径列表
    /**
     * Stays null until a submit passes validation. Each such attempt creates a fresh list, and
     * showTagList appends one entry per uploaded file.
     */
    private List<ReportPhoto> reportPhotos = null;
    private WorkOrderMemberPresenter closeOrderPresenter;
    /**
     * Names the event posted after a successful close. It is read from the "path" argument and
     * defaults to empty.
     */
    private String refreshEventName;
    private String workOrderCode;
    private WorkOrderBaseInfoEntity orderInfo;
    /**
     * Written by the text watcher; submit refuses to continue while this is empty.
     */
    private String contentDetail;
    private int maxDetailLength = 1000;
    /**
     * Stays empty until a reason is picked; submit refuses to continue while it is empty.
     */
    private String closeReason = "";

    /**
     * File path of the recorded audio. It is cleared when the recorder reports a change or rejects
     * the file, so only a current recording is uploaded.
     */
    private String audioPath = null;
    private AudioPicker audioRecorder=null;//录音事件

    /**
     * Sent as the first-level approvers. It holds the single member picked in trigger mode 1, or
     * every fetched first-level member in trigger mode 0.
     */
    private List<MembersByOrgChainBean> firstApprovers = new ArrayList<>();

    private List<MembersByOrgChainBean> secondApprovers = new ArrayList<>();
    private List<MembersByOrgChainBean> thirdApprovers = new ArrayList<>();

    /**
     * Every member fetched for level one. The picker offers these, and submit needs the list to be
     * non-empty when level one is required.
     */
    private List<MembersByOrgChainBean> firstLevelCandidates = new ArrayList<>();
    /**
     * Starts as an empty bean, so submit can read its approve attributes even before the template
     * response arrives.
     */
    private ApprovalTemplateBean approvalTemplate = new ApprovalTemplateBean();
    private MediaUploadPresenter uploadPresenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both presenters are created here, before onCreateView, because initView starts the
        // template request through closeOrderPresenter.
        closeOrderPresenter = new WorkOrderMemberPresenter(new WorkOrderCloseRepository(), this);
        uploadPresenter = new MediaUploadPresenter(new OssRepository(), this);
        initData();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the window background to fully transparent, so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View ret = inflater.inflate(R.layout.dialog_workorder_close, null);
        // The activity is captured before initView, because the layout managers, adapters and
        // pickers are built with it.
        activity = getActivity();
        setCancelable(true);
        initView(ret);
        return ret;
    }

    private void initData() {
        final Bundle args = getArguments();
        if (args != null) {
            // Falls back to an empty event name when the argument is missing.
            refreshEventName = args.getString("path", "");
        }
    }


    private void initView(View dialogView) {
        closeReasonText = dialogView.findViewById(R.id.txtCloseReasonContent);
        closeReasonLayout = dialogView.findViewById(R.id.layoutCloseReason);
        closeReasonLayout.setOnClickListener(this);
        firstLevelList = dialogView.findViewById(R.id.rvFirstLevel);
        firstLevelList.setLayoutManager(new LinearLayoutManager(activity));

        secondLevelList = dialogView.findViewById(R.id.rvSecondLevel);
        secondLevelList.setLayoutManager(new LinearLayoutManager(activity));

        thirdLevelList = dialogView.findViewById(R.id.rvThirdLevel);
        thirdLevelList.setLayoutManager(new LinearLayoutManager(activity));

        confirmOrderButton = dialogView.findViewById(R.id.txtConfirmOrder);
        confirmOrderButton.setOnClickListener(this);
        cancelOrderButton = dialogView.findViewById(R.id.txtCancelOrder);
        cancelOrderButton.setOnClickListener(this);

        reportDescCounter = dialogView.findViewById(R.id.txtDefaultReportDesc);
        reportDetailInput = dialogView.findViewById(R.id.txtReportDetail);

        imageCountText = dialogView.findViewById(R.id.closeworker_tv_imgs);
        uploadImageButton = dialogView.findViewById(R.id.closeworkerdialog_btnUploadImage);
        uploadImageButton.setOnClickListener(this);

        imageLayout = dialogView.findViewById(R.id.closeworkerdialog_layoutImages);
        videoImage = dialogView.findViewById(R.id.closeworkerdialog_imvvidio);
        videoImage.setOnClickListener(this);
        videoDeleteImage = dialogView.findViewById(R.id.closeworkerdialog_imv_del);
        firstApprovalEdit = dialogView.findViewById(R.id.first_approval_edit);
        thirdLevelLayout = dialogView.findViewById(R.id.layoutThirdLevel);
        thirdDivider = dialogView.findViewById(R.id.thirdDivider);
        firstApprovalText = dialogView.findViewById(R.id.first_approval_tv);
        firstLevelLayout = dialogView.findViewById(R.id.layoutFirstLevelList);

        // Keeps the detail text within maxDetailLength and updates contentDetail and the counter
        // label after each edit.
        reportDetailInput.addTextChangedListener(new TextWatcher() {
            CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text held from beforeTextChanged is longer than maxDetailLength, a
                // notice is shown and the field is reset to its first maxDetailLength characters.
                // That setText call runs the watcher again.
                if (lastText.length() > maxDetailLength) {
                    AppUtils.showNotice(ResourceUtils2.getString(R.string.order_detail_prefix)
                            + maxDetailLength + ResourceUtils2.getString(R.string.order_detail_suffix), activity);
                    reportDetailInput.setText(lastText.subSequence(0, maxDetailLength));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 12 typed characters show "12/1000" and store the same text in
                // contentDetail.
                contentDetail = lastText.toString();
                reportDescCounter.setText(lastText.length() + "/" + maxDetailLength);
            }
        });
        // The input filter also caps the field at 1000 characters, the same as maxDetailLength.
        reportDetailInput.setFilters(new InputFilter[]{new MaxLengthFilter(activity, 1000)});

        // Needs orderInfo to be set already; the reply arrives in showApprovalTemplate or
        // onRequestError.
        requestProjectConfig();
        firstApprovalEdit.setOnClickListener(this::onFirstApprovalClick);
    }

    /**
     * Must be called before the dialog's view is created, because initView reads the project code
     * from this entity.
     */
    public void setOrderInfo(WorkOrderBaseInfoEntity entity) {
        this.orderInfo = entity;
        workOrderCode = entity.getWorkOrderCode();
    }


    /**
     * Checks run in order: detail, reason, required approver levels, then attachments. The first
     * failure shows a toast and returns before the loading dialog appears.
     */
    private void submit() {
        if (TextUtils.isEmpty(contentDetail)) {
            ToastUtils2.showShortToast("请输入非关申请内容 ");
            return;
        }
        if (StringUtils2.isNullOrEmpty(closeReason)) {
            ToastUtils2.showShortToast("请输入非关原因");
            return;
        }
        // An approve attribute of 1 marks that level as required. Level one also needs a non-empty
        // candidate list, not only a chosen approver.
        if (approvalTemplate.getFirstApproveAttr() == 1) {
            if (firstApprovers.isEmpty() || firstLevelCandidates.isEmpty()) {
                ToastUtils2.showShortToast("缺少审批人，不可提交");
                return;
            }
        }
        if (approvalTemplate.getSecondApproveAttr() == 1) {
            if (secondApprovers.isEmpty()) {
                ToastUtils2.showShortToast("缺少审批人，不可提交");
                return;
            }
        }
        if (approvalTemplate.getThirdApproveAttr() == 1) {
            if (thirdApprovers.isEmpty()) {
                ToastUtils2.showShortToast("缺少审批人，不可提交");
                return;
            }
        }

        if (imagePicker != null) {
            selectedImagePaths.clear();
            selectedImagePaths.addAll(imagePicker.getSelectedPaths());
        }
        // At least one photo or an audio path is needed to continue.
        if (selectedImagePaths.size() == 0&& StringUtils2.isNullOrEmpty(audioPath)) {
            ToastUtils2.showShortToast("请您上传图片或录音文件");
            return;
        }
        showLoadingDialog();
        // A fresh list for each attempt keeps URLs from an earlier attempt from being sent again.
        reportPhotos = new ArrayList<>();
        // Photos are uploaded first. If there is also a recording, showTagList starts the audio
        // upload after the photo URLs arrive.
        if (selectedImagePaths.size() > 0) {
            isUploadingAudio=false;
            uploadPresenter.uploadImages(selectedImagePaths);
        } else if (!StringUtils2.isNullOrEmpty(audioPath)){
            isUploadingAudio=true;
            uploadPresenter.uploadAudio(audioPath);
        }else{
            submitCloseOrder();
        }
    }

    /**
     * Builds the close request. Approver keys are added only for non-empty lists, and attachments
     * only when some were uploaded; the presenter answers through showCloseSubmitted or
     * onRequestError.
     */
    private void submitCloseOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("contentDetail", contentDetail);
        params.put("workOrderCode", workOrderCode);
        params.put("abnormalClosedReason", closeReason);
        if (!firstApprovers.isEmpty()) {
            params.put("firstApprover", firstApprovers);
        }
        if (!secondApprovers.isEmpty()) {
            params.put("secondApprover", secondApprovers);
        }
        if (!thirdApprovers.isEmpty()) {
            params.put("thirdApprover", thirdApprovers);
        }
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserName());
        if (reportPhotos != null && reportPhotos.size() > 0) {
            params.put("attachmentList", reportPhotos);
        }
        // a masked phone number is replaced by the full one
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getFullPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getFullPhone());
        }
        // This entry is sent whatever the phone checks above decided.
        params.put("a", UserInfoUtils.getFullPhone());
        closeOrderPresenter.submitClose(params);
    }

    /**
     * CloseReasonDialog posts the chosen reason on "get_close_reason". The observer is bound to
     * this fragment's lifecycle and registered only on the first opening.
     */
    private void showCloseReasonDialog() {
        new CloseReasonDialog(activity, closeReason, "get_close_reason").show();
        if (!closeReasonObserved) {
            closeReasonObserved = true;
            LiveEventBus.get("get_close_reason", WorkOrderCloseReasonEntity.class)
                    .observe(this, new Observer<WorkOrderCloseReasonEntity>() {
                        @Override
                        public void onChanged(@Nullable WorkOrderCloseReasonEntity value) {
                            selectedCloseReason = value;
                            // Setting closeReason here is what lets submit pass its reason check.
                            closeReason = value.getReasonName();
                            closeReasonText.setText(value.getReasonName());
                        }
                    });
        }
    }

    private void requestProjectConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", orderInfo.getProjectCode());
        closeOrderPresenter.loadApproval(params);
    }

    /**
     * Created on the first upload click. The listener rewrites the label and hides the upload
     * button once three photos are chosen; for example, two photos show "上传照片 (2/3张)" and keep the
     * button visible.
     */
    private void initImagePicker() {
        imagePicker = new ImagePicker(getActivity(), this, imageLayout, "feedbackfullcamera", activity);
        imagePicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
            @Override
            public void onChange() {
                imageCount = imagePicker.getSelectedPaths().size();
                String count = "上传照片" + " (" + imageCount + "/3张)";
                if (imageCount < 3) {
                    uploadImageButton.setVisibility(View.VISIBLE);
                } else {
                    uploadImageButton.setVisibility(View.GONE);
                }
                imageCountText.setText(count);
            }
        });
    }

    private void onFirstApprovalClick(View v) {
        ClickTracker.onClick(v);
        showFirstApproverDialog();
    }

    /**
     * Re-enables the confirm button and closes the loading dialog so the user can try again.
     */
    private void onLoadFailed(String message) {
        ToastUtils2.showShortToast(message);
        ButtonUtil.setSubmitButtonEnabled(confirmOrderButton, confirmOrderButton.getContext());
        dismissLoadingDialog();
    }


    /**
     * Replaces any earlier choice with this one member and shows it as "name-phone".
     */
    private void selectFirstApprover(MembersByOrgChainBean user) {
        firstApprovalText.setText(user.getName() + "-" + user.getPhone());
        firstApprovers.clear();
        firstApprovers.add(user);
    }

    /**
     * The picker is shown only after first-level members have been loaded.
     */
    private void showFirstApproverDialog() {
        if (firstLevelCandidates == null || firstLevelCandidates.isEmpty()) {
            ToastUtils2.showShortToast("一级审批人为空");
            return;
        }
        new MemberSelectDialog(activity, firstLevelCandidates, this::selectFirstApprover).show();
    }


    private void onUploadImageClick() {//添加图片
        if (imagePicker == null) {
            initImagePicker();
        }
        // Requests only the remaining slots; with one photo already chosen, up to 2 more may be
        // picked.
        imagePicker.showWithMax(3 - imagePicker.getSelectedPaths().size());
    }

    /**
     * Sends each click to cancel, reason picking, submit, photo picking or audio recording,
     * matched by view id.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.txtCancelOrder) {
            dismiss();
        } else if (v.getId() == R.id.layoutCloseReason) {
            showCloseReasonDialog();
        } else if (v.getId() == R.id.txtConfirmOrder) {
            submit();
        } else if (v.getId() == R.id.closeworkerdialog_btnUploadImage) {
            onUploadImageClick();
        }else if (v.getId() == R.id.closeworkerdialog_imvvidio) {
            // The audio picker is built once and bound to the audio image and delete views. Its
            // change callback clears audioPath, so a removed recording is not uploaded.
            if (audioRecorder==null){
                audioRecorder = new AudioPicker(getActivity(), this, imageRequestCode,videoImage,videoDeleteImage);
                audioRecorder.setListener(new AudioPicker.AudioPickerListener() {
                    @Override
                    public void onChanged() {
                        audioPath=null;
                    }
                });
            }
            audioRecorder.requestPermissionAndPick();
        }
    }

    /**
     * On success it posts the caller's refresh event and the complaint refresh event, each with an
     * empty payload, and then closes the dialog.
     */
    @Override
    public void showCloseSubmitted(String message) {
        dismissLoadingDialog();
        ButtonUtil.setSubmitButtonEnabled(confirmOrderButton, confirmOrderButton.getContext());
        ToastUtils2.showShortToast(message);
        LiveEventBus.get(refreshEventName).post("");
        LiveEventBus.get("refresh_workorder_complaint_abnormal").post("");
        dismiss();
    }

    /**
     * Fills level one. A null or empty result is ignored, leaving the earlier lists in place.
     */
    @Override
    public void showNextMembers(List<MembersByOrgChainBean> data) {
        if (data != null && !data.isEmpty()) {
            // In trigger mode 0 every fetched member becomes a first-level approver. In trigger
            // mode 1, firstApprovers is filled only from the picker.
            if (approvalTemplate.getTriggerMode() == 0) {
                firstApprovers = data;
            }
            firstLevelCandidates = data;
            firstLevelAdapter = new MemberAdapter(activity, data);
            firstLevelAdapter.setListener(this);
            firstLevelList.setAdapter(firstLevelAdapter);
        }
    }



    /**
     * Fills level two; every fetched member becomes a second-level approver, and empty results are
     * ignored.
     */
    @Override
    public void showMembers(List<MembersByOrgChainBean> data) {
        if (data != null && !data.isEmpty()) {
            secondApprovers = data;
            secondLevelAdapter = new MemberAdapter(activity, data);
            secondLevelAdapter.setListener(this);
            secondLevelList.setAdapter(secondLevelAdapter);
        }
    }

    /**
     * Fills level three in the same way; every fetched member becomes a third-level approver.
     */
    @Override
    public void showAssignableMembers(List<MembersByOrgChainBean> data) {
        if (data != null && !data.isEmpty()) {
            thirdApprovers = data;
            thirdLevelAdapter = new MemberAdapter(activity, data);
            thirdLevelAdapter.setListener(this);
            thirdLevelList.setAdapter(thirdLevelAdapter);
        }
    }

    /**
     * Stores the template that submit checks against. Trigger mode 1 shows the single-approver
     * picker in place of the level-one list; any other mode shows the list.
     */
    @Override
    public void showApprovalTemplate(ApprovalTemplateBean bean) {
        approvalTemplate = bean;
        if (1 == bean.getTriggerMode()) {
            useTemplateApproval = true;
            firstApprovalEdit.setVisibility(View.VISIBLE);
            thirdDivider.setVisibility(View.VISIBLE);
            firstLevelLayout.setVisibility(View.GONE);
        } else {
            useTemplateApproval = false;
            firstApprovalEdit.setVisibility(View.GONE);
            thirdDivider.setVisibility(View.GONE);
            firstLevelLayout.setVisibility(View.VISIBLE);
        }
        List<String> firstList = bean.getFirstRoleList();
        List<String> secondList = bean.getSecondRoleList();
        List<String> thirdList = bean.getThirdRoleList();
        // Members are requested only for levels whose role list is non-empty. The third-level
        // section is hidden when its list is empty, and each reply arrives in its own show
        // callback.
        if (firstList != null && !firstList.isEmpty()) {
            Map<String, Object> params = new HashMap<>();
            params.put("projectId", orderInfo.getProjectCode());
            params.put("roleIds", firstList);
            closeOrderPresenter.loadFirstMembers(params);
        }
        if (secondList != null && !secondList.isEmpty()) {
            Map<String, Object> params = new HashMap<>();
            params.put("projectId", orderInfo.getProjectCode());
            params.put("roleIds", secondList);
            closeOrderPresenter.loadSecondMembers(params);
        }
        if (thirdList != null && !thirdList.isEmpty()) {
            thirdLevelLayout.setVisibility(View.VISIBLE);
            Map<String, Object> params = new HashMap<>();
            params.put("projectId", orderInfo.getProjectCode());
            params.put("roleIds", thirdList);
            closeOrderPresenter.loadThirdMembers(params);
        } else {
            thirdLevelLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Only RESULT_OK results are handled. imageRequestCode carries the audio result; every other
     * request code goes to the image picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == imageRequestCode) {
                if ((data != null) && (data.getData() != null)) {
                    Uri audioUri = data.getData();
                    audioPath = FilePathResolver.getInstance().getFilePathByUri(audioUri);
                    Log.e("@@@@@@@@@","onActivityResult        "+audioPath);
                    // When the recorder rejects the file, audioPath is cleared so nothing is
                    // uploaded for it.
                    if (!audioRecorder.setAudioFile(audioPath)){
                        audioPath=null;
                    }
                }
            } else {
                imageCount++;
                imagePicker.onActivityResult(requestCode, resultCode, data, imageLayout, "feedbackfullcamera", this);
                // The listener recomputes imageCount from the picker's selection each time it
                // fires.
                imagePicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
                    @Override
                    public void onChange() {
                        imageCount = imagePicker.getSelectedPaths().size();
                        String count = "上传照片" + " (" + imageCount + "/3张)";
                        if (imageCount < 3) {
                            uploadImageButton.setVisibility(View.VISIBLE);
                        } else {
                            uploadImageButton.setVisibility(View.GONE);
                        }
                        imageCountText.setText(count);
                    }
                });
            }
        }

    }


    @Override
    public void onRequestDataEmpty() {

    }

    @Override
    public void onRequestSuccess(Object response) {

    }

    @Override
    public void onRequestStart() {

    }

    /**
     * Error callbacks may arrive off the main thread. onLoadFailed touches views, so it runs
     * directly on the main looper or is posted to it.
     */
    @Override
    public void onRequestError(String errorMsg) {
        Runnable task = () -> onLoadFailed(errorMsg);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(task
            );
        }
    }

    @Override
    public void onRequestEnd() {

    }
    /**
     * Each URL becomes one attachment: type "1" for photos, type "2" for audio. An audio entry
     * such as "u###f" gives the URL u and the field id f.
     */
    @Override
    public void showTagList(@NonNull List<String> list) {
        for (String s : list) {
            ReportPhoto photo = new ReportPhoto();
            if (isUploadingAudio){
                String[] paths = s.split("###");
                photo.setFieldId(paths[1]);
                s=paths[0];
                photo.setAttachmentType("2");
            }else{
                photo.setAttachmentType("1");
            }
            photo.setAttachmentUrl(s);
            reportPhotos.add(photo);
        }

        // Example: with two photos and a recording, the first call carries two photo URLs, starts
        // the audio upload and returns. The second call adds the audio entry and submits.
        if (audioPath!=null&&!isUploadingAudio){
            isUploadingAudio=true;
            uploadPresenter.uploadAudio(audioPath);
        }else{
            submitCloseOrder();
        }
    }

    /**
     * Handles a failed upload: the message is shown, the loading dialog is hidden and nothing is
     * submitted.
     */
    @Override
    public void showTagName(String s) {
        ToastUtils2.showShortToast(s);
        dismissLoadingDialog();
    }

    /**
     * The picker's own dialog is closed before this one, so it is not left open over the activity.
     */
    @Override
    public void dismiss() {
        if (imagePicker != null) {
            imagePicker.dismissDialog();
        }
        super.dismiss();
    }

    @Override
    public void onInternetError() {

    }


    /**
     * The loading dialog is created once with a "please wait" label and is not shown a second time
     * while already visible.
     */
    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            LoadingDialog dialog = (LoadingDialog) loadingDialog;
            dialog.setTvDesc("请稍等");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Permission results are passed to the image picker when it exists.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker != null) {
            imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * A member phone containing '*' is treated as masked; the member's other phone field is dialed
     * then, and also when the user phone is empty.
     */
    @Override
    public void onDialClick(WorkOrderMemberEntity bean, int position) {
        if (bean != null) {
            if (bean.getUserPhone() != null && !bean.getUserPhone().equals("")) {
                if (bean.getUserPhone().indexOf('*') != -1) {
                    DialUtil.dial(bean.getPhone(), activity);
                } else {
                    DialUtil.dial(bean.getUserPhone(), activity);
                }
            } else {
                DialUtil.dial(bean.getPhone(), activity);
            }
        }
    }


    /**
     * Handles call taps from the approver lists by dialing the member's phone.
     */
    @Override
    public void onCallClick(MembersByOrgChainBean bean, int position) {
        if (bean != null) {
            if (bean.getPhone() != null && !bean.getPhone().equals("")) {
                DialUtil.dial(bean.getPhone(), activity);
                if (bean.getPhone().indexOf('*') != -1) {
                    DialUtil.dial(bean.getPhone(), activity);
                }
            } else {
                DialUtil.dial(bean.getPhone(), activity);
            }
        }
    }
}
