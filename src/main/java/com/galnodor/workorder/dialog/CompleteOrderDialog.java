/*
 * A dialog fragment for confirming a work order as complete. The user types a report of up to 1000
 * characters, can attach up to three photos through ImagePicker, and submits through
 * FinishPresenter. Without photos, submitOrder sends the finish request at once. With photos, it
 * hands the paths to presenter.setImageUrls; showNotes later receives a list of strings, turns
 * them into ReportPhoto attachments and sends the request. buildSubmitParams assembles each
 * request from the text, the order code and the current user. showUserPhone closes everything on
 * success, while onRequestError restores the submit button and leaves the dialog open.
 */
package com.galnodor.workorder.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.galnodor.common.oldarch.widget.LoadingDialog;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.PartChanges;
import com.galnodor.workorder.api.bean.ReportPhoto;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.ButtonUtil;
import app.util.PermissionUtils2;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import app.imagepicker.ImagePicker;
import app.imagepicker.WorkOrderCache;
import workorder.contract.UserPhoneView;
import workorder.presenter.FinishPresenter;
import app.workorder.remote.ComplaintUploadRepo;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 完工确认dialog
 *
 */
public class CompleteOrderDialog extends AppCompatDialogFragment implements UserPhoneView, View.OnClickListener {
    private EditText reportDetailInput;
    private TextView submitOrderView;
    /**
     * Shown as "n/3" in imageCountView. The picker listeners recompute it from the number of
     * selected paths.
     */
    private int imageCount = 0;
    private TextView countView;
    private TextView imageCountView;
    private Button uploadImageButton;
    private ViewGroup imagesLayout;
    private ViewGroup overtimeLayout;
    private ViewGroup facilityInfoLayout;
    private ViewGroup facilityChangeLayout;
    private TextView cancelOrderView;
    private TextView titleView;
    /**
     * Read from the "entity" argument in initData. Its order code goes into each request.
     */
    private WorkOrderBaseInfoEntity workOrderEntity;
    private CheckBox facilityChangeCheckBox;
    /**
     * Created lazily by the first upload tap, so it stays null until then.
     */
    private ImagePicker imagePicker;
    private Dialog loadingDialog;
    private List<PartChanges> partChanges;
    private TextView noCompleteView;
    private TextView noCompleteContentView;
    private View completeLayout;
    private LinearLayout noCompleteLayout;
    private FragmentActivity activity;
    /**
     * The attachments sent with the request. They are cleared on each submit and filled by
     * showNotes before buildSubmitParams reads them.
     */
    private List<ReportPhoto> reportPhotos;
    private FinishPresenter presenter;
    /**
     * A snapshot of the picker's selection, taken at submit time.
     */
    private List<String> imagePaths;
    private String memberId;
    private String account;
    private String reportDetail;
    private String filePath;

    private void initEvent() {

    }

    /**
     * Closes any dialog the picker has open before dismissing the fragment. The check covers the
     * case where no upload was ever started.
     */
    private void releasePickerAndDismiss() {
        if (imagePicker != null) {
            imagePicker.dismissDialog();
        }
        this.dismiss();
    }

    /**
     * Request keys: trimmed text, order code, current user id, account prefix, name, phone and,
     * when present, the attachment list.
     */
    private HashMap<String, Object> buildSubmitParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("contentDetail", reportDetailInput.getText().toString().trim());
        map.put("workOrderCode", workOrderEntity.getWorkOrderCode());
        map.put("currentUserMemberId", UserManager.getInstance().getUid());
        map.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
        map.put("currentUserName", UserInfoUtils.getUserName());
        // Same phone rule as elsewhere: use getUserPhone unless it is null, empty or contains '*';
        // in those cases fall back to getPhone.
        if (UserInfoUtils.getUserPhone() == null || UserInfoUtils.getUserPhone().equals("")) {
            map.put("currentUserPhone", UserInfoUtils.getPhone());
        } else {
            map.put("currentUserPhone", UserInfoUtils.getUserPhone());
            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                map.put("currentUserPhone", UserInfoUtils.getPhone());
            }
        }
        //添加图片
        if (reportPhotos.size() > 0) {
            // Only added when there are photos. With no photos the key is left out rather than
            // sent as an empty list.
            map.put("workOrderOperateAttachmentList", reportPhotos);
        }
        return map;
    }

    /**
     * The listener keeps the counter and the upload button in step with the selection. The button
     * hides at 3 photos and returns when the count falls below 3.
     */
    private void initImagePicker() {
        imagePicker = new ImagePicker(getActivity(), this, imagesLayout, "feedbackfullcamera", activity);
        imagePicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
            @Override
            public void onChange() {
                imageCount = imagePicker.getSelectedPaths().size();
                String imageCountText = "上传照片 (" + imageCount + "/3张)";
                if (imageCount < 3) {
                    uploadImageButton.setVisibility(View.VISIBLE);
                } else {
                    uploadImageButton.setVisibility(View.GONE);
                }
                imageCountView.setText(imageCountText);
            }
        });
    }

    private void openImagePicker() {
        if (imagePicker == null) {
            initImagePicker();
        }
        // Asks only for the remaining slots. For example, with 2 photos selected the picker is
        // opened with a maximum of 1.
        imagePicker.showWithMax(3 - imagePicker.getSelectedPaths().size());
    }

    /**
     * onClick disables the submit button before this runs, so every path must re-enable it: empty
     * text here, onRequestError, or showUserPhone on success. With photos, they upload first and
     * showNotes sends the final request.
     */
    private void submitOrder() {
        // The text is trimmed, so whitespace-only input counts as empty.
        if (!TextUtils.isEmpty(reportDetailInput.getText().toString().trim())) {
            if (imagePicker != null) {
                imagePaths.clear();
                imagePaths.addAll(imagePicker.getSelectedPaths());
            }
            // Cleared so that a retry after an error starts without attachments from the earlier
            // attempt.
            reportPhotos.clear();
            showLoadingDialog();
            if (imagePaths.size() > 0) {
                presenter.setImageUrls(imagePaths);
            } else {
                //添加文字
                HashMap<String, Object> map = buildSubmitParams();
                presenter.confirmFinish(map);
            }
        } else {
            ToastUtils2.showShortToast("请输入详情信息");
            ButtonUtil.enable(submitOrderView, submitOrderView.getContext());
        }
    }

    /**
     * Runs from onCreate, before any view exists. Without a user id or account it shows a toast
     * and dismisses, skipping initData. Otherwise it also requests storage and camera permissions
     * up front.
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
            PermissionUtils2.requestStorageAndCamera(getActivity());
        }
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            workOrderEntity = (WorkOrderBaseInfoEntity) bundle.getSerializable("entity");
            // filePath defaults to "" when the "path" argument is absent.
            filePath = bundle.getString("path", "");
        }
        activity = getActivity();
        // These lists are created once here and reused by every submit.
        reportPhotos = new ArrayList<>();
        imagePaths = new ArrayList<>();
        partChanges = new ArrayList<>();
    }

    private void initView(View rootView) {
        completeLayout = rootView.findViewById(R.id.completeLayout);

        titleView = rootView.findViewById(R.id.txtDialogTitle);
        titleView.setText(ResourceUtils2.getString(R.string.confirm_complete));

        reportDetailInput = rootView.findViewById(R.id.txtReportDetail);
        reportDetailInput.setHint(ResourceUtils2.getString(R.string.please_input_confirm_done_content));
        // Caps the report at 1000 characters. When the text grows past 1000 it is cut back to the
        // first 1000, a toast shows and the text colour changes. afterTextChanged then stores the
        // text in reportDetail and updates the "n/1000" counter.
        reportDetailInput.addTextChangedListener(new TextWatcher() {
            private CharSequence currentText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                currentText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (currentText.length() > 1000) {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.order_detail_prefix) + "1000" + ResourceUtils2.getString(R.string.order_detail_suffix));
                    reportDetailInput.setTextColor(ResourceUtils2.getColor(R.color.color_gray_6));
                    // setText triggers the watcher again. On that pass the length is at most 1000,
                    // so no second cut happens.
                    reportDetailInput.setText(currentText.subSequence(0, 1000));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                reportDetail = currentText.toString();
                countView.setText(currentText.length() + "/1000");
            }
        });


        imagesLayout = rootView.findViewById(R.id.layoutImages);

        countView = rootView.findViewById(R.id.txtDefaultReportDesc);
        imageCountView = rootView.findViewById(R.id.txtImageCount);
        uploadImageButton = rootView.findViewById(R.id.btnUploadImage);
        uploadImageButton.setOnClickListener(this);

        // 工时
        overtimeLayout = rootView.findViewById(R.id.layoutOvertime);
        // The overtime and part-change sections are hidden in this dialog.
        overtimeLayout.setVisibility(View.GONE);

        // 配件
        facilityInfoLayout = rootView.findViewById(R.id.layoutFacilityInfo);

        facilityChangeLayout = rootView.findViewById(R.id.layoutFacilityChange);
        facilityChangeLayout.setVisibility(View.GONE);

        facilityChangeCheckBox = rootView.findViewById(R.id.cbFacilityChange);
        facilityChangeCheckBox.setVisibility(View.GONE);

        cancelOrderView = rootView.findViewById(R.id.txtCancelOrder);
        cancelOrderView.setOnClickListener(this);

        submitOrderView = rootView.findViewById(R.id.txtSubmitOrder);
        submitOrderView.setOnClickListener(this);

        // 未完工
        noCompleteLayout = rootView.findViewById(R.id.noCompleteLayout);
        noCompleteContentView = rootView.findViewById(R.id.txtNoCompleteContent);
        noCompleteView = rootView.findViewById(R.id.txtNoComplete);
        noCompleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                dismiss();
            }
        });

        // Only the completion form is used here; the not-complete layout stays hidden.
        completeLayout.setVisibility(View.VISIBLE);
        noCompleteLayout.setVisibility(View.GONE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 去掉 Dialog 默认的背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
            Color.TRANSPARENT));
        View root = inflater.inflate(R.layout.dialog_workorder_complete, null);
        initView(root);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter reports results back through this fragment's UserPhoneView callbacks.
        presenter = new FinishPresenter(new ComplaintUploadRepo(), this);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 传递到请求图片的页面
        if(resultCode == Activity.RESULT_OK){
            imageCount++;
            imagePicker.onActivityResult(requestCode, resultCode, data, imagesLayout, "feedbackfullcamera", this);
            imagePicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
                @Override
                public void onChange() {
                    imageCount = imagePicker.getSelectedPaths().size();

                    String imageCountText = "上传照片 (" + imageCount + "/3张)";
                    if (imageCount < 3) {
                        uploadImageButton.setVisibility(View.VISIBLE);
                    }

                    imageCountView.setText(imageCountText);
                }
            });
            String imageCountText = "上传照片 (" + imageCount + "/3张)";
            imageCountView.setText(imageCountText);
            if (imageCount == 3) {
                uploadImageButton.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so the picker can continue its pending request.
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.btnUploadImage) {
            openImagePicker();
        } else if (v.getId() == R.id.txtCancelOrder) {
            releasePickerAndDismiss();
        } else if (v.getId() == R.id.txtSubmitOrder) {
            // The button is disabled before submitting to block double taps. Each outcome of
            // submitOrder re-enables it.
            ButtonUtil.disable(submitOrderView, submitOrderView.getContext());
            submitOrder();
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestSuccess(Object object) {

    }

    @Override
    public void onRequestError(String message) {
        // Restores the button and hides the loading dialog. The fragment stays open so the user
        // can retry.
        ButtonUtil.enable(submitOrderView, submitOrderView.getContext());
        dismissLoadingDialog();
    }

    @Override
    public void onInternetError() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestDataEmpty() {

    }

    /**
     * Second step of a submit with photos. Each string becomes an attachment of type "1", and then
     * the finish request is sent with the text and attachments.
     */
    @Override
    public void showNotes(List<String> path) {
        for (String str : path) {
            //图片地址添加
            ReportPhoto reportPhoto = new ReportPhoto();
            reportPhoto.setAttachmentType("1");
            reportPhoto.setAttachmentUrl(str);
            reportPhotos.add(reportPhoto);
        }
        //添加文字
        HashMap<String, Object> map = buildSubmitParams();
        presenter.confirmFinish(map);
    }

    /**
     * Success result: re-enables the button, hides the loading dialog, shows a toast and closes
     * the fragment.
     */
    @Override
    public void showUserPhone(String phone) {
        ButtonUtil.enable(submitOrderView, submitOrderView.getContext());
        dismissLoadingDialog();
        ToastUtils2.showShortToast("已确认完工!");
        dismiss();
    }

    protected void showLoadingDialog() {
        // Created once and reused, and show is skipped while it is already visible, so repeated
        // submits do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            LoadingDialog ld = (LoadingDialog) loadingDialog;
            ld.setTvDesc("请稍等");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        // The null check covers calls made before any submit created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
