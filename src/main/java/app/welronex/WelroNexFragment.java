/*
 * Collects an offline customer work-order report and stores it in a local cache. Each picker
 * (question type, house, report source, appointment time) is opened with a bus key, and the chosen
 * value comes back through a LiveEventBus observer registered in onCreate under that same key,
 * which fills both a field and its label. Photos from the camera or the gallery become 60dp
 * thumbnails in a row capped at 3, and their file paths are kept in imagePaths. On confirm the
 * form is checked in a fixed order. Only when every check passes is a WorkOrderItemEntity built,
 * added to WorkOrderCache and the host activity finished.
 */
package app.welronex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.fragment.BaseFragment;
import com.galnodor.staff.client.util.FileProvider7;
import com.galnodor.workorder.R;
import com.galnodor.workorder.activity.WorkOrderEstateLocalActivity;
import com.galnodor.workorder.activity.WorkOrderFullImageActivity;
import com.galnodor.workorder.activity.WorkOrderQuestionLocalActivity;
import com.galnodor.workorder.api.bean.ReportPhoto;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderItemEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderReportSourceEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;
import com.galnodor.workorder.dialog.AppointmentTimeDialog;
import com.galnodor.workorder.dialog.PictureChooseDialog;
import com.galnodor.workorder.dialog.ReportSourceDialog;
import com.youth.banner.WeakHandler;

import app.util.FilePathResolver;
import app.util.FileUtils;
import app.util.GlideUtils;
import app.util.AppUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;

import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderFormData;

import v2.ClickTracker;

import filter.MaxLengthFilter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The fragment is its own click listener only for the confirm button; every other control gets an
 * anonymous listener in onCreateView.
 */
public class WelroNexFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 房屋信息标签
     */
    private TextView estateInfoText;
    /**
     * 描述
     */
    private EditText reportDetailInput;
    /**
     * 描述字数（/1000）
     */
    private TextView descCountText;

    /**
     * 问题类型
     */
    private TextView questionText;
    /**
     * 位置
     */
    private TextView locationText;
    /**
     * 来源
     */
    private TextView sourceText;
    /**
     * 报事人
     */
    private TextView creatorText;
    /**
     * 电话
     */
    private TextView phoneText;

    /**
     * 上传照片
     */
    private Button uploadImageButton;
    /**
     * 确认
     */
    private Button confirmButton;

    /**
     * 照片列表
     */
    private List<ReportPhoto> photos;
    /**
     * 描述
     */
    private String detail;
    /**
     * 延时任务处理
     */
    private WeakHandler handler;
    /**
     * 房屋附加信息
     */
    private WorkOrderExtraInfoEntity extraInfo;
    /**
     * House space picked on the estate screen; its id and its root-name/name pair feed both the
     * room fields and the location fields.
     */
    private WorkOrderSpSpaceEntity spaceInfo;
    /**
     * 房屋编号
     */
    private String roomCode;
    /**
     * Shown and submitted as the root name, a hyphen and the space name; for example, root "A" and
     * name "101" give "A-101".
     */
    private String roomName;
    /**
     * 位置编号
     */
    private String locationCode;
    /**
     * Holds the same value as roomName, because the estate observer sets both from one space with
     * the same expression.
     */
    private String locationName;
    /**
     * 问题分类
     */
    private String questionCode;
    /**
     * Detail name of the chosen question class. validateForm needs it and questionCode to be
     * non-empty, and its text also decides whether the appointment row and the quick-response row
     * are shown.
     */
    private String questionName;
    /**
     * 是否为叶子节点
     */
    private boolean isLeafNode = false;
    /**
     * 问题类型
     */
    private int questionType;
    /**
     * 上传照片数量
     */
    private TextView imageCountText;
    /**
     * 显示照片布局
     */
    private ViewGroup imagesLayout;
    /**
     * 快速响应布局
     */
    private ViewGroup quickReactLayout;
    /**
     * 姓名
     */
    private EditText contactNameInput;
    /**
     * 联系人电话
     */
    private EditText contactPhoneInput;
    /**
     * 选择界面布局
     */
    private ViewGroup contactPhoneLayout;
    /**
     * The layouts below are looked up in onCreateView; only some of them get listeners or
     * visibility changes there.
     */
    private ViewGroup contactNameLayout;
    private ViewGroup dutyLayout;
    private ViewGroup estateInfoLayout;
    private ViewGroup questionLayout;
    private ViewGroup locationLayout;
    private ViewGroup sourceLayout;
    /**
     * 拍照
     */
    private Uri cameraImageUri;
    /**
     * 拍照
     */
    private String cameraImagePath;
    /**
     * 照片选择框
     */
    private PictureChooseDialog picturePickerDialog;

    /**
     * 照片数量
     */
    private int imageCount = 0;
    /**
     * 快速响应
     */
    private CheckBox quickReactCheck;
    /**
     * 视图
     */
    private View rootView;
    /**
     * 上传图片数组
     */
    private List<String> imagePaths;
    /**
     * 预约时间
     */
    private TextView appointTimeText;
    /**
     * Row that holds appointTimeText; it is shown for home-repair questions and opens the time
     * dialog when tapped.
     */
    private ViewGroup appointTimeLayout;
    /**
     * 时间
     */
    private String appointTime;
    /**
     * 报事来源ID，描述
     */
    private String sourceId;
    /**
     * validateForm needs both sourceId and this field to be non-empty; the report source observer
     * sets the two together.
     */
    private String sourceDescription;
    /**
     * Host activity captured in onCreateView; it is the context for the dialogs, the thumbnails
     * and the text styles.
     */
    private FragmentActivity activity;
    /**
     * 联系人信息memberId
     */
    private String memberId;

    /**
     * 初始化数据和事件监听
     */
    private void init() {
        // 初始化数据
        initData();
        // 初始化事件
        initEvent();
    }

    /**
     * memberId defaults to an empty string only when the key is absent; getArguments itself must
     * return a bundle, which newInstance provides.
     */
    private void initData() {
        memberId = getArguments().getString("memberId", "");
        // 用户上传照片集合
        photos = new ArrayList<>();
        // 初始化上传图片数组
        imagePaths = new ArrayList<>();
    }

    /**
     * Registers four observers tied to the host activity's lifecycle. They are registered from
     * onCreate, before onCreateView binds the views they write to, so they depend on values
     * arriving after the view exists.
     */
    private void initEvent() {
        // 监听预约时间
        LiveEventBus.get("datetime_from_proxy", WorkOrderFormData.class).observe(getActivity(), new Observer<WorkOrderFormData>() {
            @Override
            public void onChanged(WorkOrderFormData item) {
                // A null date payload leaves the current appointment unchanged.
                if (item == null) {
                    return;
                }
                // The remark is what the label displays, while the category is what becomes the
                // submitted appointment time.
                appointTimeText.setTextColor(getResources().getColor(R.color.color_gray_6));
                appointTimeText.setText(item.getRemark());
                appointTime = item.getCategory();
            }
        });
        // 监听问题类型
        LiveEventBus.get("question_customer_create_offline", WorkOrderQuestionTypeEntity.class).observe(getActivity(), new Observer<WorkOrderQuestionTypeEntity>() {
            @Override
            public void onChanged(WorkOrderQuestionTypeEntity item) {

                // 问题描述
                questionText.setTextAppearance(activity, R.style.MComponentTextContentSmall);
                questionText.setTextColor(getResources().getColor(R.color.color_gray_6));
                questionName = item.getQuestionClassifyDetailName();
                questionCode = item.getQuestionClassifyNumber();
                questionType = item.getQuestionType();
                // Only the exact string "Y" counts as a leaf node; any other value gives false.
                isLeafNode = item.getIsLeafNode().equals("Y") ? true : false;
                questionText.setText(questionName);

                // 如果问题描述包含居家维修则选择日期
                if (questionName.contains("居家维修")) {
                    // The row is shown only when the question name contains the home-repair label.
                    appointTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    // Clearing appointTime here means a time picked under an earlier home-repair
                    // choice is not submitted with a different question.
                    appointTimeLayout.setVisibility(View.GONE);
                    appointTime = "";
                }

                //如果问题描述包含“沟通服务类-咨询类、沟通服务类-客户表扬”可以点击快速响应
                if (questionName.contains("沟通服务类-咨询类") || questionName.contains("沟通服务类-客户表扬")) {
                    // Quick response is usable only for the consultation and customer-praise
                    // communication categories; a tap anywhere on the row toggles the checkbox.
                    quickReactLayout.setEnabled(true);
                    quickReactLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            quickReactCheck.toggle();
                        }
                    });
                    quickReactCheck.setEnabled(true);
                } else {
                    // For any other category the row is disabled, its click listener removed and
                    // the box unchecked, so a tick from an earlier choice does not carry over.
                    quickReactLayout.setEnabled(false);
                    quickReactLayout.setOnClickListener(null);
                    quickReactCheck.setEnabled(false);
                    quickReactCheck.setChecked(false);
                }
            }
        });

        // 监听报事来源
        LiveEventBus.get("offline_customer_source", WorkOrderReportSourceEntity.class).observe(getActivity(), new Observer<WorkOrderReportSourceEntity>() {
            @Override
            public void onChanged(WorkOrderReportSourceEntity item) {

                // A null source is ignored and any earlier choice stays in place.
                if (item != null) {
                    sourceId = item.getId();
                    sourceDescription = item.getReportDescription();
                    sourceText.setTextColor(getResources().getColor(R.color.color_gray_6));
                    sourceText.setText(item.getReportDescription());
                }
            }
        });

        // 监听房屋信息
        LiveEventBus.get("estate_client_offline", WorkOrderFormData.class).observe(getActivity(), new Observer<WorkOrderFormData>() {
            @Override
            public void onChanged(WorkOrderFormData item) {
                // A null payload keeps the previous house; otherwise extraInfo and spaceInfo are
                // replaced together.
                if (item == null) {
                    return;
                }

                // 提交数据的选择信息
                extraInfo = item.getExtraInfo();
                spaceInfo = item.getSpSpace();
                // 房屋编号和名称
                roomCode = spaceInfo.getSpaceId();
                roomName = spaceInfo.getRootName() + "-" + spaceInfo.getName();
                // 位置编号和名称
                locationCode = spaceInfo.getSpaceId();
                // Location is filled from the same space as the house, and locationLayout gets no
                // click listener in this fragment.
                locationName = spaceInfo.getRootName() + "-" + spaceInfo.getName();

                // 房屋信息
                estateInfoText.setTextAppearance(activity, R.style.MComponentTextContentSmall);
                estateInfoText.setTextColor(getResources().getColor(R.color.color_gray_6));
                // Both labels switch from their placeholder look to the content text style and the
                // filled-in colour.
                estateInfoText.setText(spaceInfo.getRootName() + "-" + spaceInfo.getName());

                // 位置
                locationText.setTextAppearance(activity, R.style.MComponentTextContentSmall);
                locationText.setTextColor(getResources().getColor(R.color.color_gray_6));
                locationText.setText(spaceInfo.getRootName() + "-" + spaceInfo.getName());
            }
        });
    }

    /**
     * 验证表单数据
     *
     * @return String 表单验证结果
     */
    private String validateForm() {
        // 判断问题描述是否为空
        if (TextUtils.isEmpty(questionCode) || TextUtils.isEmpty(questionName)) {
            // Returns the message of the first failing check, in this order: question,
            // description, source, house, contact name, contact phone, phone format. An empty
            // string means all checks passed, and onClick tests for that with TextUtils.isEmpty.
            return ResourceUtils2.getString(R.string.report_question_not_null);
        }
        // 判断描述是否为空
        if (TextUtils.isEmpty(reportDetailInput.getText().toString())) {
            // Reads the input box directly rather than the detail field kept by the text watcher.
            return ResourceUtils2.getString(R.string.report_detail_not_null);
        }
        // 判断报事来源是否为空
        if (TextUtils.isEmpty(sourceId) || TextUtils.isEmpty(sourceDescription)) {
            return ResourceUtils2.getString(R.string.report_source_not_null);
        }
        // 判断房屋编号是否为空
        if (TextUtils.isEmpty(roomCode) || TextUtils.isEmpty(roomName)) {
            // The location message is tied to the house fields, which the estate observer sets
            // along with the location.
            return ResourceUtils2.getString(R.string.report_location_not_null);
        }
        if (TextUtils.isEmpty(contactNameInput.getText().toString())) {
            return ResourceUtils2.getString(R.string.report_contact_name_not_null);
        }
        if (TextUtils.isEmpty(contactPhoneInput.getText().toString())) {
            return ResourceUtils2.getString(R.string.report_contact_phone_not_null);
        }
        // 判断是否为正确电话号码
        if (!isValidPhone(contactPhoneInput.getText().toString())) {
            // This message is a literal string; the other messages come from string resources.
            return "请输入正确格式的联系人电话";
        }
        // 全部验证通过
        return "";
    }

    /**
     * 验证电话号码格式
     *
     * @param phone 电话号码
     * @return boolean 验证结果
     */
    private boolean isValidPhone(String phone) {
        //手机号码或固定电话
        String regex = "^(1[3456789][0-9]{9})|((0\\d{2}-\\d{8})|(0\\d{3}-\\d{7,8})|(0\\d{10,11}))$";
        // Pattern.matches needs the whole string to match one alternative. The alternatives are an
        // 11-digit mobile number starting with 1 and then a digit from 3 to 9 (13812345678), 0
        // plus 2 digits, a hyphen and 8 digits (010-12345678), 0 plus 3 digits, a hyphen and 7 or
        // 8 digits (0755-1234567), or 0 followed by 10 or 11 more digits with no hyphen.
        return Pattern.matches(regex, phone);
    }

    /**
     * 显示报事来源选择页面
     */
    private void showReportSourcePicker() {
        // 获取报事来源数据
        List<WorkOrderReportSourceEntity> inputList = WorkOrderCache.getOfflineReportSources();
        // Keeps only sources whose enabled flag and customer-scene flag are both "Y" and whose
        // protection type is "2".
        List<WorkOrderReportSourceEntity> lists = new ArrayList<>();
        // 判断是否为空
        if (inputList != null && !inputList.isEmpty()) {
            // 遍历报事来源数据判断
            for (final WorkOrderReportSourceEntity entity : inputList) {
                // 报事来源属性，符合条件数据放入列表
                if (entity.getIsEnabled().equals("Y") && entity.getIsCustomerScene().equals("Y") && entity.getProtectionType().equals("2")) {
                    lists.add(entity);
                }
            }

            // 判断是否为空
            if (lists.isEmpty()) {
                // A cache that holds entries but none that match shows the same notice as an empty
                // cache.
                AppUtils.showNotice("报事来源离线数据为空", getActivity());
                return;
            }

            // 调用报事来源公共dialog，展示选择框
            ReportSourceDialog sourceDialog = new ReportSourceDialog(activity, "offline_customer_source", lists, true);
            // The dialog is built with the "offline_customer_source" key that the source observer
            // in initEvent listens on; its title is set after show.
            sourceDialog.show();
            // 设置标题
            sourceDialog.setTitle(ResourceUtils2.getString(R.string.choose_report_source));
        } else {
            // Reached when the cached list is null or empty.
            AppUtils.showNotice("报事来源离线数据为空", getActivity());
        }
    }

    /**
     * 判断sd卡是否存在
     */
    public static boolean isSdCardMounted() {
        // True only when the external storage state equals MEDIA_MOUNTED; pickImageFromGallery
        // uses this to choose between the external and internal media collections.
        return (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED));
    }

    public static WelroNexFragment newInstance(Context context, Bundle args) {
        // The arguments bundle set here is where initData reads memberId from.
        WelroNexFragment fragment = new WelroNexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 调用拍照方法
     */
    private void takePhoto(Context context) {
        // Nothing happens unless some app can handle ACTION_IMAGE_CAPTURE.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            File imageFile = null;
            Uri imageUri = null;
            // If the file cannot be created, the exception is only printed and imageUri stays
            // null.
            try {
                imageFile = FileUtils.createImageFile(context);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (imageFile != null) {
                // cameraImagePath keeps the file path, while the content URI from FileProvider7 is
                // what the camera app writes into.
                cameraImagePath = imageFile.getAbsolutePath();
                imageUri = FileProvider7.getUriForFile(context, imageFile);
            }
            // The field is overwritten on each attempt, so onActivityResult reads the URI of the
            // latest launch; when it is null, the camera is not started.
            cameraImageUri = imageUri;
            if (cameraImageUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                // The write grant is what allows the camera app to write to the content URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // 16：拍照请求码
                startActivityForResult(intent, 16);
            }
        }
    }

    /**
     * 离线单最终提交
     */
    private void submitReport() {
        // 构建离线工单实体
        WorkOrderItemEntity itemEntity = new WorkOrderItemEntity();
        // The offline code is "OL:" followed by the current epoch time in milliseconds.
        itemEntity.setWorkOrderCode("OL:" + System.currentTimeMillis());
        // 报事人信息
        itemEntity.setContactsName(contactNameInput.getText().toString());
        itemEntity.setContactsPhone(contactPhoneInput.getText().toString());
        // 房屋信息
        itemEntity.setRoomCode(roomCode);
        itemEntity.setRoomName(roomName);
        // 报事位置
        itemEntity.setLocationCode(locationCode);
        itemEntity.setLocationName(locationName);
        // 详情
        itemEntity.setDetail(detail);
        // 预约时间
        if (!TextUtils.isEmpty(appointTime)) {
            // appointTime is emptied whenever a non-home-repair question is chosen, so in that
            // case no appointment is set.
            itemEntity.setAppointmentTime(appointTime);
        }
        // 问题描述
        itemEntity.setQuestionClassificationCode(questionCode);
        // The type, owner, deal and anonymity values below are constants for every report this
        // fragment builds.
        itemEntity.setQuestionClassificationName(questionName);
        // 报事类型
        itemEntity.setWorkOrderType("G1");
        // 工单所属方
        itemEntity.setWorkOrderOwner("1");
        // 是否处理
        itemEntity.setIsDeal("N");
        // 是否匿名报事
        itemEntity.setIsAnonymity("N");
        // 报事来源id
        itemEntity.setBookSource(sourceId);
        // 报事来源名称
        itemEntity.setBookSourceName(sourceDescription);

        // 项目，网格，区域，单元id
        if (extraInfo != null) {
            // Project, grid, area and unit come from the house's extra info and stay unset when
            // the house payload carried none.
            itemEntity.setProjectCode(extraInfo.getOrgId());
            itemEntity.setProjectName(extraInfo.getOrgName());
            itemEntity.setGridCode(extraInfo.getGridId());
            itemEntity.setGridName(extraInfo.getGridName());
            itemEntity.setAreaCode(extraInfo.getAreaId());
            itemEntity.setAreaName(extraInfo.getAreaName());
            itemEntity.setUnitCode(extraInfo.getUnitId());
            itemEntity.setUnitName(extraInfo.getUnitName());

        }

        // 照片最终提交
        if (!imagePaths.isEmpty()) {
            // Images are attached only when at least one path remains in imagePaths.
            itemEntity.setImgList(imagePaths);
        }
        // The report is stored through WorkOrderCache.addOfflineWorkOrder before the screen
        // closes.
        WorkOrderCache.addOfflineWorkOrder(itemEntity);
        // 延时调用finish方法
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // After 100 ms the confirm button, which onClick disabled, is enabled again and
                // the host activity is finished on the main looper.
                confirmButton.setEnabled(true);
                getActivity().finish();

            }
        }, 100);
    }

    /**
     * 照片选择器
     */
    private void showImagePicker() {
        // imageCount is re-read from the thumbnail row. The selection limit is what is left of 3,
        // and 0 once there are 3.
        picturePickerDialog = new PictureChooseDialog(activity, this);

        // 根据已上传的文件判断能选择的图片数量
        imageCount = imagesLayout.getChildCount();
        if (imageCount < 3) {
            picturePickerDialog.setMaxSelectNum(3 - imageCount);
        } else {
            picturePickerDialog.setMaxSelectNum(0);
        }
        // 获取上传照片相册地址
        picturePickerDialog.setOnPictureSelectedListener(new PictureChooseDialog.OnPictureSelectedListener() {
            @Override
            public void onPicturesSelected(List<String> paths) {

                // Each returned path becomes one 60dp thumbnail with an 8dp right margin, its own
                // tap-to-preview listener and its own removal observer.
                for (String path : paths) {

                    // 图片数量增加
                    imageCount++;
                    imagesLayout.setVisibility(View.VISIBLE);
                    // 动态添加ImageView
                    ImageView imageView = new ImageView(activity);

                    // 设置图片显示属性
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.rightMargin = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_8);
                    params.height = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60);
                    params.width = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60);
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imagesLayout.addView(imageView);
                    // 上传照片数量
                    imageCount = imagesLayout.getChildCount();

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            Intent intent = new Intent(getActivity(), WorkOrderFullImageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("path", "fullgallery");
                            bundle.putString("imageUrl", path);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    // Removal matches by path. A string equal to this path posted on "fullgallery"
                    // removes this thumbnail and the path, recounts the row, and shows the upload
                    // button again when fewer than 3 remain.
                    LiveEventBus.get("fullgallery", String.class).observe(getActivity(), new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            if (s.equals(path)) {
                                imagesLayout.removeView(imageView);
                                imagePaths.remove(s);
                                imageCount = imagesLayout.getChildCount();
                                String imgText = "上传照片 (" + imageCount + "/3张)";
                                if (imageCount < 3) {
                                    uploadImageButton.setVisibility(View.VISIBLE);
                                }
                                imageCountText.setText(imgText);
                            }
                        }
                    });
                    // 添加图片地址
                    imagePaths.add(path);

                    // Glide shows the small default drawable until the file has loaded.
                    GlideUtils.loadImage(activity,imageView,path,R.drawable.ic_default_small_img);
                }

                // The caption counts the children of the row; for example, two thumbnails give
                // "上传照片 (2/3张)". At 3 the upload button is hidden.
                String imgText = "上传照片 (" + imagesLayout.getChildCount() + "/3张)";
                imageCountText.setText(imgText);
                if (imageCount >= 3) {
                    uploadImageButton.setVisibility(View.GONE);
                }
            }
        });
        // 显示选择框
        picturePickerDialog.show();

        // 从相册选择
        Button btnChoosePicture = picturePickerDialog.findViewById(R.id.btnChoosePicture);
        // The dialog's buttons are looked up after show(), and each choice dismisses the dialog
        // after starting its action.
        btnChoosePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                pickImageFromGallery();
                picturePickerDialog.dismiss();
            }
        });

        // 拍照
        Button btnTakePicture = picturePickerDialog.findViewById(R.id.btnTakePicture);
        btnTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Camera results come back in onActivityResult with request code 16.
                takePhoto(activity);
                picturePickerDialog.dismiss();
            }
        });

        // 取消
        Button btnCancel = picturePickerDialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                picturePickerDialog.dismiss();
            }
        });
    }

    /**
     * 从相册中选取
     */
    public void pickImageFromGallery() {

        // 判断是否挂载了SD卡；166：相册请求码
        if (isSdCardMounted()) {
            // Both branches pick images with request code 166; only the media collection differs.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 166);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            intent.setDataAndType(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 166);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            // 拍照返回
            if (requestCode == 16) {

                // The count is incremented here but recomputed from the row once the thumbnail is
                // added, so the row's child count is the value later checks use.
                imageCount++;
                // 动态添加ImageView
                imagesLayout.setVisibility(View.VISIBLE);
                final ImageView imageView = new ImageView(activity);

                //定义图片属性
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60), ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60));
                params.rightMargin = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_8);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(params);
                imagesLayout.addView(imageView);

                // The path is resolved from cameraImageUri, and the URI is copied into a final
                // local so this thumbnail's preview keeps its own image after a later capture
                // overwrites the field.
                final String imagePath = FilePathResolver.getInstance().getFilePathByUri(cameraImageUri);
                final Uri imageUri = cameraImageUri;
                imageCount = imagesLayout.getChildCount();

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        Intent intent = new Intent(getActivity(), WorkOrderFullImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("path", "fullcamera");
                        bundle.putParcelable("imageUri", imageUri);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                // Camera thumbnails are removed through the "fullcamera" key, matched on the
                // resolved path.
                LiveEventBus.get("fullcamera", String.class).observe(getActivity(), new Observer<String>() {
                    @Override
                    public void onChanged(String o) {
                        if (o.equals(imagePath)) {
                            imagesLayout.removeView(imageView);
                            imagePaths.remove(o);
                            imageCount = imagesLayout.getChildCount();
                            String imgText = "上传照片 (" + imageCount + "/3张)";
                            if (imageCount < 3 ) {
                                uploadImageButton.setVisibility(View.VISIBLE);
                            }
                            imageCountText.setText(imgText);
                        }
                    }
                });

                // A path already in imagePaths is not added a second time, although a thumbnail is
                // still added to the row.
                if (!imagePaths.contains(imagePath)) {
                    imagePaths.add(imagePath);
                }

                GlideUtils.loadUri(activity,imageView,cameraImageUri,R.drawable.ic_default_small_img);
            // 相册返回
            } else if (requestCode == 166) {
                imageCount++;
                // The picked item's content URI; the thumbnail loads from it, while the resolved
                // path is what is kept for submission.
                Uri uri = data.getData();

                // 动态添加ImageView
                imagesLayout.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(activity);

                //定义图片属性
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60), ResourceUtils2.getDimensionPixelSize(R.dimen.dp_60));
                params.rightMargin = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_8);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(params);
                imagesLayout.addView(imageView);

                final String imagePath = FilePathResolver.getInstance().getFilePathByUri(uri);
                imageCount = imagesLayout.getChildCount();
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        Intent intent = new Intent(getActivity(), WorkOrderFullImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("path", "fullgallery");
                        // Gallery previews pass the URI rather than a path string, under the same
                        // "fullgallery" key as the picker's images.
                        bundle.putParcelable("imageUri", uri);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                LiveEventBus.get("fullgallery", String.class).observe(getActivity(), new Observer<String>() {
                    @Override
                    public void onChanged(String o) {
                        if (o.equals(imagePath)) {
                            imagesLayout.removeView(imageView);
                            imagePaths.remove(o);
                            imageCount = imagesLayout.getChildCount();
                            String imgText = "上传照片 (" + imageCount + "/3张)";
                            if (imageCount < 3) {
                                uploadImageButton.setVisibility(View.VISIBLE);
                            }
                            imageCountText.setText(imgText);
                        }
                    }
                });

                if (!imagePaths.contains(imagePath)) {
                    imagePaths.add(imagePath);
                }
                GlideUtils.loadUri(activity,imageView,uri,R.drawable.ic_default_small_img);
            }
            // Runs after any successful result: the caption shows the row count, and at 3 or more
            // the upload button is hidden.
            String imgText = "上传照片 (" + imagesLayout.getChildCount() + "/3张)";
            imageCountText.setText(imgText);
            if (imageCount >= 3) {
                uploadImageButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        // 表单验证
        if (v.getId() == R.id.btnConfirm) {

            // Confirm is disabled first so that repeated taps are ignored while the report is
            // saved; it is enabled again on failure here or by the delayed task in submitReport.
            confirmButton.setEnabled(false);
            if (TextUtils.isEmpty(validateForm())) {
                // 表单提交
                submitReport();
            } else {
                // validateForm runs a second time here to get the message to show.
                AppUtils.showNotice(validateForm(), getActivity());
                confirmButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init registers the bus observers and reads the arguments before any view exists.
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Handler on the main looper that runs the delayed finish in submitReport.
        handler = new WeakHandler(Looper.getMainLooper());
        rootView = inflater.inflate(R.layout.fragment_proxy_report, container, false);
        descCountText = rootView.findViewById(R.id.txtDefaultReportDesc);
        questionText = rootView.findViewById(R.id.txtQuestionContent);
        locationText = rootView.findViewById(R.id.txtReportLocationContent);
        sourceText = rootView.findViewById(R.id.txtReportSourceContent);
        estateInfoText = rootView.findViewById(R.id.txtEstateInfoContent);
        creatorText = rootView.findViewById(R.id.txtCreatorContent);
        phoneText = rootView.findViewById(R.id.txtPhoneContent);
        reportDetailInput = rootView.findViewById(R.id.txtReportDetail);
        appointTimeText = rootView.findViewById(R.id.txtAppointTimeContent);

        appointTimeLayout = rootView.findViewById(R.id.layoutAppointTime);
        appointTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The picked time comes back on "datetime_from_proxy", which initEvent handles.
                AppointmentTimeDialog timeDialog = new AppointmentTimeDialog(activity, "datetime_from_proxy", -1);
                timeDialog.show();
            }
        });


        //房屋信息

        estateInfoLayout = rootView.findViewById(R.id.layoutEstateInfo);
        estateInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                Intent welroNexIntent = new Intent();
                Bundle welroNexBundle = new Bundle();
                // The estate screen is given "estate_client_offline" as its reply key, the key the
                // house observer listens on.
                welroNexBundle.putString("path", "estate_client_offline");
                welroNexBundle.putString("title", ResourceUtils2.getString(R.string.choose_estate_info));
                welroNexBundle.putBoolean("from", true);
                welroNexIntent.putExtras(welroNexBundle);
                welroNexIntent.setClass(getActivity(), WorkOrderEstateLocalActivity.class);
                startActivity(welroNexIntent);

            }
        });
        // contactNameInput is bound to the same view id as creatorText, and contactPhoneInput
        // below is bound to the same id as phoneText.
        contactNameInput = rootView.findViewById(R.id.txtCreatorContent);
        contactNameInput.addTextChangedListener(new TextWatcher() {
            CharSequence input;

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                input = text;
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int count, int after) {
                // Text longer than 1000 characters is cut back to its first 1000.
                if (input.length() > 1000) {
                    contactNameInput.setTextColor(getResources().getColor(R.color.color_gray_6));
                    contactNameInput.setText(input.subSequence(0, 1000));
                }
            }

            @Override
            public void afterTextChanged(Editable text) {

            }
        });
        contactNameLayout = rootView.findViewById(R.id.layoutContactName);
        contactPhoneInput = rootView.findViewById(R.id.txtPhoneContent);
        contactPhoneInput.addTextChangedListener(new TextWatcher() {
            CharSequence input;

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                input = text;
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int count, int after) {
                if (input.length() > 1000) {
                    contactPhoneInput.setTextColor(getResources().getColor(R.color.color_gray_6));
                    contactPhoneInput.setText(input.subSequence(0, 1000));
                }
            }

            @Override
            public void afterTextChanged(Editable text) {

            }
        });
        contactPhoneLayout = rootView.findViewById(R.id.layoutContactPhone);
        dutyLayout = rootView.findViewById(R.id.layoutDuty);
        // The duty row is hidden on this form.
        dutyLayout.setVisibility(View.GONE);
        questionLayout = rootView.findViewById(R.id.layoutQuestion);
        questionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                Intent questionIntent = new Intent(getActivity(), WorkOrderQuestionLocalActivity.class);
                Bundle questionBundle = new Bundle();
                // The question screen replies on "question_customer_create_offline", which the
                // question observer handles.
                questionBundle.putString("path", "question_customer_create_offline");
                questionIntent.putExtras(questionBundle);
                startActivity(questionIntent);
            }
        });

        locationLayout = rootView.findViewById(R.id.layoutLocation);
        sourceLayout = rootView.findViewById(R.id.layoutSource);
        sourceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // 报事来源选择
                showReportSourcePicker();
            }
        });

        reportDetailInput.addTextChangedListener(new TextWatcher() {
            CharSequence text;

            @Override
            public void afterTextChanged(Editable e) {
                // detail follows every edit, so submitReport uses the latest description.
                detail = text.toString();
                descCountText.setText(text.length() + "/1000");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                text = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Text longer than 1000 characters shows a toast and is cut to 1000; the counter
                // reads, for example, "12/1000" for 12 characters.
                if (text.length() > 1000) {
                    ToastUtils2.showShortToast(getActivity().getResources().getString(R.string.order_detail_prefix) + "1000" + getActivity().getResources().getString(R.string.order_detail_suffix));
                    reportDetailInput.setTextColor(getResources().getColor(R.color.color_gray_6));
                    reportDetailInput.setText(text.subSequence(0, 1000));
                }
                descCountText.setText(
                        text.length() + "/1000");

            }

        });
        // 报事详情
        reportDetailInput.setFilters(new InputFilter[]{new MaxLengthFilter(getActivity(), 1000)});
        quickReactCheck = rootView.findViewById(R.id.cbQuickReact_cb);
        // The view with id cbQuickReact is hidden, while the checkbox cbQuickReact_cb stays in
        // use.
        rootView.findViewById(R.id.cbQuickReact).setVisibility(View.GONE);
        quickReactLayout = rootView.findViewById(R.id.layoutQuickReact);
        // 图片
        imageCountText = rootView.findViewById(R.id.txtImageCount);
        imagesLayout = rootView.findViewById(R.id.layoutImages);
        // 上传图片
        uploadImageButton = rootView.findViewById(R.id.btnUploadImage);
        // Each tap builds a new picker dialog sized to the slots that are left.
        uploadImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                showImagePicker();
            }
        });

        confirmButton = rootView.findViewById(R.id.btnConfirm);
        // Only the confirm button uses the fragment's own onClick.
        confirmButton.setOnClickListener(this);
        return rootView;
    }
}
