/*
 * Compound input panel that inflates a title, a text box and an AddImageView, and relays text and
 * image-list changes to optional listeners set by the host. Tapping the add cell asks for storage
 * and camera permissions on API 23 or later, then opens a CameraPickerDialog. The host must call
 * setActivity first, since taps do nothing while activity is null, and must forward
 * onActivityResult and onRequestPermissionsResult to this view. A returned picture is checked to
 * exist, stamped with user id, name and capture time, and appended to the image view. Draft text
 * can be saved to and restored from PreferenceStore under a key built from an activity class and
 * this view's id.
 */
package com.galnodor.staff.widget;

import ad.ImageCallback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnodor.http.R;
import com.galnodor.staff.widget.entity.AddImageEntity;

import fd.CameraPickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zc.FileUtils2;
import zc.PermissionUtils;
import zc.PreferenceStore;
import zc.ToastUtils;
import app.util.UserInfoUtils;
import zc.WatermarkUtils;

public class AddTextAndImageViewContainDialog extends LinearLayout {
    private AddImageView addImageView;
    private EditText etInput;
    /**
     * Stays null unless setFragment is called; it is handed as-is to the permission request and to
     * each picker dialog.
     */
    private Fragment fragment=null;
    private TextView tvTitle;
    /**
     * Must be set through setActivity before the add cell is tapped; while it is null, taps are
     * ignored and no permission request or picker appears.
     */
    private Activity activity;

    private OnInputChangeListener onInputChangeListener;
    private OnImageChangeListener onImageChangeListener;
    private OnAddClickListener onAddClickListener;



    /**
     * Kept after takePicture so the request-code 17 branch of onActivityResult can read the image
     * path it holds; every tap replaces it with a new dialog.
     */
    private CameraPickerDialog pictureDialog;

    public interface OnAddClickListener{
        void onAddClick(int position, AddImageEntity addImageEntity);
    }


    public interface OnInputChangeListener{
        void onInputChange(String content);
    }

    public interface OnImageChangeListener{
        void onImageChange(List<AddImageEntity> dataList);
    }

    public void setOnInputChangeListener(OnInputChangeListener onInputChangeListener){
        this.onInputChangeListener = onInputChangeListener;
    }

    public void setOnImageChangeListener(OnImageChangeListener onImageChangeListener){
        this.onImageChangeListener = onImageChangeListener;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener){
        this.onAddClickListener = onAddClickListener;
    }

    public AddTextAndImageViewContainDialog(Context context) {
        super(context);
        init(context);
    }

    public AddTextAndImageViewContainDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddTextAndImageViewContainDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_add_text_and_img_view, this);
        addImageView = (AddImageView) view.findViewById(R.id.imageView);
        etInput = (EditText) view.findViewById(R.id.edInputOpinion);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        // On API 23 and above, takePicture runs only from the granted callback or later from
        // onRequestPermissionsResult; below that, permissions are granted at install time, so the
        // picker opens straight away.
        addImageView.setOnAddClickListener(new AddImageView.OnAddClickListener() {
            @Override
            public void onAddClick(int position, AddImageEntity addImageEntity) {
                if (activity != null && activity instanceof Activity){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionUtils.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                                1010101, new PermissionUtils.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        takePicture();
                                    }

                                }, fragment);
                    } else {
                        takePicture();
                    }
                }
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit, including text set by setContent and getHistoryContent, so
            // the listener also sees text set from code.
            @Override
            public void afterTextChanged(Editable editable) {
                if (onInputChangeListener != null){
                    onInputChangeListener.onInputChange(editable.toString());
                }
            }
        });

        addImageView.setOnImageChangeListener(new AddImageView.OnImageChangeListener() {
            @Override
            public void onImageChange(List<AddImageEntity> dataList) {
                if (onImageChangeListener != null){
                    onImageChangeListener.onImageChange(dataList);
                }
            }
        });
    }

    /**
     *  是否展示图集
     * @param isShowMImage  boolean
     */
    public void isShowImageList(boolean isShowMImage){
        // GONE rather than INVISIBLE, so the hidden image view also gives up its space in the
        // layout.
        if (isShowMImage){
            addImageView.setVisibility(VISIBLE);
        }else {
            addImageView.setVisibility(GONE);
        }
    }

    /**
     * 添加图片
     * @param addImageEntity 图片实体
     */
    public void addImage(AddImageEntity addImageEntity){
        addImageView.addImage(addImageEntity);
    }

    public void addImageList(List<AddImageEntity> data){
        addImageView.addImageList(data);
    }

    public void dismissDialog() {
        addImageView.dismiss();
    }

    /**
     * 设置图片选择数量
     * @param maxNum 最大数量
     * @param currentNum 已选择数量
     */
    public void setImageNum(int maxNum, int currentNum){
        addImageView.setImageNum(maxNum,currentNum);
    }

    /**
     * 获取图片集合数据
     * @return 图片集合
     */
    public List<AddImageEntity> getImageList(){
        return addImageView.getImageList();
    }

    /**
     * 是否可以操作
     * @param isOption 是否可以操作
     */
    public void setCanOpt(boolean isOption){
        // One switch locks or unlocks both the image view and the text box.
        addImageView.setCanOpt(isOption);
        etInput.setEnabled(isOption);
    }

    public void setTitle(String title){
        // A null or empty title leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    /**
     * A new dialog is made on each call, and onActivityResult reads the image path from this
     * latest instance.
     */
    private void takePicture(){
        //选择拍照或者从相册获取图片
        pictureDialog = new CameraPickerDialog(activity, fragment);
        pictureDialog.show();
    }

    /**
     * 拍照之后添加水印
     * @param imgFile imgFile
     */
    private void dealCapture(final File imgFile) {

        // A null file is skipped with no toast and nothing added.
        if (imgFile != null) {
            String userName = UserInfoUtils.getRealName();
            String account;

            // The literal string "null" counts as missing, like null or empty, so a real name of
            // "null" falls back to the account.
            if(userName==null || userName.equals("null") || userName.length()<=0){
                account = UserInfoUtils.getAccount();
            }else{
                account = userName;
            }
            String time = WatermarkUtils.getPhotoTime(imgFile.getAbsolutePath());
            String timeWatermark = "未获取到拍摄时间";
            // Same null, "null" and empty check for the photo time; when it fails, the fixed text
            // 未获取到拍摄时间 is used instead.
            if (time != null && !time.equals("null") && time.length() > 0){
                timeWatermark = time;
            }
            // Three watermark lines in this order: user id, real name or account, capture time.
            List<String> watermarkStr = new ArrayList<>();
            watermarkStr.add(UserInfoUtils.getUserId());
            watermarkStr.add(account);
            watermarkStr.add(timeWatermark);
            // Both outcomes append an entry at imgFile's own path, so the picture is added whether
            // or not watermarking succeeds; failure also shows a toast.
            WatermarkUtils.addWatermark(activity, imgFile, watermarkStr,
                    new ImageCallback<String>() {
                        @Override
                        public void onFailed(int code, String error) {
                            addImage(new AddImageEntity(imgFile.getAbsolutePath(),false));
                            ToastUtils.showToast("图片添加水印失败");
                        }

                        @Override
                        public void onSuccess(String imgPath) {
                            addImage(new AddImageEntity(imgFile.getAbsolutePath(),false));
                        }

                    });

        }

    }

    /**
     * Only RESULT_OK is handled, and other results are dropped silently. Request 166 resolves the
     * returned Intent's Uri to a file path through FileUtils2, and request 17 uses the path held
     * by pictureDialog. In either branch, an empty path or a missing file shows get_photo_fail and
     * adds nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 166) {
                Uri uri = data.getData();
                FileUtils2 fileUtils = FileUtils2.getInstance();
                String imagePath = fileUtils.getPath(uri);
                if (!TextUtils.isEmpty(imagePath)) {
                    File imgFile = new File(imagePath);
                    if (imgFile.exists()) {
                        dealCapture(imgFile);
                    } else {
                        ToastUtils.showToast(getResources().getString(R.string.get_photo_fail));
                    }
                } else {
                    ToastUtils.showToast(getResources().getString(R.string.get_photo_fail));
                }

            } else if (requestCode == 17) {

                // pictureDialog is still null if no picker was opened by this view, and that case
                // is treated as a failure here.
                if (pictureDialog != null && !TextUtils.isEmpty(pictureDialog.getImagePath())) {
                    File imgFile = new File(pictureDialog.getImagePath());
                    if (imgFile.exists()) {
                        dealCapture(imgFile);

                    } else {
                        ToastUtils.showToast(getResources().getString(R.string.get_photo_fail));
                    }
                } else {
                    ToastUtils.showToast(getResources().getString(R.string.get_photo_fail));
                }

            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 1010101) {

            // Only the first reported entry is checked: the picker opens just when that entry is
            // CAMERA and is granted, and empty arrays are ignored.
            if (permissions.length > 0 && Manifest.permission.CAMERA.equals(permissions[0]) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            }
        }
    }


    public void setFragment(Fragment fragment){
        this.fragment = fragment;
    }

    public void setEtInputHint(String inputHint){
        etInput.setHint(inputHint);
    }

    public void setContent(String content) {
        etInput.setText(content);
    }

    /**
     *  只显示上传图集
     */
    public void showAddImageOnly(){
        // Leaves only the image view visible; no method here shows the title or text box again.
        tvTitle.setVisibility(GONE);
        etInput.setVisibility(GONE);
    }

    /**
     * The key is the fixed prefix plus the class's full name and this view's id, e.g. class a.B
     * with id 7 gives text_input_historya.B7. Empty text is not saved, so a stored draft is never
     * overwritten with nothing.
     */
    public void saveHistoryContent(Class activity){
        String content = getInputText();
        if(TextUtils.isEmpty(content)){
            return;
        }
        String key = "text_input_history"+activity.getName()+getId();
        PreferenceStore.getInstance().putString(key,content);
    }

    /**
     * Restores a draft once: when one is found it is put in the box, which also fires the input
     * listener, and then it is removed from the store. The class and view id must match those used
     * in saveHistoryContent, or the key differs and nothing is found.
     */
    public void getHistoryContent(Class activity){
        String key = "text_input_history"+activity.getName()+getId();
        String content = PreferenceStore.getInstance().getString(key,null);
        if(TextUtils.isEmpty(content)){
            return;
        }
        setContent(content);
        String key2 = "text_input_history"+activity.getName()+getId();
        PreferenceStore.getInstance().remove(key2);
    }

    public String getInputText(){
        return etInput.getText().toString();
    }
}
