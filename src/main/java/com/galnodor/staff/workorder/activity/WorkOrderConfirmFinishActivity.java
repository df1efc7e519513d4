/*
 * Lets a user add a completion note and up to three photos to a work order, then sends a
 * confirm-finish request through ConfirmFinishPresenter. onCreate first checks that a user id and
 * account are present, then styles the window as a full-width centred panel, reads the work order
 * from the intent and wires up the views. Submit either sends the request at once or, when images
 * were picked, hands the local paths to the presenter to upload first. Upload results come back
 * through onImagesUploaded, which turns each URL into an attachment before building and sending
 * the request. onSubmitSuccess then closes the screen.
 */
package com.galnodor.staff.workorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.workorder.PartChanges;
import com.galnodor.staff.bean.workorder.ReportPhoto;
import com.galnodor.staff.bean.workorder.WorkOrderBaseInfoEntity;
import com.galnodor.staff.widget.AddImageUtils;
import com.galnodor.staff.workorder.base.BaseWorkOrderActivity;
import com.zallato.parkcontrol.manager.UserManager;

import views.ConfirmFinishView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import models.ConfirmFinishModel;

import presenters.ConfirmFinishPresenter;

import helpers.AccountHelper;
import helpers.ActivityStyler;

import v2.ClickTracker;

import utils.PermissionUtils;
import utils.ResourceUtils;
import utils.ToastUtils;
import app.util.UserInfoUtils;

import mvp.BasePresenter;

/**
 * 确认完工
 */
@NBSInstrumented
public class WorkOrderConfirmFinishActivity extends BaseWorkOrderActivity implements View.OnClickListener, ConfirmFinishView {

    private static final String TAG = WorkOrderConfirmFinishActivity.class.getSimpleName();

    private FragmentActivity activityRef;
    private String memberId;
    private String account;
    private ConfirmFinishPresenter presenter;

    private TextView titleView;
    private EditText contentEdit;
    private TextView countView;
    private ViewGroup imageContainer;
    private Button uploadButton;
    private ViewGroup photoLayout;
    private ViewGroup attachLayout;
    private ViewGroup extraLayout;
    private CheckBox checkBox;
    private TextView cancelView;
    private TextView submitView;
    private TextView imageCountView;
    /**
     * Number of photos shown in the counter. Each RESULT_OK activity result adds one, and the
     * AddImageUtils callback then resets it to the real image list size. At 3 the upload button is
     * hidden.
     */
    private int imageCount = 0;
    /**
     * Attachments sent with the request. Cleared on every submit and refilled only from uploaded
     * URLs, so a retry does not carry the previous attempt's entries.
     */
    private List<ReportPhoto> photos;
    /**
     * Local image paths copied from AddImageUtils at submit time and handed to the presenter for
     * upload.
     */
    private List<String> pendingImagePaths;
    private List<PartChanges> partChanges;
    private WorkOrderBaseInfoEntity workOrder;
    /**
     * Created lazily on the first upload click. Until then it is null, and the result, permission,
     * cancel and submit paths each check for that.
     */
    private AddImageUtils imageUtils;
    /**
     * Mirrors the note text, updated by the text watcher after each edit.
     */
    private String contentText;
    /**
     * Read from the "path" extra, defaulting to an empty string when the key is absent.
     */
    private String path;

    /**
     * The layout must be set before init, because init looks views up by id.
     * Finish-on-touch-outside closes the screen when the user taps outside the panel.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_confirm);
        setFinishOnTouchOutside(true);
        ActivityStyler.apply(this);
        init();
    }

    @Override
    public BasePresenter createPresenter() {
        // Kept in a field because submitFeedback and onImagesUploaded call the presenter directly.
        presenter = new ConfirmFinishPresenter(new ConfirmFinishModel(), this);
        return presenter;
    }

    /**
     * Stops the screen before any window or view setup when the user id or account is empty. The
     * return after finish() keeps the remaining steps from running on a closing activity.
     */
    private void init() {
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();

        Log.d("GetMemberId", TAG + " id: " + memberId + " account: " + account);
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils.show("memberId或账号获取失败, 请重试");
            finish();
            return;
        }

        setupWindowLayout();
        initData();
        initView();
        initEvent();
        // Permission results arrive in onRequestPermissionsResult, which forwards them to
        // imageUtils only once it exists.
        PermissionUtils.requestPermissions(this);
    }

    private void initEvent() {

    }

    /**
     * Without extras, workOrder stays null, and buildRequestParams reads its code on every submit.
     * The three lists are created here, so this must run before any click handler touches them.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            workOrder = (WorkOrderBaseInfoEntity) bundle.getSerializable("entity");
            path = bundle.getString("path", "");
        }

        activityRef = this;
        photos = new ArrayList<ReportPhoto>();
        pendingImagePaths = new ArrayList<String>();
        partChanges = new ArrayList<PartChanges>();
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.txt_top_title);
        titleView.setText(ResourceUtils.getString(R.string.confirm_imgfinish));
        contentEdit = findViewById(R.id.edit_content);
        contentEdit.setHint(ResourceUtils.getString(R.string.loadin_order_edit_dialog_content_hint));
        // Caps the note at 1000 characters. When the text grows past that, a toast is shown and
        // the text is cut back to its first 1000. That setText fires the watcher again, but the
        // shortened text passes the check. afterTextChanged stores the text and shows the count,
        // for example 37/1000.
        contentEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (temp.length() > 1000) {
                    ToastUtils.show(ResourceUtils.getString(R.string.maxLaer) + "1000" + ResourceUtils.getString(R.string.more));
                    contentEdit.setTextColor(ResourceUtils.getColor(R.color.color_222222));
                    contentEdit.setText(temp.subSequence(0, 1000));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                contentText = temp.toString();
                countView.setText(temp.length() + "/" + "1000");
            }
        });

        imageContainer = (ViewGroup) findViewById(R.id.img_container);
        // Looked up after the watcher is attached; this is fine because the watcher only touches
        // it on later edits.
        countView = (TextView) findViewById(R.id.txte_count);
        imageCountView = (TextView) findViewById(R.id.txt_image);
        uploadButton = (Button) findViewById(R.id.btn_upload_image);
        uploadButton.setOnClickListener(this);

        // The photo, extra and checkbox sections of the shared layout are hidden on this screen.
        photoLayout = (ViewGroup) findViewById(R.id.img_custorm_remind_content_linear);
        photoLayout.setVisibility(View.GONE);

        attachLayout = (ViewGroup) findViewById(R.id.libretto_insp_item_bottom);

        extraLayout = (ViewGroup) findViewById(R.id.img_custorm_remind_content_linea);
        extraLayout.setVisibility(View.GONE);

        checkBox = (CheckBox) findViewById(R.id.remind_checkbox);
        checkBox.setVisibility(View.GONE);

        cancelView = (TextView) findViewById(R.id.txt_cancel);
        cancelView.setOnClickListener(this);
        submitView = (TextView) findViewById(R.id.txt_submit);
        submitView.setOnClickListener(this);

    }

    /**
     * Reuses one AddImageUtils for the activity's lifetime, so images picked earlier stay in its
     * list across clicks.
     */
    private void takePicture() {
        if (imageUtils == null) {
            imageUtils = new AddImageUtils(this, null);
        }
        imageUtils.showDailog();
    }

    /**
     * Dismisses the image dialog only if one was ever created, then closes without submitting.
     */
    private void dismissAndFinish() {
        if (null != imageUtils) {
            imageUtils.dismiss();
        }
        finish();
    }

    /**
     * Builds the request body from the trimmed note, the work order code, and the current user's
     * id, account, name and phone. Attachments are added only when photos holds uploaded entries.
     */
    private HashMap<String, Object> buildRequestParams() {
        HashMap<String, Object> map = new HashMap<>();

        map.put("contentDetail", contentEdit.getText().toString().trim());
        map.put("workOrderCode", workOrder.getWorkOrderCode());
        map.put("currentUserMemberId", UserManager.getInstance().getUid());
        map.put("currentUserAccount", AccountHelper.getAccount());
        map.put("currentUserName", UserInfoUtils.getUserName());

        // a masked phone number ('*') falls back to the other phone
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
            // A null or empty phone uses the fallback number.
            map.put("currentUserPhone", UserInfoUtils.getFallbackPhone());
        } else {
            map.put("currentUserPhone", UserInfoUtils.getUserPhone());
            // A masked value such as 12****34 contains '*', so the entry just written is
            // overwritten with the fallback.
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                map.put("currentUserPhone", UserInfoUtils.getFallbackPhone());
            }
        }

        // The attachment key is left out entirely when nothing was uploaded.
        if (photos.size() > 0) {
            map.put("workOrderOperateAttachmentList", photos);
        }

        return map;
    }

    /**
     * Removes the decor padding and sizes the window to full width and content height, centred, so
     * the screen shows as a floating panel.
     */
    private void setupWindowLayout() {
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowLayoutParams.gravity = Gravity.CENTER;

        window.setAttributes(windowLayoutParams);
    }

    /**
     * An empty or whitespace-only note only shows a toast. Otherwise both lists are cleared and
     * refilled from the current image list. With images, the request is deferred until the upload
     * callback; without images, it is built and sent immediately.
     */
    private void submitFeedback() {
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            ToastUtils.show("请输入详情信息");
        } else {
            pendingImagePaths.clear();
            photos.clear();
            if (imageUtils != null) {
                pendingImagePaths.addAll(imageUtils.getImageList());
            }
            if (pendingImagePaths.size() > 0) {
                presenter.uploadImages(pendingImagePaths);
            } else {
                HashMap<String, Object> map = buildRequestParams();
                presenter.submit(map);
            }
        }
    }

    /**
     * Only successful results are handled, and only after imageUtils exists. The image is passed
     * on to be added to imageContainer.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && imageUtils != null) {
            imageCount++;
            imageUtils.onActivityResult(requestCode, resultCode, data, imageContainer, "feedbackfullcamera", this);
            // The callback recounts from the real image list, so the counter stays correct if that
            // list changes. It shows the upload button again whenever the count drops below 3.
            imageUtils.setEventDone(new AddImageUtils.EventDone() {
                @Override
                public void eventdos() {
                    imageCount = imageUtils.getImageList().size();
                    String imageCountText = "上传照片 (" + imageCount + "/3张)";
                    if (imageCount < 3) {
                        uploadButton.setVisibility(View.VISIBLE);
                    }
                    imageCountView.setText(imageCountText);
                }
            });

            String imageCountText = "上传照片 (" + imageCount + "/3张)";
            imageCountView.setText(imageCountText);

            // After a third photo, for example a count going 2 to 3, the upload button is hidden
            // until the callback reports fewer.
            if (imageCount == 3) {
                uploadButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dispatches on view id between picking an image, cancelling and submitting. The NBS
     * enter/exit calls bracket every branch.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        if (v.getId() == R.id.btn_upload_image) {
            takePicture();
        } else if (v.getId() == R.id.txt_cancel) {
            dismissAndFinish();
        } else if (v.getId() == R.id.txt_submit) {
            submitFeedback();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imageUtils != null) {
            imageUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Each uploaded URL becomes one attachment of type "1", in the order the list gives. The
     * request is built only after this loop, so the attachments are included.
     */
    @Override
    public void onImagesUploaded(List<String> urlList) {
        for (String url : urlList) {
            ReportPhoto photo = new ReportPhoto();
            photo.setAttachmentType("1");
            photo.setAttachmentUrl(url);
            photos.add(photo);
        }
        HashMap<String, Object> map = this.buildRequestParams();
        presenter.submit(map);
    }

    /**
     * The returned work order code is not used; success just shows a toast and closes the screen.
     */
    @Override
    public void onSubmitSuccess(String workOrderCode) {
        ToastUtils.show("已确认完工!");
        finish();
    }
}
