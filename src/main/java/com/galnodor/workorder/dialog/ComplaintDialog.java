/*
 * Collects a work-order complaint in a dialog fragment: a detail text of at most 1000 characters,
 * up to three photos per phase and one call recording per phase. The pre phase (before or during)
 * is shown and required only when the needPreFileUpload argument is true. Submitting validates the
 * inputs and then runs a chain of FinishPresenter calls. showHints handles the pre-phase steps and
 * showNotes the after-phase steps: each turns the URLs it receives into ReportPhoto entries in the
 * shared photos list, then starts the next upload or the final form submission. The preUploaded
 * and afterUploaded flags mark which upload of a phase is in flight, so the callbacks tag the URLs
 * correctly and move on instead of repeating it.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.constant.BaseConstant;
import com.galnodor.common.oldarch.widget.LoadingDialog;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.PartChanges;
import com.galnodor.workorder.api.bean.ReportPhoto;
import com.zallato.parkcontrol.manager.UserManager;

import workorder.contract.UserPhoneView;
import app.util.ButtonUtil;
import app.util.FilePathResolver;
import app.util.ResourceUtils2;
import app.util.StringUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import app.imagepicker.AudioPicker;
import app.imagepicker.ImagePicker;
import app.imagepicker.WorkOrderCache;
import workorder.presenter.FinishPresenter;
import app.workorder.remote.ComplaintUploadRepo;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements UserPhoneView so the FinishPresenter built in onCreate, which is given this dialog as
 * its view, can call back into showHints, showNotes, showUserPhone and the request hooks below.
 */
public class ComplaintDialog extends AppCompatDialogFragment implements View.OnClickListener, UserPhoneView {

    private FragmentActivity activity;
    private String memberId;
    private String account;

    private View completeLayout;

    private EditText detailEdit;
    private TextView wordCountView;
    private TextView imageCountView;
    private ImagePicker photoPicker;
    private ImagePicker prePhotoPicker;
    private TextView uploadVideoView;
    private TextView preImageCountView;
    private ImageView videoButton;
    private ImageView preVideoButton;
    private Button uploadImageButton;
    private Button preUploadImageButton;
    private ViewGroup overtimeLayout;
    private ViewGroup facilityInfoLayout;
    private TextView cancelOrderButton;
    private TextView submitOrderButton;
    private String detailText;
    private View preFileLayout;
    private TextView afterFileTips;
    private String preFilePath;
    private String afterFilePath;
    private AudioPicker afterAudioPicker;
    private AudioPicker preAudioPicker;

    private ImageView deleteVideoButton;
    private  ImageView preDeleteVideoButton;
    private LinearLayout noCompleteLayout;
    private TextView noCompleteContent;
    private TextView noCompleteButton;

    private  ViewGroup facilityChangeLayout;
    private  CheckBox facilityChangeCheck;

    private  TextView complaintTitleView;
    /**
     * Sent as workOrderCode in the submit parameters; it stays empty unless setWorkOrderCode is
     * called before the submit click.
     */
    private  String workOrderCode = "";
    /**
     * LiveEventBus key read from the "path" argument; showUserPhone posts an empty string on it to
     * tell the opener the complaint went through.
     */
    private  String eventKey;

    private ViewGroup photoLayout;
    private ViewGroup prePhotoLayout;
    /**
     * Snapshots of each picker's selection, refilled by submit and read by the upload steps; a
     * picker that was never opened leaves its list empty.
     */
    private List<String> afterPhotoPaths;
    private List<String> prePhotoPaths;
    /**
     * Attachments gathered by the upload callbacks of one submit run, pre-phase entries first when
     * that phase is required; sent as attachmentList.
     */
    private List<ReportPhoto> photos;
    /**
     * Request code given to the after-phase AudioPicker and matched in onActivityResult to store
     * the picked file in afterFilePath.
     */
    private final int imageRequestCode = 100100; // 事后录音
    /**
     * Request code for the pre-phase AudioPicker, matched in onActivityResult to store the picked
     * file in preFilePath.
     */
    private final int preImageCountRequestCode = 100101; // 事前或过程录音
    private FinishPresenter presenter;

    private Dialog loadingDialog;

    private List<PartChanges> partChanges;

    /**
     * True once the after-phase recording upload has started, so showNotes reads the returned URLs
     * as recordings and submits next instead of uploading again.
     */
    boolean afterUploaded = false;
    /**
     * True once the pre-phase recording upload has started, so showHints reads the returned URLs
     * as recordings and hands over to the after phase.
     */
    boolean preUploaded = false;

    /**
     * Mirrors the after picker's selection count; initView uses it for the initial label text.
     */
    private int afterPhotoCount = 0;
    private int prePhotoCount = 0;

    /**
     * Set from the needPreFileUpload argument; true shows the pre-phase layout, requires pre-phase
     * evidence and puts its uploads ahead of the after phase.
     */
    private Boolean needPreFile = false;

    /**
     * Closes any open picker dialogs before the fragment is dismissed; pickers that were never
     * created are skipped.
     */
    private void cancelComplaint() {
        if (photoPicker != null) {
            photoPicker.dismissDialog();
        }
        if (prePhotoPicker != null) {
            prePhotoPicker.dismissDialog();
        }
        dismiss();
    }


    /**
     * currentUserPhone is written several times, and only the last block decides it. The value is
     * the user phone when non-empty and without '*', otherwise the login phone.
     */
    private HashMap<String, Object> buildSubmitParams() {

        HashMap<String, Object> params = new HashMap<>();
        // The detail is sent trimmed, matching the emptiness check in submit.
        params.put("contentDetail", detailEdit.getText().toString().trim());
        params.put("workOrderCode", workOrderCode);
        params.put("currentUserMemberId", UserManager.getInstance().getUid());
        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());

        params.put("createBy", UserInfoUtils.getUserAccount());
        params.put("currentUserName", UserInfoUtils.getUserNickname());
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
        }
        params.put("projectCodes", BaseConstant.lstProject);
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
        // When no attachment was uploaded, the attachmentList key is left out rather than sent as
        // an empty list.
        if (photos.size() > 0) {
            params.put("attachmentList", photos);
        }
        return params;
    }


    /**
     * Created on the first upload click. The listener keeps the label and button in step with the
     * selection: with 2 photos selected the label reads "(2/3张)" and the button stays visible, and
     * at 3 the button is hidden.
     */
    private void initPhotoPicker() {
        photoPicker = new ImagePicker(getActivity(), this, photoLayout, "feedbackfullcamera", activity);
        photoPicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
            @Override
            public void onChange() {
                afterPhotoCount = photoPicker.getSelectedPaths().size();
                String text = "上传照片 (" + afterPhotoCount + "/3张)";
                if (afterPhotoCount < 3) {
                    uploadImageButton.setVisibility(View.VISIBLE);
                } else {
                    uploadImageButton.setVisibility(View.GONE);
                }
                imageCountView.setText(text);
            }
        });
    }

    /**
     * Same as initPhotoPicker, for the pre-phase picker with its own layout, label and button.
     */
    private void initPrePhotoPicker() {
        prePhotoPicker = new ImagePicker(getActivity(), this, prePhotoLayout, "feedbackfullcamera", activity);
        prePhotoPicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
            @Override
            public void onChange() {
                prePhotoCount = prePhotoPicker.getSelectedPaths().size();
                String text = "上传事前或过程照片 (" + prePhotoCount + "/3张)";
                if (prePhotoCount < 3) {
                    preUploadImageButton.setVisibility(View.VISIBLE);
                } else {
                    preUploadImageButton.setVisibility(View.GONE);
                }
                preImageCountView.setText(text);
            }
        });
    }

    /**
     * The picker is offered only the free slots: with one photo already selected, showWithMax gets
     * 3 - 1 = 2.
     */
    private void onUploadPhotoClick() {
        if (photoPicker == null) {
            initPhotoPicker();
        }
        photoPicker.showWithMax(3 - photoPicker.getSelectedPaths().size());
    }

    private void onUploadPrePhotoClick() {
        if (prePhotoPicker == null) {
            initPrePhotoPicker();
        }
        prePhotoPicker.showWithMax(3 - prePhotoPicker.getSelectedPaths().size());
    }


    /**
     * Photos upload first with afterUploaded false, and the recording follows from
     * showNotes. Without photos the recording goes straight up with the flag true. With
     * neither, the form is submitted directly.
     */
    private void submitAfterFiles() {
        // showLoadingDialog does nothing when the dialog is already showing, so calling this again
        // after the pre phase does not stack a second dialog.
        showLoadingDialog();
        if (afterPhotoPaths.size() > 0) {
            afterUploaded = false;
            presenter.setImageUrls(afterPhotoPaths);
        } else if (!StringUtils2.isNullOrEmpty(afterFilePath)) {
            afterUploaded = true;
            presenter.setReason(afterFilePath);
        } else {
            HashMap<String, Object> params = buildSubmitParams();
            presenter.submitWork(params);
        }
    }

    /**
     * Starts the pre phase with its photos if there are any, else with its recording. Only submit
     * calls this, and only with needPreFile true after checking that one of the two exists, so one
     * branch is always taken.
     */
    private void submitPreFiles() {
        showLoadingDialog();
        if (prePhotoPaths.size() > 0) {
            // With the flag false, showHints treats the URLs it gets as photos and then uploads
            // the recording too if a path is set.
            preUploaded = false;
            presenter.setVideoUrls(prePhotoPaths);
        } else if (!StringUtils2.isNullOrEmpty(preFilePath)) {
            preUploaded = true;
            presenter.setDescription(preFilePath);
        }
    }

    /**
     * Checks in order the detail text, the pre-phase evidence and the after-phase evidence. The
     * first failure shows a toast and re-enables the button that onClick disabled; if all checks
     * pass, the upload chain starts.
     */
    private void submit() {
        //事前/过程照片
        if (prePhotoPicker != null) {
            prePhotoPaths.clear();
            prePhotoPaths.addAll(prePhotoPicker.getSelectedPaths());
        }
        //事后照片
        if (photoPicker != null) {
            afterPhotoPaths.clear();
            afterPhotoPaths.addAll(photoPicker.getSelectedPaths());
        }
        //详情是空的
        if (TextUtils.isEmpty(detailEdit.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入详情信息");
            ButtonUtil.setSubmitButtonEnabled(submitOrderButton, submitOrderButton.getContext());
        }  else if(needPreFile && prePhotoPaths.size() == 0 && StringUtils2.isNullOrEmpty(preFilePath)){
            //事前照片/录音 都是空的
            ToastUtils2.showShortToast("请上传事前或过程凭证（录音或照片）");
            ButtonUtil.setSubmitButtonEnabled(submitOrderButton, submitOrderButton.getContext());
        } else if (afterPhotoPaths.size() == 0 && StringUtils2.isNullOrEmpty(afterFilePath)) {
            //事后照片/录音 都是空的
            if (needPreFile) {
                ToastUtils2.showShortToast("请上传事后凭证（录音或照片）");
            } else {
                ToastUtils2.showShortToast("请您上传图片或录音文件");
            }
            ButtonUtil.setSubmitButtonEnabled(submitOrderButton, submitOrderButton.getContext());
        } else {
            // Cleared before any upload so a retry after a failed run does not resend attachments
            // collected in the earlier attempt.
            photos.clear();
            //先提交事前凭证
            if (needPreFile) {
                submitPreFiles();
            } else {
                //只提交事后凭证
                submitAfterFiles();
            }
        }
    }

    /**
     * Runs from onCreate. If the user id or the account is empty, it shows a toast, dismisses, and
     * skips initData.
     */
    private void init() {
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils2.showShortToast("memberId或账号获取失败, 请重试");
            dismiss();
        } else {
            initData();
            initEvent();
        }
    }

    /**
     * Arguments must be set before onCreate, since they decide eventKey and needPreFile, which
     * initView later reads. Without arguments eventKey stays null and needPreFile false.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            eventKey = bundle.getString("path", "");
            needPreFile = bundle.getBoolean("needPreFileUpload");
        }
        activity = getActivity();
        photos = new ArrayList<>();
        afterPhotoPaths = new ArrayList<String>();
        prePhotoPaths = new ArrayList<String>();

        partChanges = new ArrayList();
    }

    private void initView(View view) {
        completeLayout = view.findViewById(R.id.compaindialog_completeLayout);


        complaintTitleView = view.findViewById(R.id.compaindialog_txtDialogTitle);
        complaintTitleView.setText(ResourceUtils2.getString(R.string.work_order_complaint));
        detailEdit = view.findViewById(R.id.compaindialog_txtReportDetail);
        detailEdit.setHint(ResourceUtils2.getString(R.string.please_input_content));
        // Both callbacks read the sequence captured in beforeTextChanged. When it is longer than
        // 1000 characters, onTextChanged shows a toast, greys the text and sets it to its first
        // 1000 characters, so 1005 characters keep indices 0 to 999. afterTextChanged copies the
        // text into detailText and writes the "n/1000" counter.
        detailEdit.addTextChangedListener(new TextWatcher() {

            CharSequence beforeText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (beforeText.length() > 1000) {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.order_detail_complaint) + "1000" + ResourceUtils2.getString(R.string.order_detail_suffix));
                    detailEdit.setTextColor(ResourceUtils2.getColor(R.color.color_gray_6));
                    detailEdit.setText(beforeText.subSequence(0, 1000));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                detailText = beforeText.toString();
                wordCountView.setText(beforeText.length() + "/1000");
            }
        });
        photoLayout = view.findViewById(R.id.compaindialog_layoutImages);
        prePhotoLayout = view.findViewById(R.id.compaindialog_layoutImages_pre);

        wordCountView = view.findViewById(R.id.compaindialog_txtDefaultReportDesc);
        imageCountView = view.findViewById(R.id.compaindialog_txtImageCount);
        uploadVideoView = view.findViewById(R.id.compaindialog_uploadvidio);

        preImageCountView = view.findViewById(R.id.compaindialog_txtImageCount_pre);

        uploadImageButton = view.findViewById(R.id.compaindialog_btnUploadImage);
        preUploadImageButton = view.findViewById(R.id.compaindialog_btnUploadImage_pre);
        uploadImageButton.setOnClickListener(this);
        preUploadImageButton.setOnClickListener(this);

        videoButton = view.findViewById(R.id.compaindialog_imvvidio);
        videoButton.setOnClickListener(this);
        preVideoButton = view.findViewById(R.id.compaindialog_imvvidio_pre);
        preVideoButton.setOnClickListener(this);

        deleteVideoButton = view.findViewById(R.id.compaindialog_imv_del);
        preDeleteVideoButton = view.findViewById(R.id.compaindialog_imv_del_pre);

        overtimeLayout = view.findViewById(R.id.compaindialog_layoutOvertime);
        overtimeLayout.setVisibility(View.GONE);
        facilityInfoLayout = view.findViewById(R.id.compaindialog_layoutFacilityInfo);

        facilityChangeLayout = view.findViewById(R.id.compaindialog_layoutFacilityChange);
        facilityChangeLayout.setVisibility(View.GONE);
        facilityChangeCheck = view.findViewById(R.id.compaindialog_cbFacilityChange);
        facilityChangeCheck.setVisibility(View.GONE);

        cancelOrderButton = view.findViewById(R.id.compaindialog_txtCancelOrder);
        cancelOrderButton.setOnClickListener(this);
        submitOrderButton = view.findViewById(R.id.compaindialog_txtSubmitOrder);
        submitOrderButton.setOnClickListener(this);

        noCompleteLayout = view.findViewById(R.id.compaindialog_noCompleteLayout);
        noCompleteContent = view.findViewById(R.id.compaindialog_txtNoCompleteContent);
        noCompleteButton = view.findViewById(R.id.compaindialog_txtNoComplete);
        noCompleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                dismiss();
            }
        });
        // The complete form is always shown and the no-complete panel hidden; the no-complete
        // button only dismisses the dialog.
        completeLayout.setVisibility(View.VISIBLE);
        noCompleteLayout.setVisibility(View.GONE);

        preFileLayout = view.findViewById(R.id.pre_file_layout);
        afterFileTips = (TextView)view.findViewById(R.id.after_file_tips_tv);
        // initData has already set needPreFile in onCreate before this runs from onCreateView.
        // With the pre phase shown, the after-phase labels switch to the 事后 wording and the
        // after-phase hint appears.
        String afterImageText = "上传照片 (" + afterPhotoCount + "/3张)";
        String afterVideoText = "上传通话录音（最大50M）";
        if (needPreFile) {
            preFileLayout.setVisibility(View.VISIBLE);
            afterFileTips.setVisibility(View.VISIBLE);
            afterImageText = "上传事后照片 (" + afterPhotoCount + "/3张)";
            afterVideoText = "上传事后通话录音（最大50M）";
        } else {
            preFileLayout.setVisibility(View.GONE);
            afterFileTips.setVisibility(View.GONE);
        }
        imageCountView.setText(afterImageText);
        uploadVideoView.setText(afterVideoText);

    }

    private void initEvent() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with this dialog as its view, so upload and submit results reach the UserPhoneView
        // methods of this class.
        presenter = new FinishPresenter(new ComplaintUploadRepo(), this);
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A colour int of 0 is fully transparent, so only the inflated layout's own background is
        // drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x0000));
        View view = inflater.inflate(R.layout.dialog_worker_complaint, null);
        initView(view);
        return view;
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    public void onInternetError() {
    }

    @Override
    public void onRequestError(String debugInfo) {
        // Re-enables submit and hides the loading dialog so the user can retry after any failed
        // step. Because views may only be touched on the main thread, the work is posted to the
        // main looper when this is called from another thread.
        Runnable r = () -> {
            ToastUtils2.showShortToast(debugInfo);
            ButtonUtil.setSubmitButtonEnabled(submitOrderButton, getActivity());
            dismissLoadingDialog();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    @Override
    public void onRequestDataEmpty() {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestSuccess(Object result) {
    }

    /**
     * The value held when buildSubmitParams runs is the one sent, so this must be called before
     * the submit click.
     */
    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }

    /**
     * Forwarded to both photo pickers, which exist only after their first use.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (photoPicker != null) {
            photoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (prePhotoPicker != null) {
            prePhotoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * While preUploaded is false the URLs are photos and get type "3". During the recording upload
     * each entry has the form url###fieldId, so "a.mp3###17" gives URL "a.mp3", field id "17" and
     * type "4". After the photos, the recording is uploaded if a path is set; otherwise, or once
     * the recording is done, submitAfterFiles takes over.
     */
    @Override
    public void showHints(List<String> fileUrls) {
         {
            for (String photoUrl : fileUrls) {
                ReportPhoto photo = new ReportPhoto();
                if (preUploaded) {
                    String[] u = photoUrl.split("###");
                    photo.setFieldId(u[1]);
                    photoUrl = u[0];
                    photo.setAttachmentType("4");
                } else {
                    photo.setAttachmentType("3");
                    //事前
                }
                photo.setAttachmentUrl(photoUrl);
                photos.add(photo);
            }
            // The flag is set before the call so the next showHints run takes the else branch and
            // moves on to the after phase.
            if (preFilePath != null && !preUploaded) {
                preUploaded = true;
                presenter.setDescription(preFilePath);
            } else {
                submitAfterFiles();
            }
        }
    }


    /**
     * Same format as the earlier phase, with recording type "2" and photo type "1". Once the
     * recording is done or absent, the form is submitted.
     */
    @Override
    public void showNotes(List<String> fileUrls) {
        {
            for (String photoUrl : fileUrls) {
                ReportPhoto photo = new ReportPhoto();
                if (afterUploaded) {
                    String[] u = photoUrl.split("###");
                    photo.setFieldId(u[1]);
                    photoUrl = u[0];
                    photo.setAttachmentType("2");
                    //事后
                } else {
                    photo.setAttachmentType("1");
                }
                photo.setAttachmentUrl(photoUrl);
                photos.add(photo);
            }
            // Setting afterUploaded first makes the next showNotes run submit the form instead of
            // uploading the recording again.
            if (afterFilePath != null && !afterUploaded) {
                afterUploaded = true;
                presenter.setReason(afterFilePath);
            } else {
                HashMap<String, Object> params = buildSubmitParams();
                presenter.submitWork(params);//有所有附件
            }
        }
    }


    /**
     * Final success step: re-enable the button, hide the loading dialog, notify the caller on
     * eventKey and refresh complaints and the work order list.
     */
    @Override
    public void showUserPhone(String phoneNumber) {
        ButtonUtil.setSubmitButtonEnabled(submitOrderButton, submitOrderButton.getContext());

        dismissLoadingDialog();
        ToastUtils2.showShortToast("工单已提交审批!");
        LiveEventBus.get(eventKey).post("");
        LiveEventBus.get("refresh_workorder_complaint").post("");//通知并刷新投诉
        LiveEventBus.get("refresh_workorder_mylist").post("");//通知并刷新工单列表界面
        // dismissAllowingStateLoss still dismisses after the host has saved its state; any
        // exception is caught and printed so the success path finishes.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no loading dialog was ever created.
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A path rejected by validatePath is reset to null, so submit treats it as no recording.
        if (resultCode == Activity.RESULT_OK) {
            // A cancelled pick, or a result without a data URI, leaves the earlier afterFilePath
            // unchanged.
            if(requestCode == imageRequestCode){    //事后
                try {
                    if (data != null && data.getData() != null) {
                        Uri uri = data.getData();
                        afterFilePath = FilePathResolver.getInstance().getFilePathByUri(uri);
                        Log.e("@@@@@@@@@", "onActivityResult        " + afterFilePath);
                        boolean isValid = afterAudioPicker.setAudioFile(afterFilePath);
                        if (!isValid) {
                            afterFilePath = null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }  else {
                try {
                    // The pre-phase result is handled in the same way, but stores into preFilePath
                    // and validates with preAudioPicker.
                    if (requestCode == preImageCountRequestCode) {    //事前
                        if (data != null && data.getData() != null) {
                            Uri uri = data.getData();
                            preFilePath = FilePathResolver.getInstance().getFilePathByUri(uri);
                            Log.e("@@@@@@@@@", "onActivityResult        " + preFilePath);
                            boolean isValid = preAudioPicker.setAudioFile(preFilePath);
                            if (!isValid) {
                                preFilePath = null;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Built once with the "请稍等" text and reused; show is skipped when it is already visible,
     * because submitAfterFiles runs again after the pre phase.
     */
    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            LoadingDialog dialog = new LoadingDialog(getActivity());
            loadingDialog = dialog;
            dialog.setTvDesc("请稍等");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.compaindialog_btnUploadImage) {
            onUploadPhotoClick();
        } else if (v.getId() == R.id.compaindialog_btnUploadImage_pre) {
            onUploadPrePhotoClick();
        } else if (v.getId() == R.id.compaindialog_txtCancelOrder) {
            cancelComplaint();
        } else if (v.getId() == R.id.compaindialog_txtSubmitOrder) {
            // Disabled before validation to block double submits. submit re-enables it on every
            // validation failure, and onRequestError or showUserPhone re-enable it once the chain
            // ends.
            ButtonUtil.setSubmitButtonDisabled(submitOrderButton, submitOrderButton.getContext());
            submit();
        } else if (v.getId() == R.id.compaindialog_imvvidio) {     //事后录音输入
            // Created on the first tap with its request code so onActivityResult can tell the
            // phases apart; its change listener clears afterFilePath.
            if (afterAudioPicker == null) {
                afterAudioPicker = new AudioPicker(getActivity(), this, imageRequestCode, videoButton, deleteVideoButton);
                afterAudioPicker.setListener(new AudioPicker.AudioPickerListener() {
                    @Override
                    public void onChanged() {
                        afterFilePath = null;
                    }
                });
            }
            afterAudioPicker.requestPermissionAndPick();
        } else if (v.getId() == R.id.compaindialog_imvvidio_pre) {    //事前录音输入
            // Mirrors the after-phase picker, using the pre-phase request code and buttons and
            // clearing preFilePath on change.
            if (preAudioPicker == null) {
                preAudioPicker = new AudioPicker(getActivity(), this, preImageCountRequestCode, preVideoButton, preDeleteVideoButton);
                preAudioPicker.setListener(new AudioPicker.AudioPickerListener() {
                    @Override
                    public void onChanged() {
                        preFilePath = null;
                    }
                });
            }
            preAudioPicker.requestPermissionAndPick();
        }
    }
}
