/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday and mobile.
 * Profile data comes from the intent's "usInfo" extra or, when that is null, from getOwnerInfo,
 * and fillUserInfoViews copies it into the views. A new avatar comes from the camera (request code
 * 4) or the gallery (request code 2). processAvatarImage compresses large images on a worker
 * thread, then uploadAvatarFile sends the file and, when a URL comes back, calls saveUserInfo, so
 * an avatar change also resaves every other field. The fields userInfo, avatarUrl and imagePath
 * carry state between these steps.
 */
package com.galnodor.staff.client.user;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.UserInfoModel;
import com.galnodor.staff.client.task.Callback;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;
import com.galnodor.staff.client.util.FileProvider7;
import com.galnodor.staff.client.widget.ActionSheetDialog;
import com.galnodor.staff.client.widget.CustomDatePicker;
import com.galnodor.staff.client.widget.PickView;

import app.util.PermissionHintHelper;
import app.util.ToastUtils2;
import app.util.FileUtils;
import app.util.AppUtils;
import app.util.SpUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import v2.ClickTracker;

/**
 * 个人信息
 */
public class InfoActivity extends BaseWaterMarkActivity {


    /**
     * Fields marked BindView stay null until ButterKnife.bind in onCreate fills them, so no view
     * may be touched before that call.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.reTitle)
    RelativeLayout reTitle;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.saveLl)
    LinearLayout saveLl;
    @BindView(R.id.ivUserHead)
    ImageView ivUserHead;
    @BindView(R.id.headLl)
    LinearLayout headLl;
    @BindView(R.id.nmeEt)
    EditText nmeEt;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.birthdayTv)
    TextView birthdayTv;
    @BindView(R.id.moblieTv)
    TextView moblieTv;
    //用户信息类
    private UserInfoModel userInfo = null;
    //性别是否改变
    private boolean sexChanged = false;
    //图片上传路径
    private String avatarUrl = "";
    /**
     * Path of the image to upload: the gallery file, the camera's photo.jpg, or the value
     * CompressTask.run sets from FileUtils.generateImagePath(). processAvatarImage and the upload
     * read it, so it must be set before they run.
     */
    private String imagePath = "";
    //拍照图片路径
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.client_info);
        // Binding must follow setMainLayout because it looks the ids up in that layout, and
        // initData then writes into the bound views.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        Intent intent = getIntent();
        // The launching intent must carry extras; a null "usInfo" entry falls through to loading
        // the profile from the server.
        Bundle bundle = intent.getExtras();
        UserInfoModel userInfoModel = (UserInfoModel) bundle.getSerializable("usInfo");
        userInfo = userInfoModel;
        if (userInfo != null) {
            // Seeding avatarUrl from the passed model lets a save without a new upload write the
            // existing avatar back.
            avatarUrl = userInfo.getAvatar();
            fillUserInfoViews(); //显示个人信息
        } else {
            loadUserInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is the gallery pick from pickImageFromGallery; the content URI is resolved to a
        // file path, and an empty path skips processing.
        if (requestCode == 2) {
            if (data != null) {
                //得到图片的全路径
                String path = FileUtils.getPathFromUri(this, data.getData());
                if (!TextUtils.isEmpty(path)) {
                    Log.i("=================", FileUtils.getFormattedFileSize(path) + "");
                    imagePath = path;
                    processAvatarImage();
                }
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            processAvatarImage();
        }
    }

    /**
     * 选取或拍摄图片后进行图片处理
     **/
    private void processAvatarImage() {
        double fileSize = FileUtils.getFormattedFileSize(imagePath);
        // Sizes above 1, in whatever unit FileUtils.getFormattedFileSize reports, go through Luban
        // on a new thread; for example 2.3 is compressed first, while 0.6 is shown and uploaded
        // directly.
        if (fileSize > 1) {
            new Thread(new CompressTask(imagePath)).start();
        } else {
            Glide.with(this).load(imagePath).error(R.mipmap.client_holder).apply(RequestOptions.circleCropTransform()).into(ivUserHead);
            // The dialog shown here stays up through the upload and the chained saveUserInfo("1"),
            // which does not open another one.
            showLoadingDialog();
            uploadAvatarFile(imagePath);
        }
    }

    /**
     * 压缩图片线程
     */
    class CompressTask implements Runnable {
        /**
         * The file compression reads from; a camera capture is deleted only after compression succeeds.
         */
        private String sourcePath;

        public CompressTask(String imagePath) {
            this.sourcePath = imagePath;
        }

        /**
         * Luban is told to leave sources under 100 KB uncompressed and to compress only paths that
         * are non-empty and not GIFs.
         */
        @Override
        public void run() {
            // imagePath is replaced before compression starts, so from here on it no longer names
            // the source; the source survives only in sourcePath.
            imagePath = FileUtils.generateImagePath();
            //设置文件路径
            Luban.with(InfoActivity.this)
                    .load(sourcePath)
                    .ignoreBy(100)
                    .setTargetDir(imagePath)
                    .setFocusAlpha(false)
                    .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif")).setRenameListener(path -> "")
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片
                            Log.d("=============", "使用鲁班IO模式压缩,压缩成功");
                            // The source is deleted only when it is the camera's fixed photo.jpg,
                            // so a gallery original is never removed; the next capture writes that
                            // same file again.
                            File sourceFile = new File(sourcePath);
                            if (sourceFile.getAbsolutePath().equals(new File(Environment.getExternalStorageDirectory() + File.separator + "sunacgx", "photo.jpg").getAbsolutePath())) {
                                sourceFile.delete();
                            }
                            // Loads imagePath, as set at the start of run, into the avatar, then
                            // takes the same upload path as the uncompressed branch of
                            // processAvatarImage.
                            Glide.with(InfoActivity.this).load(imagePath).error(R.mipmap.client_holder).apply(RequestOptions.circleCropTransform()).into(ivUserHead);
                            showLoadingDialog();
                            //上传文件
                            uploadAvatarFile(imagePath);

                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }).launch();
        }
    }

    /**
     * 判断个人信息的输入是否合法
     */
    private boolean validateInput() {
        // Checks run in the order nickname, gender, birthday; the first empty one shows its toast
        // and returns, so only one message appears. The mobile text is not checked.
        if ("".equals(nmeEt.getText().toString())) {
            ToastUtils2.showShortToast("请输入昵称!");
            return false;
        }
        if ("".equals(sexTv.getText().toString())) {
            ToastUtils2.showShortToast("请选择性别!");
            return false;
        }
        if ("".equals(birthdayTv.getText().toString())) {
            ToastUtils2.showShortToast("请选择生日!");
            return false;
        }
        return true;

    }

    /**
     * 日期选择的回调
     *
     * @param time
     */
    private void setBirthday(String time) {
        // The picker's value holds a date and a time separated by a space; keeping the part before
        // the first space stores only the date, so "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd".
        String date = time.split(" ")[0];
        Log.i("=================", "时间=" + date);
        birthdayTv.setText(date);
    }

    /**
     * 加载个人信息
     */
    private void loadUserInfo() {
        String userId = SpUtils.getString("userId");
        // Concatenation yields {"userId":"<id>","visitType":"12"}, with the id read from SpUtils.
        String jsonStr = "{\"userId\"" + ":" + "\"" + userId + "\"" + ","
                + "\"visitType\"" + ":" + "\"" + "12" + "\"" + "}";
        // Both callbacks dismiss this dialog before anything else.
        showLoadingDialog();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Task.create(HomeService.class).getOwnerInfo(body).
                enqueue(new Callback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingDialog();
                        Log.i("=======个人信息11==", result + "");
                        // This method runs only when userInfo was null, so a body that Gson cannot
                        // parse leaves it null and leads to the failure toast below.
                        try {
                            Gson gson = new Gson();
                            userInfo = gson.fromJson(result, UserInfoModel.class);
                        } catch (JsonSyntaxException ex) {
                            ex.printStackTrace();
                        }
                        if (userInfo != null) {
                            // seeded as initData does for a passed model: a save without a new upload keeps the avatar
                            avatarUrl = userInfo.getAvatar();
                            fillUserInfoViews();//显示个人信息
                        } else {
                            ToastUtils2.showShortToast("加载个人信息失败！");
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        dismissLoadingDialog();
                        ToastUtils2.showShortToast("加载个人信息失败！");
                        Log.i("=======个人信息==", errorMessage + "");
                    }
                });

    }

    /**
     * 显示个人信息
     */
    private void fillUserInfoViews() {
        // Glide shows the client_holder drawable when the avatar fails to load;
        // circleCropTransform gives the same round look as after a new upload.
        Glide.with(this).load(userInfo.getAvatar()).error(R.mipmap.client_holder).apply(RequestOptions.circleCropTransform()).into(ivUserHead);
        nmeEt.setText(userInfo.getNickName());
        // Gender arrives as a code: "1" shows 男, "0" shows 女, and any other value is shown
        // unchanged.
        if ("1".equals(userInfo.getGender())) {
            sexTv.setText("男");
        } else if ("0".equals(userInfo.getGender())) {
            sexTv.setText("女");
        } else {
            sexTv.setText(userInfo.getGender());
        }
        birthdayTv.setText(userInfo.getBirthday());
        moblieTv.setText(userInfo.getMobile());
    }

    /**
     * 性别选择
     */
    private void showSexPicker() {
        View contentView = View.inflate(this, R.layout.client_time_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        PickView pvPickView = (PickView) contentView.findViewById(R.id.pvPickView);
        TextView tvSexDialogSure = (TextView) contentView.findViewById(R.id.tv_sexdialog_sure);
        TextView tvSexDialogCancel = (TextView) contentView.findViewById(R.id.tv_sexdialog_cancel);
        // Index 0 is 女 and index 1 is 男; the confirm button below relies on index 1.
        final ArrayList<String> timeList = new ArrayList<>();
        timeList.add("女");
        timeList.add("男");
        pvPickView.setData(timeList);
        pvPickView.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                Log.i("=================", "选择了" + text);
                // sexChanged is set on any selection and never reset, so after one selection a
                // later dialog's confirm no longer forces 男.
                sexChanged = true;
                sexTv.setText(text);
            }
        });
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();


        // Cancel keeps whatever onSelect already wrote, because each selection updates sexTv
        // immediately.
        tvSexDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                dialog.dismiss();
            }
        });
        tvSexDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Confirming without any selection writes timeList.get(1), which is 男.
                if (!sexChanged) {
                    sexTv.setText(timeList.get(1));
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 生日选择
     */
    private void showBirthdayPicker() {
        String now = getTimeNow();
        // The allowed range runs from 1949-01-01 00:00 to the current minute, and the lambda
        // forwards the chosen value to setBirthday.
        CustomDatePicker mTimerPicker = new CustomDatePicker(this, time -> setBirthday(time), "1949-01-01 00:00", now);
        mTimerPicker.showSpecificTime(false);
        mTimerPicker.setIsLoop(true);

        String time = "";
        // An existing birthday seeds the picker with slashes turned into dashes, so "yyyy/MM/dd"
        // becomes "yyyy-MM-dd". Otherwise the current time is used, and split keeps only its date
        // part.
        if (!"".equals(birthdayTv.getText().toString())) {
            time = birthdayTv.getText().toString().replace("/", "-");

        } else {
            time = now;
        }
        mTimerPicker.show(time.split(" ")[0]);
    }

    /**
     * 获取当前时间
     */
    public static String getTimeNow() {
        // The pattern matches the picker bounds in showBirthdayPicker, so the result serves as
        // both the end bound and the default initial date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date now = new Date(System.currentTimeMillis());
        return format.format(now);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // imagePath must point at the capture file before the camera starts, because the code-4
        // result carries no path and onActivityResult reads this field.
        imagePath = "";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The folder is created on demand; every capture overwrites the same photo.jpg.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "sunacgx" + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        File pictureFile = new File(file, "photo.jpg");
        imagePath = pictureFile.getAbsolutePath();
        //拍照的结果
        photoUri = FileProvider7.getUriForFile(this, pictureFile);
        // 更改系统默认存储路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Request code 4 ties this launch to the camera branch of onActivityResult.
        startActivityForResult(intent, 4);
    }

    /**
     * 选择图片来源填充个人界面
     */
    private void showDialog() {
        // Both sheet items check a runtime permission first. When it is missing,
        // requestPermissions uses the same code as the matching activity request (4 for the
        // camera, 2 for the gallery), and onRequestPermissionsResult resumes the flow.
        new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        //如果在Android6.0以上,动态权限申请
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int checkCallPhonePermission = ContextCompat.checkSelfPermission(InfoActivity.this, Manifest.permission.CAMERA);
                            PermissionHintHelper.Companion.getInstance().showHintIfDenied(InfoActivity.this,Manifest.permission.CAMERA);
                            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                PermissionHintHelper.Companion.getInstance().showHintIfDenied(InfoActivity.this,Manifest.permission.CAMERA);
                                ActivityCompat.requestPermissions(InfoActivity.this, new String[]{Manifest.permission.CAMERA}, 4);
                            } else {
                                // With the permission granted, any hint popup from
                                // PermissionHintHelper is closed before launching.
                                PermissionHintHelper.Companion.getInstance().hidePopupWindow();
                                openCamera();
                            }
                        } else {
                            // Below Android 6.0 (M), permissions are granted at install, so the
                            // camera opens directly.
                            openCamera();
                        }

                    }
                }).addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                //首先检测应用是否具有读取SD卡的权限
                PermissionHintHelper.Companion.getInstance().showHintIfDenied(InfoActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE);
                // Gallery access checks READ_EXTERNAL_STORAGE on every API level, unlike the
                // camera item.
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(InfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                //如果没有被授予
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(InfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                } else {
                    //从外部获取图片存储路径的
                    PermissionHintHelper.Companion.getInstance().hidePopupWindow();
                    pickImageFromGallery();
                }
            }
        }).show();
    }

    /**
     * 从相册中选择图片
     **/
    private void pickImageFromGallery() {

        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // 使用intent调用系统提供的相册功能，使用startActivityForResult是为了获取用户选择的图片
        startActivityForResult(intent, 2);
    }


    @OnClick({R.id.ivBack, R.id.saveLl, R.id.headLl, R.id.ivUserHead, R.id.sexTv, R.id.birthdayTv})
    public void onViewClicked(View view) {
        // isFastClick drops rapid repeat taps, on top of the debouncing listeners installed in
        // InfoActivity_ViewBinding.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // 保存信息
            case R.id.saveLl:
                // Save proceeds only when validateInput passes. "0" marks a plain save, so
                // saveUserInfo shows its own dialog and the profile success message.
                if (!validateInput()) {
                    return;
                }
                saveUserInfo("0");
                break;
            //选择插入图片
            case R.id.ivUserHead:
            // Tapping the avatar or its row both open the same source chooser.
            case R.id.headLl:
                showDialog();
                break;
            case R.id.sexTv:
                showSexPicker();
                break;
            case R.id.birthdayTv:
                showBirthdayPicker();
                break;
            default:
                break;
        }
    }


    /**
     * 保存个人信息
     */
    private void saveUserInfo(String isHead) {
        // Copies the current view values into userInfo and posts the whole model; it stops with a
        // toast when userInfo never loaded. avatarUrl is the last uploaded URL or the original avatar.
        if (userInfo == null) {
            dismissLoadingDialog();
            ToastUtils2.showShortToast("加载个人信息失败！");
            return;
        }
        userInfo.setAvatar(avatarUrl);
        userInfo.setNickName(nmeEt.getText().toString());
        userInfo.setGender(sexTv.getText().toString());
        userInfo.setBirthday(birthdayTv.getText().toString());
        userInfo.setMobile(moblieTv.getText().toString());
        // isHead "1" means the call follows an avatar upload whose dialog is still showing, so no
        // second dialog is opened.
        if (!"1".equals(isHead)) {
            showLoadingDialog();
        }
        Gson gson = new Gson();
        String userJson = gson.toJson(userInfo);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), userJson);
        Task.create(HomeService.class).updateOwnerInfo(body).
                enqueue(new Callback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingDialog();
                        //设置更新成功的回调
                        setResult(RESULT_OK);
                        Log.i("=======个人信息11==", result + "");
                        // Success requires the exact body "true"; anything else shows the failure
                        // toast. isHead picks which success message appears.
                        if ("true".equals(result)) {
                            if ("1".equals(isHead)) {
                                ToastUtils2.showShortToast("头像上传成功!");
                            } else {
                                ToastUtils2.showShortToast("修改个人信息成功！");
                            }
                        } else {
                            ToastUtils2.showShortToast("修改个人信息失败！");
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        dismissLoadingDialog();
                        ToastUtils2.showShortToast("修改个人信息失败！");
                        Log.i("=======个人信息==", errorMessage + "");
                    }
                });


    }

    /**
     * 图片上传
     *
     * @param filePath 文件绝对路径
     */
    private void uploadAvatarFile(String filePath) {

        File file = new File(filePath);
        // The file goes out as a single multipart form part named "file", carrying its own file
        // name and the type image/jpg.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // 创建 MultipartBody.Builder，用于添加请求的数据
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody) // 添加图片数据
                .build();
        Task.create(HomeService.class).uploadOssFile(requestBody).
                enqueue(new Callback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("========开票result=", result);
                        try {
                            //创建JSON对象
                            JSONObject mJsonObject = new JSONObject(result);
                            // A reply without "fileUrl" throws and is caught below: the dialog is
                            // dismissed and the failure toast appears.
                            String fileUrl = mJsonObject.getString("fileUrl");
                            // A non-empty URL becomes avatarUrl and triggers saveUserInfo("1"),
                            // which posts the full profile with the new avatar and dismisses the
                            // dialog. An empty URL ends with the failure toast.
                            if (!"".equals(fileUrl)) {
                                avatarUrl = fileUrl;
                                saveUserInfo("1");
                            } else {
                                dismissLoadingDialog();
                                ToastUtils2.showShortToast("头像上传失败!");
                            }
                        } catch (Exception e) {
                            dismissLoadingDialog();
                            ToastUtils2.showShortToast("头像上传失败!");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        Log.i("=========头像error=", errorMessage);
                        // The dialog opened in processAvatarImage or CompressTask is closed here,
                        // because no save follows a failed upload.
                        dismissLoadingDialog();
                        ToastUtils2.showShortToast("头像上传失败!");
                    }
                });

    }

    /**
     * 说明：在Android 6.0以上，敏感 权限不仅需要在manifest中声明，而且需要进行运行时权限判断。
     * 1、当触发事件需要调用相机权限时，首先需要检测是否（用户）已经授予
     * 2、若未被授予，则申请权限（即向用户申请授权）
     * 3、用户允许或拒绝之后会触发onRequestPermissionsResult这个回调方法
     * 4、在回调方法中进行下一步的操作
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request codes mirror those in showDialog: 2 is the gallery and 4 is the camera. For 2
        // the gallery picker is opened; for 4 the camera opens only when the first result is
        // PERMISSION_GRANTED.
        switch (requestCode) {
            //从相册取
            case 2:
                pickImageFromGallery();
                break;
            //拍照
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    ToastUtils2.showShortToast("相机权限禁用了,请务必开启相机权!");
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
