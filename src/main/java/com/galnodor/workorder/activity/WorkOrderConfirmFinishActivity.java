/*
 * Shows a dialog-style screen where the user confirms a work order as finished, entering a
 * required detail text of up to 1000 characters and optionally up to three photos. onCreate sets
 * the layout and calls init, which checks the login, sizes the window, reads the order from the
 * intent and wires the views. Submitting either hands the selected image paths to the
 * FinishPresenter, with showNotes later building the request from the returned URLs, or sends the
 * request straight away. buildRequestParams is shared by both paths, and it reads the detail text,
 * the order in baseInfo and any attachments collected in reportPhotos.
 */
package com.galnodor.workorder.activity;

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

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.PartChanges;
import com.galnodor.workorder.api.bean.ReportPhoto;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.base.BaseWorkOrderActivity;
import com.zallato.parkcontrol.manager.UserManager;

import workorder.contract.UserPhoneView;
import app.util.PermissionUtils2;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import app.workorder.remote.ComplaintUploadRepo;
import workorder.presenter.FinishPresenter;
import app.imagepicker.ImagePicker;
import app.imagepicker.TranslucentActivityUtil;
import app.imagepicker.WorkOrderCache;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkOrderConfirmFinishActivity extends BaseWorkOrderActivity implements View.OnClickListener, UserPhoneView {
  private static final String logTag = WorkOrderConfirmFinishActivity.class.getSimpleName();
  /**
   * List set up empty in initData; it does not feed the request map.
   */
  private List<PartChanges> partChanges;
  private String memberId;
  private String account;
  private EditText detailInput;
  private TextView dialogTitle;
  private TextView imageCountText;
  private Button uploadImageButton;
  private ViewGroup overtimeLayout;
  private ViewGroup facilityChangeLayout;
  private CheckBox facilityChangeCheckBox;
  private TextView detailCountText;
  private ViewGroup imagesLayout;
  private TextView cancelOrderText;
  private TextView submitOrderText;
  private ViewGroup facilityInfoLayout;
  private String detailText;
  private List<ReportPhoto> reportPhotos;
  private List<String> imagePaths;
  private ImagePicker photoPicker;
  /**
   * Mirrors the number of photos the picker holds, from 0 to 3. It drives the "(n/3张)" label and
   * whether the upload button shows.
   */
  private int imageCount = 0;
  /**
   * Order read from the "entity" extra in initData; buildRequestParams takes the work order code
   * from it.
   */
  private WorkOrderBaseInfoEntity baseInfo;
  private FinishPresenter presenter;
  private String entryPath;
  private FragmentActivity activity;

  /**
   * The picker's dialog is dismissed first so it is not left showing over a finishing activity.
   */
  private void cancelConfirm() {
    if (photoPicker != null) {
      photoPicker.dismissDialog();
    }
    this.finish();
  }

  /**
   * Builds the finish request from the trimmed detail text, the order code and the current user's
   * id, account, nickname and phone.
   */
  private HashMap<String, Object> buildRequestParams() {
    HashMap<String, Object> param = new HashMap<>();
    param.put("contentDetail", detailInput.getText().toString().trim());
    param.put("workOrderCode", baseInfo.getWorkOrderCode());
    param.put("currentUserMemberId", UserManager.getInstance().getUid());
    param.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
    param.put("currentUserName", UserInfoUtils.getUserNickname());
    // For currentUserPhone, a non-empty user phone is used as is. If that phone contains '*', or it
    // is null or empty, the login phone is sent instead.
    if (UserInfoUtils.getUserPhone() != null && !UserInfoUtils.getUserPhone().equals("")) {
      param.put("currentUserPhone", UserInfoUtils.getUserPhone());
      if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
        param.put(
            "currentUserPhone", UserInfoUtils.getLoginPhone());
      }
    } else {
      param.put(
          "currentUserPhone", UserInfoUtils.getLoginPhone());
    }
    // The attachment list key is sent only when photos exist; reportPhotos is filled only by
    // showNotes, so the no-image path leaves it out.
    if (reportPhotos.size() > 0) {
      param.put("workOrderOperateAttachmentList", reportPhotos);
    }
    return param;
  }

  /**
   * Created lazily on the first upload tap, so photoPicker stays null until then and every other
   * use checks for that or runs after takePicture.
   */
  private void initPhotoPicker() {
    photoPicker = new ImagePicker(this, null, imagesLayout, "feedbackfullcamera", this);
    photoPicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
      @Override
      public void onChange() {
        // The label and the button follow the picker's current list. For example, removing one of
        // three photos gives "(2/3张)" and shows the upload button again.
        imageCount = photoPicker.getSelectedPaths().size();
        String imgText = "上传照片 (" + imageCount + "/3张)";
        if (imageCount < 3) {
          uploadImageButton.setVisibility(View.VISIBLE);
        } else {
          uploadImageButton.setVisibility(View.GONE);
        }
        imageCountText.setText(imgText);
      }
    });
  }


  /**
   * Drops the decor padding and makes the window full width, content height and centred, so the
   * dialog layout spans the screen horizontally.
   */
  private void setDialogLayout() {
    Window window = this.getWindow();
    window.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);
  }

  /**
   * Text that is blank after trimming is rejected. With images, only the upload starts here, and
   * showNotes sends the finish request. Without images, the request goes out at once.
   */
  private void submitOrder() {
    if (TextUtils.isEmpty(detailInput.getText().toString().trim())) {
      ToastUtils2.showShortToast("请输入详情信息");
    } else {
      // 先获取图片列表;
      if (photoPicker != null) {
        imagePaths.clear();
        imagePaths.addAll(photoPicker.getSelectedPaths());
      }
      // 如果有图片上传图片，没有图片，直接确认完工
      if (imagePaths.size() > 0) {
        presenter.setImageUrls(imagePaths);
      } else {
        HashMap<String, Object> param = buildRequestParams();
        presenter.confirmFinish(param);
      }
    }
  }

  /**
   * Without both a member id and an account the screen closes at once, and none of the views or
   * data are set up.
   */
  private void init() {
    this.memberId = UserManager.getInstance().getUid();
    this.account = UserManager.getInstance().getAccount();
    Log.d("GetMemberId", logTag + " id: " + memberId + " account: " + account);
    if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
      ToastUtils2.showShortToast("memberId或账号获取失败, 请重试");
      finish();
    } else {
      // Order matters: initData creates the lists and baseInfo before initView wires listeners
      // that later use them, and the permission request comes last.
      setDialogLayout();
      initData();
      initView();
      initEvent();
      PermissionUtils2.requestStorageAndCamera(this);
    }
  }


  private void initData() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      baseInfo = (WorkOrderBaseInfoEntity) bundle.
          getSerializable("entity");
      // Defaults to an empty string when the "path" extra is absent.
      entryPath = bundle.getString("path", "");
    }
    activity = this;
    reportPhotos = new ArrayList<>();
    imagePaths = new ArrayList<>();
    partChanges = new ArrayList<>();
  }

  private void initView() {
    dialogTitle = findViewById(R.id.txtDialogTitle);
    dialogTitle.setText(ResourceUtils2.getString(R.string.confirm_complete));
    // 详情
    detailInput = findViewById(R.id.txtReportDetail);
    detailInput.setHint(ResourceUtils2.getString(R.string.please_input_confirm_done_content));
    detailInput.addTextChangedListener(new TextWatcher() {
      // Holds the sequence passed to beforeTextChanged so that the later callbacks can read its
      // length.
      CharSequence previousText;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s;
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Past 1000 characters the text is cut to its first 1000 and a toast names the limit. The
        // setText call fires the watcher again, but at exactly 1000 characters the check fails, so
        // it does not repeat.
        if (previousText.length() > 1000) {
          ToastUtils2.showShortToast(
              ResourceUtils2.getString(R.string.order_detail_prefix)
                  + 1000
                  + ResourceUtils2.getString(R.string.order_detail_suffix));
          detailInput.setTextColor(ResourceUtils2.getColor(R.color.color_gray_6));
          detailInput.setText(previousText.subSequence(0, 1000));
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        detailText = previousText.toString();
        // Keeps the counter in step with the text, shown as e.g. "250/1000".
        detailCountText.setText(previousText.length() + "/1000");
      }
    });

    imagesLayout = findViewById(R.id.layoutImages);
    detailCountText = findViewById(R.id.txtDefaultReportDesc);
    imageCountText = findViewById(R.id.txtImageCount);
    // 上传照片按钮
    uploadImageButton = findViewById(R.id.btnUploadImage);
    uploadImageButton.setOnClickListener(this);

    // 加班信息
    overtimeLayout = findViewById(R.id.layoutOvertime);
    // The overtime, facility change and facility change checkbox sections are always hidden on
    // this screen.
    overtimeLayout.setVisibility(View.GONE);

    // 设施信息
    facilityInfoLayout = findViewById(R.id.layoutFacilityInfo);

    // 设施变更
    facilityChangeLayout = findViewById(R.id.layoutFacilityChange);
    facilityChangeLayout.setVisibility(View.GONE);
    // 设施是否有变更
    facilityChangeCheckBox = findViewById(R.id.cbFacilityChange);
    facilityChangeCheckBox.setVisibility(View.GONE);
    // 底部按钮:
    cancelOrderText = findViewById(R.id.txtCancelOrder);
    cancelOrderText.setOnClickListener(this);
    submitOrderText = findViewById(R.id.txtSubmitOrder);
    submitOrderText.setOnClickListener(this);

  }


  private void initEvent() {

  }

  /**
   * The picker may open for only the remaining slots. For example, with one photo held,
   * showWithMax gets 3 - 1 = 2.
   */
  private void takePicture() {
    if (photoPicker == null) {
      initPhotoPicker();
    }
    photoPicker.showWithMax(3 - photoPicker.getSelectedPaths().size());
  }


  @Override
  public void showNotes(List<String> resultUrls) {
    // Cleared first so a repeated call does not add the same URLs twice. Each URL then becomes an
    // attachment of type "1".
    reportPhotos.clear();
    for (String url : resultUrls) {
      ReportPhoto map = new ReportPhoto();
      map.setAttachmentType("1");
      map.setAttachmentUrl(url);
      reportPhotos.add(map);
    }

    HashMap<String, Object> param = buildRequestParams();
    presenter.confirmFinish(param);
  }

  @Override
  public void showUserPhone(String phone) {
    ToastUtils2.showShortToast("已确认完工!");
    finish();
  }


  /**
   * The only place the presenter field is assigned. submitOrder and showNotes depend on it.
   */
  @Override
  public BasePresenter getBasePresenter() {

    presenter = new FinishPresenter(new ComplaintUploadRepo(), this);
    return presenter;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      // Each OK result counts one more photo before the picker processes it. The listener is set
      // again so that later changes update the label and the button.
      imageCount++;
      photoPicker.onActivityResult(requestCode, resultCode, data, imagesLayout, "feedbackfullcamera", this);
      photoPicker.setOnChangeListener(new ImagePicker.OnChangeListener() {
        @Override
        public void onChange() {
          imageCount = photoPicker.getSelectedPaths().size();
          String imgText = "上传照片 (" + imageCount + "/3张)";
          if (imageCount < 3) {
            uploadImageButton.setVisibility(View.VISIBLE);
          }
          imageCountText.setText(imgText);
        }
      });
      String imgText = "上传照片 (" + imageCount + "/3张)";
      imageCountText.setText(imgText);
      // The button hides only when the count reaches exactly 3.
      if (imageCount == 3) {
        uploadImageButton.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onClick(View v) {
    // The click is reported to the tracker before it is dispatched by view id.
    ClickTracker.onClick(v);
    if (v.getId() == R.id.btnUploadImage) {
      takePicture();
    } else if (v.getId() == R.id.txtCancelOrder) {
      cancelConfirm();
    } else if (v.getId() == R.id.txtSubmitOrder) {
      submitOrder();
    }
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before init, whose initView looks up views in it.
    setMainLayout(R.layout.dialog_workorder_complete);
    // Touching outside the dialog closes the screen.
    setFinishOnTouchOutside(true);
    TranslucentActivityUtil.setTranslucent(this);
    init();

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Results reach the picker only after it exists, that is, after the first upload tap. The
    // results of the request made in init are not forwarded.
    if (photoPicker != null) {
      photoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }
}
