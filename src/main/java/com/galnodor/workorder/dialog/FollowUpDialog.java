/*
 * Collects a follow-up note, up to three images and one optional media file for a work order, then
 * submits them through a chain of presenter requests. Submitting first checks that the order's
 * question class matches exactly one leaf record, then reloads the order detail and updates its
 * question class and version, and from showMessage uploads images, then the media file, and
 * finally posts the follow-up with the returned attachment URLs. Each step starts from the
 * callback of the step before, and the fields photos, imagePaths, mediaPath, photosUploaded and
 * workOrder carry state between them. Image items leave through their delete icon or when the
 * full-screen viewer posts their path on a bus key. On success an empty string is posted on the
 * key passed as "path" and the dialog closes.
 */
package com.galnodor.workorder.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.oldarch.widget.LoadingDialog;
import com.galnodor.workorder.R;
import com.galnodor.workorder.activity.WorkOrderFullImageActivity;
import com.galnodor.workorder.activity.WorkOrderQuestionActivity;
import com.galnodor.workorder.api.bean.ReportPhoto;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.ButtonUtil;
import app.util.FileCleaner;
import app.util.FilePathResolver;
import app.util.GlideUtils;
import app.util.ImageCompressor;
import app.util.ResourceUtils2;
import app.util.StringUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import app.imagepicker.AudioPicker;
import app.imagepicker.WorkOrderCache;
import app.workorder.remote.WorkOrderFollowRepo;
import workorder.contract.WorkOrderDetailView2;
import workorder.presenter.WorkOrderPresenter6;
import v2.ClickTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowUpDialog extends AppCompatDialogFragment
        implements View.OnClickListener, WorkOrderDetailView2 {

    /**
     * Set from getActivity() in initData; used to start activities and inflate image items, and
     * read by the image click listeners in this package.
     */
    Context context;
    /**
     * Local file paths of the images shown in imageContainer, in the order added; showMessage
     * uploads them as one batch. Removal takes out the first equal path.
     */
    private List<String> imagePaths;
    /**
     * Attachments built from upload results; cleared at each submit start and sent as
     * workOrderOperateAttachmentList only when non-empty.
     */
    private List<ReportPhoto> photos;
    /**
     * Read from the "entity" argument, then replaced by the loaded detail in showDetail before
     * submitWorkOrder runs.
     */
    private WorkOrderBaseInfoEntity workOrder;
    /**
     * The single leaf record found by showQuestionTypes; submitWorkOrder sends its number and
     * name.
     */
    private WorkOrderQuestionTypeEntity questionType;

    /**
     * Rebuilt on each showImagePicker call; onActivityResult reads its photo URI for request code
     * 0x11, so it must exist when that result arrives.
     */
    private PictureChooseDialog imagePicker;
    private Dialog loadingDialog;

    private TextView titleText;
    private EditText reportDetailEdit;
    private ViewGroup imageContainer;
    private TextView descCountText;
    private TextView imageCountText;
    private Button uploadButton;
    private TextView submitText;
    private TextView cancelText;
    private TextView questionText;
    private ViewGroup questionLayout;
    /**
     * Shows the picked media; it and videoDeleteView are handed to AudioPicker, which manages
     * their state.
     */
    private ImageView videoView;
    private ImageView videoDeleteView;
    /**
     * Package-visible so CameraImageClickListener can copy it when an item is built; overwritten
     * by each new 0x11 result.
     */
    Uri cameraUri;

    /**
     * Every network step of the submit chain goes through this presenter, and its results come
     * back through the WorkOrderDetailView2 callbacks below.
     */
    private WorkOrderPresenter6 presenter;

    private String contentDetail;
    private String memberId;
    private String account;
    private String path;
    /**
     * Request code handed to AudioPicker; onActivityResult treats results with this code as the
     * media pick.
     */
    private final int imageRequestCode = 100100;
    /**
     * Tells showNotes which upload a result list belongs to: false for images, giving type "1",
     * and true for the media file, giving type "2" with "url###fieldId" entries.
     */
    boolean photosUploaded = false;
    private AudioPicker mediaPicker;
    /**
     * Local path of the picked media file, or null when none is picked, the picker rejected it or
     * the picker reported a change.
     */
    private String mediaPath = null;
    /**
     * Brought back into step with imageContainer's child count after each add or removal; drives
     * the "n/3张" text and the upload button.
     */
    private int pickedImageCount = 0;

    /**
     * Builds the presenter and reads the user's uid and account. With either empty, a toast is
     * shown and the dialog dismisses itself, so initData never runs and workOrder stays null. Any
     * IllegalArgumentException from dismiss() is caught and printed.
     */
    private void init() {
        presenter = new WorkOrderPresenter6(new WorkOrderFollowRepo(), this);
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();

        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils2.showShortToast("memberId或账号获取失败, 请重试");
            try {
                dismiss();
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        } else {

            initData();

        }
    }

    /**
     * The arguments must hold the order under "entity", since the log line reads its code. "path"
     * defaults to "" and becomes the bus key posted on success.
     */
    private void initData() {
        Bundle b1 = getArguments();
        workOrder = (WorkOrderBaseInfoEntity) b1.getSerializable("entity");
        path = b1.getString("path", "");
        Log.d("FollowUp", workOrder.getWorkOrderCode() + " " + path);

        context = getActivity();
        photos = new ArrayList<>();
        imagePaths = new ArrayList<>();
    }

    private void initView(View view) {
        titleText = view.findViewById(R.id.txtDialogTitle);
        titleText.setText(ResourceUtils2.getString(R.string.follow_up));
        reportDetailEdit = view.findViewById(R.id.txtReportDetail);
        reportDetailEdit.setHint(ResourceUtils2.getString(R.string.please_input_followup_content));
        videoView = view.findViewById(R.id.workerorder_follow_imvvidio);
        videoDeleteView = view.findViewById(R.id.workerorder_follow_imv_del);

        videoView.setOnClickListener(this);
        // lastText is the sequence handed to beforeTextChanged. When its length is over 1000 the
        // field is reset to its first 1000 characters and grayed; afterTextChanged then stores the
        // text and shows its length, e.g. "1000/1000".
        reportDetailEdit.addTextChangedListener(new TextWatcher() {
            CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (lastText.length() > 1000) {
                    ToastUtils2.showShortToast("详情最多1000" + ResourceUtils2.getString(R.string.order_detail_suffix));
                    reportDetailEdit.setTextColor(ResourceUtils2.getColor(R.color.color_gray_6));
                    reportDetailEdit.setText(lastText.subSequence(0, 1000));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // contentDetail is what the submit click checks for emptiness and what
                // buildSubmitParams sends.
                contentDetail = lastText.toString();
                int num = lastText.length();
                descCountText.setText(num + "/1000");
            }
        });

        imageContainer = view.findViewById(R.id.layoutImages);
        descCountText = view.findViewById(R.id.txtDefaultReportDesc);
        imageCountText = view.findViewById(R.id.txtImageCount);
        uploadButton = view.findViewById(R.id.btnUploadImage);
        uploadButton.setOnClickListener(this);
        questionLayout = view.findViewById(R.id.layoutQuestion);
        questionLayout.setOnClickListener(this);
        questionText = view.findViewById(R.id.txtQuestionContent);
        questionText.setText(workOrder.getQuestionClassificationName());
        cancelText = view.findViewById(R.id.txtCancelOrder);
        cancelText.setOnClickListener(this);
        submitText = view.findViewById(R.id.txtSubmitOrder);
        submitText.setOnClickListener(this);

        // The question page opened by openQuestionPage reports back on this key. The chosen class
        // overwrites the code and name on workOrder, and queryQuestionClassify then looks that
        // class up. The observer is bound to this dialog's lifecycle.
        LiveEventBus.get("question_from_follow", WorkOrderQuestionTypeEntity.class).observe(
                FollowUpDialog.this, new androidx.lifecycle.Observer<WorkOrderQuestionTypeEntity>() {
                    @Override
                    public void onChanged(WorkOrderQuestionTypeEntity questionTypeEntity) {
                        questionText.setText(questionTypeEntity.getQuestionClassifyDetailName());
                        workOrder.setQuestionClassificationCode(questionTypeEntity.getQuestionClassifyNumber());
                        workOrder.setQuestionClassificationName(questionTypeEntity.getQuestionClassifyDetailName());
                    }
                });

        // For book source "13" the question row loses its drawables and click listener, so the
        // class taken from the work order cannot be changed here.
        if (workOrder.getBookSource() != null && workOrder.getBookSource().equals("13")) {
            questionText.setCompoundDrawables(null,
                    null,
                    null,
                    null);
            questionLayout.setOnClickListener(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_workorder_follow, null);
        init();
        // workOrder is null when init dismissed the dialog; the bare view is then returned with no
        // listeners wired.
        if (workOrder != null) {
            initView(view);
        }
        return view;
    }

    /**
     * Creates the loading dialog once with its "请稍等" text and reuses it; show() is skipped while
     * it is already up.
     */
    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            LoadingDialog loadingDialog1 = (LoadingDialog) loadingDialog;
            loadingDialog1.setTvDesc("请稍等");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Dismisses only while the host activity is alive. Otherwise, or on any exception, the
     * reference is dropped so the next showLoadingDialog builds a new one.
     */
    protected void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    Activity activity = this.getActivity();
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        loadingDialog.dismiss();
                    } else {
                        loadingDialog = null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog = null;
        }
    }

    @Override
    public void onRequestStart() {
    }

    /**
     * Last step of the submit chain. Re-enables the submit button, hides the loading dialog only
     * while attached, posts "" on the key passed as "path" for its observers, and closes with
     * dismissAllowingStateLoss, which does not throw after state is saved.
     */
    @Override
    public void onRequestSuccess(Object o) {
        ButtonUtil.setSubmitButtonEnabled(submitText, submitText.getContext());
        if (isAdded()) {
            dismissLoadingDialog();
        }

        ToastUtils2.showShortToast("工单已跟进");
        LiveEventBus.get(path).post("");
        dismissAllowingStateLoss();
    }

    /**
     * The toast, button and dialog work run on the main looper, directly when already there and by
     * posting otherwise. Submit is re-enabled so another attempt can start.
     */
    @Override
    public void onRequestError(String msg) {
        Runnable runnable = () -> {
            ToastUtils2.showShortToast(msg);
            ButtonUtil.setSubmitButtonEnabled(submitText, submitText.getContext());
            dismissLoadingDialog();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    @Override
    public void onInternetError() {
    }

    @Override
    public void onRequestDataEmpty() {
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    public void showMessage(String msg) {
        // Upload images first, then the media file, then submit the follow-up
        if (imagePaths.size() > 0) {
            photosUploaded = false;
            presenter.uploadImages(imagePaths);
        }else if (!StringUtils2.isNullOrEmpty(mediaPath)) {
            photosUploaded = true;
            presenter.uploadAudio(mediaPath);
        } else {
            Map<String, Object> params = buildSubmitParams();
            presenter.followWorkOrder(params);
        }
    }

    /**
     * The loaded detail replaces workOrder, so submitWorkOrder sends its current version.
     */
    @Override
    public void showDetail(WorkOrderDetailEntity entity) {
        workOrder = entity;
        submitWorkOrder();
    }

    /**
     * The question page is told to report on "question_from_follow", the key observed in initView,
     * and gets the order's current class name, source, book source and project.
     */
    private void openQuestionPage() {
        Intent intent = new Intent(context, WorkOrderQuestionActivity.class);

        Bundle b1 = new Bundle();
        b1.putString("name", workOrder.getQuestionClassificationName());
        b1.putString("workOrderSource", workOrder.getWorkOrderSource());
        b1.putString("path", "question_from_follow");
        b1.putString("bookSource", workOrder.getBookSource());
        b1.putString("projectCode",workOrder.getProjectCode());
        intent.putExtras(b1);
        context.startActivity(intent);
    }

    /**
     * Shows the loading dialog before the lookup; it stays up until showQuestionTypes, an error or
     * success hides it. The code sent is the one last chosen on the question page, or else the
     * order's own.
     */
    private void queryQuestionClassify() {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("questionClassifyNumber", workOrder.getQuestionClassificationCode());
        params.put("projectCode",workOrder.getProjectCode());
        params.put("bookSource", workOrder.getBookSource());
        presenter.loadQuestionTypes(params);
    }

    /**
     * Clears attachments from an earlier attempt so a retry does not send them again.
     */
    private void startSubmit() {
        photos.clear();
        queryQuestionClassify();
    }

    /**
     * The image picker is a separate dialog built by this one, so it is dismissed first.
     */
    private void closeDialog() {
        if (imagePicker != null) {
            imagePicker.dismiss();
        }
        try {
            dismiss();
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    /**
     * Click hub for the views wired in initView. Submit needs a non-empty contentDetail and
     * disables its button for the chain; showQuestionTypes and onRequestError enable it again on
     * failure. The media view builds one AudioPicker lazily and asks it for permission and a pick
     * on each tap.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.btnUploadImage) {
            showImagePicker();
        } else if (v.getId() == R.id.layoutQuestion) {
            openQuestionPage();
        } else if (v.getId() == R.id.txtCancelOrder) {
            closeDialog();
        } else if (v.getId() == R.id.txtSubmitOrder) {
            if (StringUtils2.isNullOrEmpty(contentDetail)) {
                ToastUtils2.showShortToast("请先填写跟进描述");
            } else {
                ButtonUtil.setSubmitButtonDisabled(submitText, submitText.getContext());
                startSubmit();
            }
        } else if (v.getId() == R.id.workerorder_follow_imvvidio) {
            if (mediaPicker == null) {
                mediaPicker = new AudioPicker(getActivity(), this, imageRequestCode, videoView, videoDeleteView);
                mediaPicker.setListener(new AudioPicker.AudioPickerListener() {
                    @Override
                    public void onChanged() {
                        mediaPath = null;
                    }
                });
            }
            mediaPicker.requestPermissionAndPick();

        }
    }

    /**
     * Ignores any result that is not RESULT_OK. Results with imageRequestCode carry the media
     * pick; 0x11 takes its URI from imagePicker and 0xa6 from the result intent. Both image cases
     * add a 60dp item with a delete icon and a full-screen tap handler, append its path to
     * imagePaths and load the thumbnail. Any exception in here is caught and printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            Log.e("@@@@@@@@@", "onActivityResult        " + requestCode);
            if (requestCode == imageRequestCode) {
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    mediaPath = FilePathResolver.getInstance().getFilePathByUri(uri);
                    Log.e("@@@@@@@@@", "onActivityResult        " + mediaPath);
                    // The path is kept only if the picker accepts the file; otherwise mediaPath
                    // goes back to null and nothing is uploaded.
                    if (!mediaPicker.setAudioFile(mediaPath)) {
                        mediaPath = null;
                    }
                }
            } else {
                if (requestCode == 0x11) {
                    // cameraUri is set before CameraImageClickListener is built below, because
                    // that listener copies it in its constructor.
                    cameraUri = imagePicker.getPhotoUri();
                    pickedImageCount++;
                    imageContainer.setVisibility(View.VISIBLE);
                    View itemView = LayoutInflater.from(context).inflate(R.layout.item_add_image_view, null);
                    ImageView ivDel = itemView.findViewById(R.id.iv_del);
                    ImageView ivImage = itemView.findViewById(R.id.iv);
                    RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
                            ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60),
                            ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60)
                    );
                    imageLayoutParams.rightMargin = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_8);
                    ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    itemView.setLayoutParams(imageLayoutParams);
                    imageContainer.addView(itemView);
                    // The resolved file path is what gets uploaded and what "fullcamera" posts are
                    // compared with.
                    String imagePath = FilePathResolver.getInstance().getFilePathByUri(cameraUri);
                    Log.e("@@@@@@@@@", "onActivityResult        " + imagePath);
                    // The count is read from the container after adding, e.g. two earlier items
                    // plus this one gives 3.
                    pickedImageCount = imageContainer.getChildCount();
                    ivDel.setVisibility(View.VISIBLE);
                    ivDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            removeImage(imagePath, itemView);
                        }
                    });
                    ivImage.setOnClickListener(new CameraImageClickListener(this, imagePath, itemView));
                    Log.e("@@@@@@@@@", "onActivityResult ttttttttt   " + imagePath);
                    imagePaths.add(imagePath);
                    GlideUtils.loadUri(context, ivImage, cameraUri, R.drawable.ic_default_small_img);
                } else if (requestCode == 0xa6) {
                    pickedImageCount++;
                    Uri uri = data.getData();
                    imageContainer.setVisibility(View.VISIBLE);
                    View itemView = LayoutInflater.from(context).inflate(R.layout.item_add_image_view, null);
                    ImageView ivDel = itemView.findViewById(R.id.iv_del);
                    ImageView ivImage = itemView.findViewById(R.id.iv);
                    RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
                            ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60),
                            ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60)
                    );
                    imageLayoutParams.rightMargin = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_8);
                    itemView.setLayoutParams(imageLayoutParams);
                    ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageContainer.addView(itemView);
                    // The resolved path is what gets uploaded and what "fullgallery" posts are
                    // compared with.
                    String imagePath = FilePathResolver.getInstance().getFilePathByUri(uri);
                    pickedImageCount = imageContainer.getChildCount();
                    ivDel.setVisibility(View.VISIBLE);
                    ivDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            removeImage(imagePath, itemView);
                        }
                    });
                    ivImage.setOnClickListener(new GalleryImageClickListener(this,uri, imagePath, itemView));
                    imagePaths.add(imagePath);
                    GlideUtils.loadUri(context, ivImage, uri, R.drawable.ic_default_small_img);
                }
                // Runs for every OK result except the media pick, including codes other than the
                // two image ones. With 3 items the text reads "上传照片 (3/3张)" and the upload button
                // is hidden.
                String imageCount = "上传照片 (" + imageContainer.getChildCount() + "/3张)";
                imageCountText.setText(imageCount);
                if (pickedImageCount == 3) {
                    uploadButton.setVisibility(View.GONE);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared removal used by the camera and gallery delete icons and by both image observers. The
     * path leaves imagePaths and the count is re-read from the container; e.g. 3 items down to 2
     * shows "上传照片 (2/3张)" and brings the upload button back.
     */
    final void removeImage(String path, View itemView) {
        imageContainer.removeView(itemView);
        imagePaths.remove(path);
        pickedImageCount = imageContainer.getChildCount();
        String imageCount = "上传照片 (" + pickedImageCount + "/3张)";
        if (pickedImageCount < 3) {
            uploadButton.setVisibility(View.VISIBLE);
        }
        imageCountText.setText(imageCount);
    }

    /**
     * A new picker is built on each open. Below 3 images it allows what is left of 3; at 3 it
     * allows none.
     */
    private void showImagePicker() {
        imagePicker = new PictureChooseDialog(getActivity(), this);
        // Re-read from the container so removals since the last open are counted, e.g. 1 item left
        // gives a limit of 2.
        pickedImageCount = imageContainer.getChildCount();
        if( pickedImageCount<3) {
            imagePicker.setMaxSelectNum(3 - pickedImageCount);
        }else{
            imagePicker.setMaxSelectNum(0);
        }
        imagePicker.setOnPictureSelectedListener(new PictureChooseDialog.OnPictureSelectedListener() {
            @Override
            public void onPicturesSelected(List<String> pictures) {
                // Each picked path becomes an item like those in onActivityResult, but loaded by
                // path and tied to "fullgallery" with the path itself as the match value. Text and
                // button are updated once after the loop; the button hides at 3 or more.
                for (final String path : pictures) {
                    pickedImageCount++;
                    imageContainer.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    imageLayoutParams.rightMargin = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_8);
                    imageLayoutParams.height = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60);
                    imageLayoutParams.width = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60);
                    View itemView = LayoutInflater.from(context).inflate(R.layout.item_add_image_view, null);
                    itemView.setLayoutParams(imageLayoutParams);
                    final ImageView ivImage = itemView.findViewById(R.id.iv);
                    ivImage.setOnClickListener(new View.OnClickListener() {
                        private boolean observing;

                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            Intent intent = new Intent(getActivity(), WorkOrderFullImageActivity.class);
                            Bundle b1 = new Bundle();
                            b1.putString("path", "fullgallery");
                            b1.putString("imageUrl",path);
                            intent.putExtras(b1);
                            startActivity(intent);
                            // One registration per item, added on its first tap and bound to this
                            // dialog's lifecycle. Any later post on "fullgallery" equal to this path
                            // removes the item.
                            if (observing) {
                                return;
                            }
                            observing = true;
                            LiveEventBus.get("fullgallery", String.class).observe(
                                    FollowUpDialog.this, new androidx.lifecycle.Observer<String>() {
                                        @Override
                                        public void onChanged(String s) {
                                            Log.e("@@@@@@@@@@", path+" sssss  "+s);
                                            if (s.equals(path)) {
                                                imageContainer.removeView(itemView);
                                                imagePaths.remove(s);
                                                pickedImageCount = imageContainer.getChildCount();
                                                String imageCount ="上传照片 (" + pickedImageCount  + "/3张)";
                                                if( pickedImageCount <3) {
                                                    uploadButton.setVisibility(View.VISIBLE);
                                                }
                                                imageCountText.setText(imageCount);

                                            }
                                        }
                                    });
                        }
                    });
                    GlideUtils.loadImage(context, ivImage, path, R.drawable.ic_default_small_img);
                    ImageView ivDel = itemView.findViewById(R.id.iv_del);
                    ivDel.setVisibility(View.VISIBLE);
                    ivDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            // Removal runs only while the path is still listed, so an item already
                            // taken out through the bus is not counted twice.
                            if( imagePaths.contains(path)) {
                                imageContainer.removeView(itemView);
                                imagePaths.remove(path);
                                pickedImageCount = imageContainer.getChildCount();
                                String imageCount ="上传照片 (" + pickedImageCount + "/3张)";
                                if( pickedImageCount <3) {
                                    uploadButton.setVisibility(View.VISIBLE);
                                }
                                imageCountText.setText(imageCount);

                            }
                        }
                    });
                    imageContainer.addView(itemView);
                    // The path is listed only after the view is added, keeping imagePaths and the
                    // container in the same order.
                    imagePaths.add(path);

                }
                String imageCount = "上传照片 (" + imageContainer.getChildCount() + "/3张)";
                imageCountText.setText(imageCount);
                if (pickedImageCount >= 3) {
                    uploadButton.setVisibility(View.GONE);

                }
            }
        });
        imagePicker.show();
    }

    @Override
    public void showNotes(List<String> list) {
        for (String path : list) {
            ReportPhoto photo = new ReportPhoto();
            Log.e("@@@@@@","  fff "+path);
            if(photosUploaded) {
                // Media upload results come as "url###fieldId"
                String[] values = path.split("###");
                photo.setFieldId(values[1]);
                path = values[0];
                Log.e("oss osss @@@@@@", values[1] + "  " + path);
                photo.setAttachmentType("2");
            }else{
                photo.setAttachmentType("1");
            }
            photo.setAttachmentUrl(path);
            photos.add(photo);
        }

        if (mediaPath != null && !photosUploaded) {
            photosUploaded = true;
            presenter.uploadAudio(mediaPath);
        }else{
            Map<String, Object> params = buildSubmitParams();
            presenter.followWorkOrder(params);
        }
        // The folder from ImageCompressor.getDcimDir() is cleaned after each result list, images
        // and media alike.
        FileCleaner.clean(new File(""+ImageCompressor.getDcimDir()));
    }

    /**
     * Builds the final follow-up request from the order code, contentDetail, the collected
     * attachments and the user read in init and from UserInfoUtils.
     */
    private Map<String, Object> buildSubmitParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("workOrderCode", workOrder.getWorkOrderCode());
        params.put("contentDetail", contentDetail);

        if (photos.size() > 0) {
            params.put("workOrderOperateAttachmentList", photos);
        }
        params.put("currentUserMemberId", memberId);

        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());

        // currentUserPhone is the user phone when it is non-empty and contains no '*'; otherwise
        // it is the login phone. submitFollowUp and submitWorkOrder repeat the same rule.
        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }
        return params;
    }

    /**
     * Anything other than exactly one record is refused, as is a record whose leaf flag is not
     * "Y"; both cases re-enable submit and hide the loading dialog. A single leaf record is kept
     * in questionType and the detail reload starts.
     */
    @Override
    public void showQuestionTypes(ResponseRecordsEntity<WorkOrderQuestionTypeEntity> questionTypeEntities) {
        if (questionTypeEntities.getRecords().isEmpty() || questionTypeEntities.getRecords().size() > 1) {
            ToastUtils2.showShortToast("问题分类不匹配, 请联系管理员");
            ButtonUtil.setSubmitButtonEnabled(submitText, submitText.getContext());
            dismissLoadingDialog();
        } else {
            questionType = questionTypeEntities.getRecords().get(0);
            if (questionType.getIsLeafNode().equals("Y")) {
                submitFollowUp();
            } else {
                ToastUtils2.showShortToast("无法跟进: 请选择问题分类到末级");
                ButtonUtil.setSubmitButtonEnabled(submitText, submitText.getContext());
                dismissLoadingDialog();
            }

        }
    }

    /**
     * Asks for the current order detail by code and user; showDetail receives the result and goes
     * on to submitWorkOrder.
     */
    private void submitFollowUp() {

        Map<String, Object> params = new HashMap<>();
        params.put("workOrderCode",workOrder.getWorkOrderCode());
        params.put("currentUserMemberId", UserManager.getInstance().getUid());

        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());

        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }

        presenter.loadWorkOrderDetail(params);
    }

    /**
     * Sets the order's question class to the leaf record from showQuestionTypes and sends the
     * version from the detail just loaded into workOrder.
     */
    private void submitWorkOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("questionClassificationCode", questionType.getQuestionClassifyNumber());
        params.put("questionClassificationName", questionType.getQuestionClassifyDetailName());
        params.put("workOrderCode", workOrder.getWorkOrderCode());
        params.put("version", workOrder.getVersion());
        params.put("currentUserMemberId", UserManager.getInstance().getUid());

        params.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        params.put("currentUserName", UserInfoUtils.getUserNickname());

        if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
            params.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
            }
        } else {
            params.put("currentUserPhone", UserInfoUtils.getLoginPhone());
        }

        presenter.updateWorkOrderBasic(params);
    }

}
