/*
 * Collects a visitor's record: name, mobile, ID number, identity type, visit start date and
 * duration, ID card photos, and an optional face capture. With no visit_id extra the screen adds a
 * new record through AddOtherViewModel.saveOtherInfo. With a visit_id extra, intent extras prefill
 * locked fields, saving calls updateOtherInfo, and the title bar offers revoking access through
 * SendMsgManager. Server replies arrive as BaseBean events on the main thread and are dispatched
 * by cmd: list replies fill typeMap and timeMap for the selection wheel, and add or update replies
 * either finish or go on to face capture. Gallery, crop and camera results return through
 * onActivityResult, where takeUrl picks the image's destination.
 */
package ai.galbevel.aidoorsdk.face;

import ai.galbevel.aidoorsdk.GmAiDoorApi;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;
import ai.galbevel.aidoorsdk.customui.CustomPopWindow;
import ai.galbevel.aidoorsdk.customui.GMLunarCalendarPop;
import ai.galbevel.aidoorsdk.customui.GmTakePictureViewPop;
import ai.galbevel.aidoorsdk.databinding.ActivityAddOtherBinding;
import ai.galbevel.aidoorsdk.databinding.ChangeHeadPopWindowLayoutBinding;
import ai.galbevel.aidoorsdk.databinding.SexTypeChoosePopwindowBinding;
import ai.galbevel.aidoorsdk.face.viewmodel.AddOtherViewModel;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;
import ai.galbevel.aidoorsdk.network.utils.GMBitmapUtil;
import ai.galbevel.aidoorsdk.network.utils.TimeUtil;
import ai.galbevel.aidoorsdk.utils.GMDialogFragmentUtils;
import ai.galbevel.aidoorsdk.utils.GMImageLoaderUtil;
import ai.galbevel.aidoorsdk.utils.GMPhoneCheckUtil;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.google.gson.Gson;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddOtherActivity extends BaseActivity<ActivityAddOtherBinding> implements GMLunarCalendarPop.DateSelectListener, GmTakePictureViewPop.PictureBtnClickListenter {
    /**
     * Server value of the chosen identity label from typeMap. In add mode 0 means nothing has been
     * chosen, and saving is refused.
     */
    private int identityId;
    /**
     * Visit duration in days: the server value of the chosen duration label, or the visit_exday
     * extra in edit mode. End dates add timeId minus one days to the start, so the start day
     * counts as day one.
     */
    private int timeId;
    /**
     * Seconds timestamp for midnight of the date in startVistorTimeEt. It is recomputed from the
     * field before each save request.
     */
    private long startTime;
    /**
     * Seconds timestamp read from the visit_extime int extra; it is recomputed at save time only
     * after a new duration is picked.
     */
    private long exTime;
    private AddOtherViewModel viewModel;
    private String mobile;
    private String idCards;
    private String name;
    private CustomPopWindow popWindow;
    private CustomPopWindow sexpopWindow;
    private ChangeHeadPopWindowLayoutBinding headPopWindowLayoutBinding;

    private int visitId;
    private String visitName;
    private String visitMobile;
    private String visitType;
    private String visitIdCard;
    private String visitCardUrl;
    /**
     * Day count from the visit_exday extra; 0 makes the first duration pick measure from the
     * current time instead of the start field.
     */
    private int visitDay;
    private int visitStatus;
    private int visitUserId;
    private String visitAddr;
    private long visitStartTime;

    /**
     * Becomes true once a duration is confirmed in the wheel; only then does a save recompute
     * exTime from startTime and timeId.
     */
    private boolean chengEndTime;
    /**
     * From the visit_addface extra; it decides the face button label and whether that button opens
     * FaceEnteringActivity or the capture flow.
     */
    private boolean isAddFace;

    private SexTypeChoosePopwindowBinding popwindowBinding;
    /**
     * Expiry date text built from exTime in yyyy-MM-dd form.
     */
    private String dayTimeStr;



    /**
     * The label must be a key of typeMap, since a missing key returns null and unboxing it throws
     * NullPointerException; the wheel offers only that map's keys.
     */
    private int getIdentityId(String type) {
        return typeMap.get(type);
    }

    /**
     * Same rule as getIdentityId, against timeMap.
     */
    private int getTimeId(String time) {
        return timeMap.get(time);
    }

    /**
     * Label-to-value maps rebuilt from the server lists; LinkedHashMap keeps server order so the
     * wheel shows labels in list order.
     */
    private LinkedHashMap<String, Integer> typeMap = new LinkedHashMap<>();
    private LinkedHashMap<String, Integer> timeMap = new LinkedHashMap<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_add_other;
    }

    private ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(2);

    @Override
    protected void initView() {
        // Registration must happen before onResume sends the list requests, or their replies would
        // not reach reciveOther; onDestroy unregisters.
        EventBus.getDefault().register(this);
        viewModel = ViewModelProviders.of(this).get(AddOtherViewModel.class);
        mbinding.setClick(this);
        popwindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.sex_type_choose_popwindow, null, false);
        // A nonzero visit_id selects edit mode for the whole screen; 0 (extra absent) selects add
        // mode.
        visitId = getIntent().getIntExtra("visit_id", 0);
        visitUserId = getIntent().getIntExtra("visit_userid",0);
        if (visitId != 0) {
            mbinding.identityTv.setVisibility(View.GONE);
            mbinding.addOtherBar.setRightSubTitleText("终止权限");
            mbinding.addOtherBar.setRightSubTitleOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v2.ClickTracker.onClick(v);
                    // The confirm button sends a revoke for visitId alone; the cancel button only
                    // closes the dialog.
                    showCommonDialog(false, "终止权限", AddOtherActivity.this, getSupportFragmentManager(), "确认后，该人员立即终止所有门禁权限", false, "取消", "确认", new GMDialogFragmentUtils.OnCommonDialogClick() {
                        @Override
                        public void onLeftBtnClick(View dialog) {
                            hideCommonDialog();
                        }

                        @Override
                        public void onRightBtnClick(View dialog) {
                            hideCommonDialog();
                            SendMsgManager.getInstance().updateVisitorInfo(visitId);
                        }
                    });
                }
            });
            visitName = getIntent().getStringExtra("visit_name");
            visitMobile = getIntent().getStringExtra("visit_mobile");
            visitType = getIntent().getStringExtra("visit_type");
            visitIdCard = getIntent().getStringExtra("visit_idcard");
            visitCardUrl = getIntent().getStringExtra("visit_cardurl");
            visitDay = getIntent().getIntExtra("visit_exday", 0);
            // The extra is read as an int of seconds and widened to long, so multiplying by 1000
            // gives milliseconds without int overflow.
            exTime = getIntent().getIntExtra("visit_extime", 0);
            visitStatus = getIntent().getIntExtra("visit_status", 0);
            dayTimeStr = TimeUtil.getFormatedDateTime("yyyy-MM-dd", exTime * 1000);
            visitStartTime = getIntent().getLongExtra("visit_stTime", 0);
            isAddFace = getIntent().getBooleanExtra("visit_addface", false);
            // A 0 start time (extra absent) falls back to today's date. A start time with no
            // positive day count is also shown as today.
            if (visitStartTime != 0) {
                String startData = TimeUtil.getFormatedDateTime("yyyy/MM/dd", visitStartTime * 1000);
                mbinding.startVistorTimeEt.setText(startData);
                mbinding.startVistorTimeEt.setTextColor(getResources().getColor(R.color.gmrc_common_black_font_color));
                if (visitDay > 0) {
                    // Adopting the stored day count means a save without a new duration pick
                    // resends the same duration.
                    timeId = (int) visitDay;
                    mbinding.startVistorTimeEt.setText(startData);
                } else {
                    mbinding.startVistorTimeEt.setText(TimeUtil.getCurrentData());
                }
            } else {
                mbinding.startVistorTimeEt.setText(TimeUtil.getCurrentData());
            }
            // The card URL string is "front,back", matching what saveOtherInfo sends. String.split
            // drops trailing empty parts: "a," gives one part, ",b" gives two with an empty front,
            // and "," gives none, which falls to the last branch.
            String[] split = visitCardUrl.split(",");
            if (split.length == 1) {
                mbinding.noDatTv.setVisibility(View.GONE);
                frontUrl = split[0];
                Log.e("Bingo", frontUrl);
                // An empty single part hides both card frames and shows the no-data hint.
                if (TextUtils.isEmpty(frontUrl)) {
                    mbinding.noDatTv.setVisibility(View.VISIBLE);
                    mbinding.idCardBackCl.setVisibility(View.GONE);
                    mbinding.idCardFrontCl.setVisibility(View.GONE);
                    GMImageLoaderUtil.getInstance().loadFrontIdImage(this, getResources().getResourceName(R.mipmap.gmrc_id_card_pic_front_icon), mbinding.idCardFrontIv);
                } else {
                    mbinding.idCardFrontCl.setVisibility(View.VISIBLE);
                    GMImageLoaderUtil.getInstance().loadFrontIdImage(this, frontUrl, mbinding.idCardFrontIv);
                }
                mbinding.idCardBackIv.setVisibility(View.GONE);
            } else if (split.length == 2) {
                mbinding.noDatTv.setVisibility(View.GONE);
                frontUrl = split[0];
                Log.e("Bingo", "front:" + frontUrl);
                // A side may arrive as empty text or as the literal text "null"; both hide that
                // side's frame.
                if (frontUrl == null || "null".equals(frontUrl) || TextUtils.isEmpty(frontUrl)) {
                    mbinding.idCardFrontCl.setVisibility(View.GONE);
                } else {
                    mbinding.idCardFrontCl.setVisibility(View.VISIBLE);
                    GMImageLoaderUtil.getInstance().loadFrontIdImage(this, frontUrl, mbinding.idCardFrontIv);
                }
                backUrl = split[1];
                Log.e("Bingo", "back:" + backUrl);
                if (backUrl == null || "null".equals(backUrl) || TextUtils.isEmpty(backUrl)) {
                    mbinding.idCardBackCl.setVisibility(View.GONE);
                } else {
                    mbinding.idCardBackCl.setVisibility(View.VISIBLE);
                    GMImageLoaderUtil.getInstance().loadBackIdImage(this, backUrl, mbinding.idCardBackIv);
                }
            } else {
                mbinding.idCardBackCl.setVisibility(View.GONE);
                mbinding.idCardFrontCl.setVisibility(View.GONE);
                mbinding.noDatTv.setVisibility(View.VISIBLE);
            }
            // Prefilled values use half opacity and black text; the text watchers restore full
            // opacity only when text changes afterwards.
            mbinding.nameEt.setText(visitName);
            mbinding.nameEt.setTextColor(getResources().getColor(R.color.gmrc_common_black_font_color));
            mbinding.nameEt.setAlpha(0.5f);
            mbinding.mobileEt.setText(visitMobile);
            mbinding.mobileEt.setAlpha(0.5f);
            mbinding.mobileEt.setTextColor(getResources().getColor(R.color.gmrc_common_black_font_color));
            mbinding.identityEt.setText(visitType);
            mbinding.identityEt.setAlpha(0.5f);
            mbinding.identityEt.setTextColor(getResources().getColor(R.color.gmrc_common_black_font_color));
            mbinding.idcardEt.setText(visitIdCard);
            mbinding.idcardEt.setTextColor(getResources().getColor(R.color.gmrc_common_black_font_color));
            mbinding.idcardEt.setAlpha(0.5f);
            // Status 4 hides the revoke action; every other status shows it and may fill the
            // duration label.
            if (visitStatus == 4) {
                mbinding.addOtherBar.setRightSubTitleVisible(View.GONE);
            } else {
                mbinding.addOtherBar.setRightSubTitleVisible(View.VISIBLE);
                if (visitStartTime != 0) {
                    if (visitDay > 0) {
                        // The end is the start plus visitDay minus one days: with visitDay 3 the
                        // end is start + 2 * 86400 seconds, so a three-day visit starting on day D
                        // shows day D+2 as its last day.
                        long endLong = visitStartTime + ((long) (visitDay - 1)) * 24 * 60 * 60;
                        String timeEnd = TimeUtil.getFormatedDateTime("yyyy/MM/dd", endLong * 1000);
                        mbinding.vistorTimeEt.setText(visitDay + "天（截止" + timeEnd + ")");
                        mbinding.vistorTimeEt.setTextColor(getResources().getColor(R.color.gmrc_common_black_font_color));
                        mbinding.vistorTimeEt.setAlpha(1);
                    } else {
                        // Without a stored day count the duration field shows the placeholder at
                        // half opacity, which still passes the non-empty check when saving.
                        mbinding.vistorTimeEt.setText("请选择");
                        mbinding.vistorTimeEt.setAlpha(0.5f);
                    }
                }
            }
            // In edit mode name, mobile and ID number cannot take focus, so the saved values are
            // the prefilled ones.
            mbinding.nameEt.setFocusable(false);
            mbinding.nameEt.setFocusableInTouchMode(false);
            mbinding.mobileEt.setFocusable(false);
            mbinding.mobileEt.setFocusableInTouchMode(false);
            mbinding.idcardEt.setFocusable(false);
            mbinding.idcardEt.setFocusableInTouchMode(false);
            // The address shown here is replaced by the community name set at the end of initView.
            mbinding.visitorAddrEt.setText(visitAddr);
            mbinding.addOtherBar.setTitleText("编辑外来人员");
            mbinding.clearBackIv.setVisibility(View.GONE);
            mbinding.clearFrontIv.setVisibility(View.GONE);
            // If a face is already stored the button offers viewing it; otherwise it offers
            // entering one.
            if (isAddFace) {
                mbinding.updateFaceBtn.setText("查看人脸");
            } else {
                mbinding.updateFaceBtn.setText("录入人脸");
            }

        } else {
            // Add mode starts from today's date with editable name, mobile and ID fields.
            mbinding.startVistorTimeEt.setText(TimeUtil.getCurrentData());
            mbinding.addOtherBar.setTitleText("新增外来人员");
            mbinding.updateFaceBtn.setText("录入人脸");
            mbinding.nameEt.setFocusable(true);
            mbinding.nameEt.setFocusableInTouchMode(true);
            mbinding.mobileEt.setFocusable(true);
            mbinding.mobileEt.setFocusableInTouchMode(true);
            mbinding.idcardEt.setFocusable(true);
            mbinding.idcardEt.setFocusableInTouchMode(true);
        }

        // Each watcher switches its field to full opacity and black text once it holds text.
        // Clearing the field does not dim it again.
        mbinding.nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mbinding.nameEt.getText().length() > 0) {
                    mbinding.nameEt.setAlpha(1);
                    mbinding.nameEt.setTextColor(getResources().getColor(R.color.gmrc_common_black_font_color));
                }
            }
        });

        mbinding.mobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mbinding.mobileEt.getText().length() > 0) {
                    mbinding.mobileEt.setAlpha(1);
                    mbinding.mobileEt.setTextColor(getResources().getColor(R.color.gmrc_common_black_font_color));
                }
            }
        });

        mbinding.idcardEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mbinding.idcardEt.getText().length() > 0) {
                    mbinding.idcardEt.setAlpha(1);
                    mbinding.idcardEt.setTextColor(getResources().getColor(R.color.gmrc_common_black_font_color));
                }
            }
        });
        // Runs in both modes, so the address field always shows the community name from
        // GMUserConfig.
        mbinding.visitorAddrEt.setText(GMUserConfig.get().getCommunityName());
    }

    @Override
    protected void initObserve() {

    }


    private File pictureFile;
    /**
     * Request codes that route results in onActivityResult: gallery pick, camera capture, and crop
     * (the big-crop code is not handled there).
     */
    private static final int REQUEST_IMAGE_GET = 0;
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    private static final int REQUEST_BIG_IMAGE_CUTTING = 3;
    private static final String IMAGE_FILE_NAME = "idCardImg";

    /**
     * Closes the chooser pop, then opens a gallery picker whose result comes back under
     * REQUEST_IMAGE_GET.
     */
    private void goPhoto() {
        popWindow.dissmiss();
        Intent intent = new Intent(Intent.ACTION_PICK, null);//相册
        intent.setType("image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {//是否有使用相册的活动，若有则开启
            startActivityForResult(intent, REQUEST_IMAGE_GET);
        } else {//未找到图片查看器
            Toast.makeText(AddOtherActivity.this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Crop path for the two listed manufacturers and SDK levels above N: asks for a 1:1 crop of
     * 300 by 300 written to small.jpg on external storage. photoURI is set to that file so the
     * crop result branch can read the image back from it.
     */
    private void reSizeImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);//剪裁框宽高比
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);//返回数据尺寸
        intent.putExtra("outputY", 300);
        photoURI = Uri.parse("file:///" +
                android.os.Environment.getExternalStorageDirectory().getPath()
                + "/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
    }

    private Uri photoURI;

    /**
     * Used on the older crop path. The returned bundle only gates the step; the image comes from
     * pictureFile, written by the crop started in startSmallPhotoZoom.
     */
    private void setPicToView(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            imgpath = pictureFile.getPath();
            if (takeUrl == 1) {
                mbinding.clearFrontIv.setVisibility(View.VISIBLE);
                GMImageLoaderUtil.getInstance().loadTakeFaceImage(this, imgpath, mbinding.idCardFrontIv);
            } else if (takeUrl == 2) {
                mbinding.clearBackIv.setVisibility(View.VISIBLE);
                GMImageLoaderUtil.getInstance().loadTakeFaceImage(this, imgpath, mbinding.idCardBackIv);
            } else if (takeUrl == 3) {
                // The face capture target hands the saved image to TakeFaceActivity and closes
                // this screen, so unsaved form input is dropped.
                Intent takeFaceIntent = new Intent(AddOtherActivity.this, TakeFaceActivity.class);
                takeFaceIntent.putExtra("takeFaceType", 3);
                takeFaceIntent.putExtra("visit_id", visitId);
                takeFaceIntent.putExtra("facePath", imgpath);
                startActivity(takeFaceIntent);
                finish();
            }
        }
    }

    /**
     * A new pop and binding are built on each call, replacing popWindow. The camera option passes
     * no output file, so the camera returns a small bitmap in the "data" extra.
     */
    private void showChangeHead(Activity activity, View v) {
        headPopWindowLayoutBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.change_head_pop_window_layout, null, false);
        popWindow = new CustomPopWindow.PopupWindowBuilder(activity).setView(headPopWindowLayoutBinding.changeFacePopCl)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).enableBackgroundDark(true).setBgDarkAlpha(0.5f).create().showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // 通过相机拍照
        headPopWindowLayoutBinding.changeHeadTakePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v2.ClickTracker.onClick(view);
                popWindow.dissmiss();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
            }
        });
        //选取手机相册照片
        headPopWindowLayoutBinding.changeHeadMyPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v2.ClickTracker.onClick(view);
                popWindow.dissmiss();
                goPhoto();
            }
        });
        //关闭
        headPopWindowLayoutBinding.closeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v2.ClickTracker.onClick(view);
                popWindow.dissmiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored, leaving images and takeUrl as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_CAPTURE:
                    Bitmap bitmap;
                    // The camera bitmap is saved to the gallery under a timestamped name; only the
                    // front and back targets are shown, so a face capture never uses this path.
                    if (intent.getExtras() != null) {
                        bitmap = (Bitmap) intent.getExtras().get("data");//获取相机返回的数据，并转换为Bitmap图片格式
                        imgpath = GMBitmapUtil.saveImageToGallery(AddOtherActivity.this, bitmap, IMAGE_FILE_NAME + TimeUtil.getCurrentTime());
                        if (takeUrl == 1) {
                            mbinding.clearFrontIv.setVisibility(View.VISIBLE);
                            GMImageLoaderUtil.getInstance().loadTakeFaceImage(this, imgpath, mbinding.idCardFrontIv);
                        } else if (takeUrl == 2) {
                            mbinding.clearBackIv.setVisibility(View.VISIBLE);
                            GMImageLoaderUtil.getInstance().loadTakeFaceImage(this, imgpath, mbinding.idCardBackIv);
                        }
                    }
                    break;
                case REQUEST_SMALL_IMAGE_CUTTING:
                    String manufacturerName = Build.MANUFACTURER;
                    // The device test matches the one in REQUEST_IMAGE_GET, so each crop result is
                    // read the same way its crop was started: from photoURI here, or from
                    // pictureFile in setPicToView.
                    if ("Xiaomi".equals(manufacturerName) || "vivo".equals(manufacturerName) || Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        try {
                            InputStream in = getContentResolver().openInputStream(photoURI);
                            Bitmap croppedBitmap;
                            try {
                                croppedBitmap = BitmapFactory.decodeStream(in);
                            } finally {
                                // The stream is closed in finally so a decode exception does not
                                // leak it.
                                if (in != null) {
                                    in.close();
                                }
                            }
                            // A decode that yields no bitmap returns quietly, with no toast and no
                            // change to the images.
                            if (croppedBitmap == null) return;
                            // The crop is rescaled to 960 wide and 1280 high, so a 300 by 300
                            // square crop becomes a 3:4 image before saving.
                            Bitmap b=Bitmap.createScaledBitmap(croppedBitmap,960,1280,true);
                            imgpath = GMBitmapUtil.saveImageToGallery(AddOtherActivity.this, b, IMAGE_FILE_NAME + TimeUtil.getCurrentTime());
                            if (takeUrl == 3) {
                                Intent takeFaceIntent = new Intent(AddOtherActivity.this, TakeFaceActivity.class);
                                takeFaceIntent.putExtra("takeFaceType", 3);
                                takeFaceIntent.putExtra("visit_id", visitId);
                                takeFaceIntent.putExtra("facePath", imgpath);
                                startActivity(takeFaceIntent);
                                finish();
                            } else {
                                Log.e("bingo", "xiangce_path:" + imgpath);
                                if (takeUrl == 1) {
                                    mbinding.clearFrontIv.setVisibility(View.VISIBLE);
                                    GMImageLoaderUtil.getInstance().loadTakeFaceImage(this, imgpath, mbinding.idCardFrontIv);
                                } else if (takeUrl == 2) {
                                    mbinding.clearBackIv.setVisibility(View.VISIBLE);
                                    GMImageLoaderUtil.getInstance().loadTakeFaceImage(this, imgpath, mbinding.idCardBackIv);
                                }
                            }
                        } catch (IOException e) {
                            // Any read or close failure shows a generic failure toast.
                            e.printStackTrace();
                            GMToastUtils.showCommanToast(this, "图片获取失败");
                        }
                    } else {
                        if (intent != null)
                            setPicToView(intent);
                    }
                    break;
                case REQUEST_IMAGE_GET:
                    String mani= Build.MANUFACTURER;
                    // Newer devices resolve a file URI to a media content URI and use the fixed
                    // small.jpg crop. Older devices crop the raw URI into an app file. A null
                    // result intent throws NullPointerException on the older path, and it is
                    // caught there.
                    if ("Xiaomi".equals(mani)||"vivo".equals(mani) || Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        photoURI = getPictureUri(intent);
                        reSizeImage(photoURI);
                    } else {
                        try {
                            photoURI = intent.getData();
                            startSmallPhotoZoom(photoURI);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

            }
        }
    }

    public Uri getPictureUri(Intent data) {
        Uri uri = data.getData();
        String type = data.getType();
        if (uri.getScheme().equals("file") && (type == null || type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (null != path) {
                // The encoded path is decoded so percent escapes match the plain path stored in
                // the DATA column.
                path = Uri.decode(path);
                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                // The path is a bound selection argument, so quotes or other special characters in
                // it cannot change the query.
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                int dataIdx = 0;
                cur.moveToFirst();
                // If several rows match, the last row's id wins.
                while (!cur.isAfterLast()) {
                    dataIdx = cur
                            .getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(dataIdx);
                    cur.moveToNext();
                }
                cur.close();
                // An id of 0 (no matching row) leaves the original file URI in place.
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/"
                            + index);
                    if (null != u) {
                        uri = u;
                    }
                }

            }
        }
        return uri;
    }

    /**
     * Path of the most recently saved or cropped image.
     */
    private String imgpath;
    /**
     * Uploaded URLs for the card sides, joined as front + "," + back when saving; with both empty
     * the request carries ",".
     */
    private String frontUrl = "";
    private String backUrl = "";
    /**
     * Target of the current image flow: 1 front card, 2 back card, 3 face. It is set before each
     * flow and read when the result returns.
     */
    private int takeUrl;
    /**
     * Set true only in the face button flow, so a successful add or update reply continues to face
     * capture instead of finishing.
     */
    private boolean isFace;

    // Stores the uploaded image URL for the ID card side currently being captured
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 1 is handled. The URL is read from GMUserConfig, so it must be
            // stored there before the message is sent.
            if (msg.what == 1) {
                if (takeUrl == 1) {
                    frontUrl = GMUserConfig.get().getImgUrl();
                } else if (takeUrl == 2) {
                    backUrl = GMUserConfig.get().getImgUrl();
                }
            }
        }
    };

    /**
     * Bound through mbinding.setClick(this) and dispatched by view id.
     */
    public void onClick(View v) {
        // Identity is fixed in edit mode; in add mode the keyboard is closed first so it does not
        // cover the wheel.
        if (v.getId() == R.id.identity_rl) {
            if (visitId != 0) {
                return;
            } else {
                closeKeyboard();
                showIdentityPopWindow(1);
            }

        } else if (v.getId() == R.id.time_start_choose_hint_tv) {
            // The calendar pop reports its choice back through onSelected.
            GMLunarCalendarPop pop = new GMLunarCalendarPop(this, this);
            pop.show(mbinding.getRoot());
        } else if (v.getId() == R.id.clear_front_iv) {
            // Clearing the front side resets frontUrl so it is not sent, and restores the
            // placeholder image.
            frontUrl = "";
            GMImageLoaderUtil.getInstance().loadFrontIdImage(this, getResources().getResourceName(R.mipmap.gmrc_id_card_pic_front_icon), mbinding.idCardFrontIv);
            mbinding.clearFrontIv.setVisibility(View.GONE);
        } else if (v.getId() == R.id.clear_back_iv) {
            GMImageLoaderUtil.getInstance().loadFrontIdImage(this, getResources().getResourceName(R.mipmap.gmrc_id_card_pic_back_icon), mbinding.idCardBackIv);
            mbinding.clearBackIv.setVisibility(View.GONE);
        } else if (v.getId() == R.id.vistor_time_rl) {
            showIdentityPopWindow(2);
        } else if (v.getId() == R.id.id_card_front_iv) {
            if (visitId != 0) {
                return;
            }
            // takeUrl is set before asking for permissions so any later result is routed to the
            // front side.
            takeUrl = 1;
            // The combined request emits true only when every listed permission is granted; a
            // denial silently does nothing.
            new RxPermissions(AddOtherActivity.this)
                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                showChangeHead(AddOtherActivity.this, mbinding.idCardFrontIv);
                            }
                        }
                    });

        } else if (v.getId() == R.id.id_card_back_iv) {
            if (visitId != 0) {
                return;
            }
            takeUrl = 2;
            new RxPermissions(AddOtherActivity.this)
                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                showChangeHead(AddOtherActivity.this, mbinding.idCardBackIv);
                            }
                        }
                    });

        } else if (v.getId() == R.id.save_other_info) {
            // The checks run in a fixed order and the first failure stops with a toast: name,
            // mobile, mobile format, ID number, ID format, then visit time.
            isFace = false;
            name = mbinding.nameEt.getText().toString();
            idCards = mbinding.idcardEt.getText().toString();
            mobile = mbinding.mobileEt.getText().toString();
            String visitTime = mbinding.vistorTimeEt.getText().toString();
            if (TextUtils.isEmpty(name)) {
                GMToastUtils.showCommanToast(this, "请输入姓名");
                return;
            }

            if (TextUtils.isEmpty(mobile)) {
                GMToastUtils.showCommanToast(this, "请输入手机号");
                return;
            }

            if (!GMPhoneCheckUtil.getInstance().CheckPhone(mobile)) {
                GMToastUtils.showCommanToast(this, "请输入正确的手机号");
                return;
            }

            if (TextUtils.isEmpty(idCards)) {
                GMToastUtils.showCommanToast(this, "请输入身份证号");
                return;
            }
            if (!GMPhoneCheckUtil.getInstance().CheckPhone(mobile)) {
                GMToastUtils.showCommanToast(this, "请输入正确的手机号");
                return;
            }
            if (!GMPhoneCheckUtil.isIDCard(idCards)) {
                GMToastUtils.showCommanToast(this, "请输入正确的身份证号");
                return;
            }
            if (TextUtils.isEmpty(visitTime)) {
                GMToastUtils.showCommanToast(this, "请选择访问时间");
                return;
            }
            // Edit mode needs visitType from the intent and a real identity text instead of the
            // placeholder. The update sends only visitId, identity, duration and start date, with
            // the other fields empty.
            if (visitId != 0) {
                String s = mbinding.identityEt.getText().toString();
                if (TextUtils.isEmpty(visitType) || "请选择".equals(s)) {
                    GMToastUtils.showCommanToast(this, "请选择身份");
                    return;
                }
                startTime = TimeUtil.timeToStampZero(mbinding.startVistorTimeEt.getText().toString());
                if (chengEndTime) {
                    // With timeId 7 this gives startTime + 8 * 86400 - 1, the last second of the
                    // seventh day after the start. timeId * 86400 is int arithmetic before
                    // widening, so it stays exact up to 24855 days.
                    exTime = startTime + (long) (timeId * 24 * 60 * 60) + 24 * 60 * 60 - 1;
                }
                viewModel.updateOtherInfo(visitId, "", "", identityId + "", "", timeId + "", startTime + "", "", "");
            } else {
                if (identityId == 0) {
                    GMToastUtils.showCommanToast(this, "请选择身份");
                    return;
                }
                // Add mode sends every field, including the card URLs joined with a comma.
                startTime = TimeUtil.timeToStampZero(mbinding.startVistorTimeEt.getText().toString());
                viewModel.saveOtherInfo(name, mobile, identityId + "", idCards, timeId + "", startTime + "", "", frontUrl + "," + backUrl);
            }
        } else if (v.getId() == R.id.update_face_btn) {
            // takeUrl 3 makes any later crop result go to TakeFaceActivity.
            takeUrl = 3;

            // With a stored face the button opens FaceEnteringActivity. It passes member and visit
            // ids as strings with face type "3", then closes this screen.
            if (isAddFace) {
                Intent intent = new Intent(AddOtherActivity.this, FaceEnteringActivity.class);
                intent.putExtra("memberId", visitUserId + "");
                intent.putExtra("visit_id", visitId + "");
                intent.putExtra("faceType", "3");
                startActivity(intent);
                finish();
            } else {
                // Same checks as the save button, but after storage read permission is also
                // granted and with isFace true, so the server reply leads to face capture.
                new RxPermissions(AddOtherActivity.this)
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    isFace = true;
                                    name = mbinding.nameEt.getText().toString();
                                    idCards = mbinding.idcardEt.getText().toString();
                                    mobile = mbinding.mobileEt.getText().toString();
                                    String visitTime = mbinding.vistorTimeEt.getText().toString();
                                    if (TextUtils.isEmpty(name)) {
                                        GMToastUtils.showCommanToast(AddOtherActivity.this, "请输入姓名");
                                        return;
                                    }

                                    if (TextUtils.isEmpty(mobile)) {
                                        GMToastUtils.showCommanToast(AddOtherActivity.this, "请输入手机号");
                                        return;
                                    }

                                    if (!GMPhoneCheckUtil.getInstance().CheckPhone(mobile)) {
                                        GMToastUtils.showCommanToast(AddOtherActivity.this, "请输入正确的手机号");
                                        return;
                                    }

                                    if (TextUtils.isEmpty(idCards)) {
                                        GMToastUtils.showCommanToast(AddOtherActivity.this, "请输入身份证号");
                                        return;
                                    }
                                    if (!GMPhoneCheckUtil.getInstance().CheckPhone(mobile)) {
                                        GMToastUtils.showCommanToast(AddOtherActivity.this, "请输入正确的手机号");
                                        return;
                                    }
                                    if (!GMPhoneCheckUtil.isIDCard(idCards)) {
                                        GMToastUtils.showCommanToast(AddOtherActivity.this, "请输入正确的身份证号");
                                        return;
                                    }
                                    if (TextUtils.isEmpty(visitTime)) {
                                        GMToastUtils.showCommanToast(AddOtherActivity.this, "请选择访问时间");
                                        return;
                                    }
                                    if (visitId != 0) {
                                        String s = mbinding.identityEt.getText().toString();
                                        if (TextUtils.isEmpty(visitType) || "请选择".equals(s)) {
                                            GMToastUtils.showCommanToast(AddOtherActivity.this, "请选择身份");
                                            return;
                                        }
                                        startTime = TimeUtil.timeToStampZero(mbinding.startVistorTimeEt.getText().toString());
                                        if (chengEndTime) {
                                            exTime = startTime + (long) (timeId * 24 * 60 * 60) + 24 * 60 * 60 - 1;
                                        }
                                        // This update sends an empty identity field, unlike the
                                        // save button, so only duration and start date are sent
                                        // with the visit id.
                                        viewModel.updateOtherInfo(visitId, "", "", "", "", timeId + "", startTime + "", "", "");
                                    } else {
                                        if (identityId == 0) {
                                            GMToastUtils.showCommanToast(AddOtherActivity.this, "请选择身份");
                                            return;
                                        }

                                        // startTime is recomputed here too, so a start date
                                        // changed after an earlier save is picked up.
                                        startTime = TimeUtil.timeToStampZero(mbinding.startVistorTimeEt.getText().toString());
                                        viewModel.saveOtherInfo(name, mobile, identityId + "", idCards, timeId + "", startTime + "", "", frontUrl + "," + backUrl);
                                    }
                                }
                            }
                        });

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops further BaseBean events reaching this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are requested on every resume, so the maps also refresh after returning from
        // the gallery, camera or crop screens.
        viewModel.getVisitorType();
        viewModel.getVisitorTime();

    }
    /**
     * Called by GmTakePictureViewPop to shoot a face directly. TakeFaceActivity gets no facePath
     * and this screen closes.
     */
    @Override
    public void takePicture() {
        Intent intent = new Intent(AddOtherActivity.this, TakeFaceActivity.class);
        intent.putExtra("takeFaceType", 3);
        intent.putExtra("visit_id", visitId);
        startActivity(intent);
        finish();
    }
    @Override
    public void photo() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);//相册
        intent.setType("image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {//是否有使用相册的活动，若有则开启
            startActivityForResult(intent, REQUEST_IMAGE_GET);
        } else {//未找到图片查看器
            Toast.makeText(AddOtherActivity.this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveOther(BaseBean baseBean) {
        // The error code is stored globally before any branch, so the last reply's code is kept
        // even when it is 0.
        GMUserConfig.get().setErrorCode(baseBean.getError_code());
        // Codes recognised by the base class go to showError. A successful login reissues the
        // request named by cmd, so a list or save repeats after the session is restored.
        if (isBelongErrorCode(baseBean.getError_code())) {
            showError(baseBean.getError_code(), this, getSupportFragmentManager(), new GmAiDoorCallback.InitCallback() {
                @Override
                public void loginError(String msg, int errorCode) {
                    // Only this code opens the SDK login error dialog; other login failures do
                    // nothing here.
                    if (100418 == errorCode) {
                        GmAiDoorApi.getInstance().gm_showSdkLoginError(getApplicationContext(), msg, getSupportFragmentManager());
                    }
                }

                @Override
                public void loginSuccess() {
                    if ("visit_type_list".equals(baseBean.getCmd())) {
                        viewModel.getVisitorType();
                    } else if ("visit_expire_list".equals(baseBean.getCmd())) {
                        viewModel.getVisitorTime();
                    } else if ("visit_add".equals(baseBean.getCmd())) {
                        if (visitId != 0) {
                            // A retried save in edit mode sends all fields, not the reduced set
                            // used by the save button.
                            viewModel.updateOtherInfo(visitId, name, mobile, identityId + "", idCards, timeId + "", startTime + "",  "", frontUrl + "," + backUrl);
                        } else {
                            startTime = TimeUtil.timeToStampZero(mbinding.startVistorTimeEt.getText().toString());
                            viewModel.saveOtherInfo(name, mobile, identityId + "", idCards, timeId + "", startTime + "", "", frontUrl + "," + backUrl);
                        }
                    }
                }
            });
        } else {
            // Data is reserialized with Gson and reparsed with org.json. It must hold a "list"
            // array of objects with "label" and "value". A missing or empty list keeps the
            // previous map, and a later duplicate label overwrites the value but keeps the first
            // label's position.
            if ("visit_type_list".equals(baseBean.getCmd())) {
                String json = new Gson().toJson(baseBean.getData());
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONArray roomArray = jsonObject.optJSONArray("list");
                        if (roomArray != null && roomArray.length() > 0) {

                            typeMap.clear();
                            for (int i = 0; i < roomArray.length(); i++) {
                                JSONObject itemObject = roomArray.optJSONObject(i);
                                // A missing value becomes 0 through optInt; an identity with value
                                // 0 then looks unchosen and blocks saving in add mode.
                                typeMap.put(itemObject.optString("label"), itemObject.optInt("value"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } else if ("visit_expire_list".equals(baseBean.getCmd())) {

                // Same parsing as the identity list, filling timeMap for the duration wheel.
                String json = new Gson().toJson(baseBean.getData());
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONArray roomArray = jsonObject.optJSONArray("list");
                        if (roomArray != null && roomArray.length() > 0) {

                            timeMap.clear();
                            for (int i = 0; i < roomArray.length(); i++) {
                                JSONObject itemObject = roomArray.optJSONObject(i);
                                timeMap.put(itemObject.optString("label"), itemObject.optInt("value"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            } else if ("visit_add".equals(baseBean.getCmd())) {
                // On success in the face flow, the new visit_id is parsed from the data's text and
                // stored, so later capture screens receive it. The picture pop then offers camera
                // or gallery.
                if (baseBean.getError_code() == 0) {
                    if (isFace) {
                        if (baseBean.getData() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(baseBean.getData().toString());
                                visitId = jsonObject.optInt("visit_id");
                                GmTakePictureViewPop takePictureViewPop = new GmTakePictureViewPop(AddOtherActivity.this,this,3);
                                takePictureViewPop.show(mbinding.getRoot());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        GMToastUtils.showCommanToast(this, "保存成功");
                        finish();
                    }
                } else if (baseBean.getError_code() == 100668 || baseBean.getError_code() == 100669) {
                    GMToastUtils.showCommanToast(this, baseBean.getError_msg());
                }
            } else if ("visit_update".equals(baseBean.getCmd())) {
                // On success in the face flow, a stored face leads straight to TakeFaceActivity;
                // otherwise the picture pop opens. Outside the face flow a toast confirms and the
                // screen closes.
                if (baseBean.getError_code() == 0) {
                    if (isFace) {
                        if (isAddFace) {
                            Intent intent = new Intent(AddOtherActivity.this, TakeFaceActivity.class);
                            intent.putExtra("visit_id", visitId);
                            intent.putExtra("takeFaceType", 3);
                            startActivity(intent);
                            finish();
                        } else {
                            GmTakePictureViewPop pictureViewPop = new GmTakePictureViewPop(AddOtherActivity.this,this,3);
                            pictureViewPop.show(mbinding.getRoot());
                        }
                    } else {
                        GMToastUtils.showCommanToast(this, "更新成功");
                        finish();
                    }
                }
            }

        }

    }

    /**
     * type 1 fills the wheel with identity labels, and type 2 with duration labels. With no
     * identity labels the pop does not open.
     */
    public void showIdentityPopWindow(int type) {
        if (type == 1) {
            if (typeMap == null) {
                return;
            }
            List<String> tags = new ArrayList<>();
            for (String key : typeMap.keySet()) {
                tags.add(key);
            }
            if (tags.size() > 0) {
                popwindowBinding.roomDevRv.setWheelData(tags);
                popwindowBinding.choosePopTv.setText("人员身份");
            } else {
                return;
            }
        } else if (type == 2) {
            // The duration wheel opens even when the map is empty, showing no rows.
            if (timeMap == null) {
                return;
            }
            List<String> tags = new ArrayList<>();
            for (String key : timeMap.keySet()) {
                tags.add(key);
            }
            popwindowBinding.roomDevRv.setWheelData(tags);
            popwindowBinding.choosePopTv.setText("访问期限");
        }

        // Style and listeners are reapplied on each call to the shared popwindowBinding, so the
        // buttons always act on the type of the latest call.
        popwindowBinding.roomDevRv.setWheelSize(3);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderColor = Color.LTGRAY;
        style.selectedTextColor = (getColor(R.color.gmrc_common_font_tv_color));
        popwindowBinding.roomDevRv.setStyle(style);
        popwindowBinding.roomDevRv.setSkin(WheelView.Skin.Holo);
        ArrayWheelAdapter wheelAdapter = new ArrayWheelAdapter(this);
        popwindowBinding.roomDevRv.setWheelAdapter(wheelAdapter);
        popwindowBinding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v2.ClickTracker.onClick(view);
                // Cancel closes the pop without changing any selection.
                sexpopWindow.dissmiss();
            }
        });
        popwindowBinding.okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v2.ClickTracker.onClick(v);
                Object selection = popwindowBinding.roomDevRv.getSelectionItem();
                // A null or empty selection keeps the pop open and changes nothing.
                if (selection != null && !"".equals(selection)) {
                    String s = (String) selection;
                    if (type == 1) {
                        identityId = getIdentityId(s);
                        mbinding.identityEt.setText(s);
                        mbinding.identityEt.setAlpha(1f);
                        mbinding.identityEt.setTextColor(getResources().getColor(R.color.gmrc_common_black_font_color));
                    } else if (type == 2) {
                        // The end label adds timeId minus one days to the start date. With timeId
                        // 3 it shows the day two days after the start, counting the start day as
                        // day one.
                        chengEndTime = true;
                        timeId = getTimeId(s);
                        if (visitId != 0) {
                            // In edit mode with no stored day count the first pick measures from
                            // the current time. visitDay is then set to 1, so later picks measure
                            // from the start field.
                            if (visitDay == 0) {
                                String end = TimeUtil.getFormatedDateTime("yyyy/MM/dd", (System.currentTimeMillis() / 1000 + TimeUtil.dayToSencond(timeId - 1)) * 1000);
                                mbinding.vistorTimeEt.setText(s + "（截止" + end + "）");
                                visitDay = 1;
                            } else {
                                long startTime = TimeUtil.timeToStamp(mbinding.startVistorTimeEt.getText().toString());
                                String end = TimeUtil.getFormatedDateTime("yyyy/MM/dd", (startTime + TimeUtil.dayToSencond(timeId - 1)) * 1000);
                                mbinding.vistorTimeEt.setText(s + "（截止" + end + "）");
                            }
                        } else {
                            long startTime = TimeUtil.timeToStamp(mbinding.startVistorTimeEt.getText().toString());
                            String end = TimeUtil.getFormatedDateTime("yyyy/MM/dd", (startTime + TimeUtil.dayToSencond(timeId - 1)) * 1000);
                            mbinding.vistorTimeEt.setText(s + "（截止" + end + "）");
                        }
                        mbinding.vistorTimeEt.setTextColor(getResources().getColor(R.color.gmrc_common_black_font_color));
                    }
                    sexpopWindow.dissmiss();
                }
            }
        });

        // A new pop replaces sexpopWindow on each call, anchored to the bottom with a dimmed
        // background; its dismiss listener does nothing.
        sexpopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(popwindowBinding.popWindowRoomDevContent)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).enableBackgroundDark(true).setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .setBgDarkAlpha(0.5f)
                .create().showAtLocation(mbinding.identityRl, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onSelected(String row) {
        // The chosen text must be in a form TimeUtil can parse, since both the midnight start
        // stamp and the end label come from it.
        mbinding.startVistorTimeEt.setText(row);
        startTime = TimeUtil.timeToStampZero(row);
        // The end label is rebuilt only when a duration exists. It uses the day count with a fixed
        // days suffix instead of the server label, so the text can differ from the wheel's
        // wording.
        if (timeId > 0) {
            long endTime = TimeUtil.timeToStamp(mbinding.startVistorTimeEt.getText().toString());
            long exStamp = endTime + (long) TimeUtil.dayToSencond(timeId - 1);
            String end = TimeUtil.getFormatedDateTime("yyyy/MM/dd", exStamp * 1000);
            mbinding.vistorTimeEt.setText(timeId + "天（截止" + end + "）");
        }
    }


    public void startSmallPhotoZoom(Uri uri) {
        // The crop output goes to a timestamped file in the app's pictures directory. pictureFile
        // keeps this path for setPicToView after the crop returns.
        pictureFile = new File(this.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES),
                IMAGE_FILE_NAME + TimeUtil.getCurrentTime() + ".jpeg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //设置裁剪
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 960);
        intent.putExtra("outputY", 1280);
        intent.putExtra("scale", true);
        // With return-data false the crop writes only to the output file, so the result bundle
        // carries no image.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pictureFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Uses the same request code as the 300 by 300 crop; the device test in onActivityResult
        // decides which output to read.
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Clearing focus on the three input fields when the screen stops means none of them still
        // holds focus when it returns.
        mbinding.nameEt.clearFocus();
        mbinding.idcardEt.clearFocus();
        mbinding.mobileEt.clearFocus();
    }

}
