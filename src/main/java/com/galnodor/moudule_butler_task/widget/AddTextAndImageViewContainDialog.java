/*
 * Works as a form block like the plain text-and-image view, but handles image picking itself. A
 * tap on the add slot checks storage and camera permissions, opens a PictureChooseDialog capped by
 * maxImageCount, and watermarks each chosen or captured file before adding it. The host has to
 * call setActivity before a tap, because without an activity the tap is ignored. Camera, gallery
 * and permission results reach this view only through its onActivityResult and
 * onRequestPermissionsResult methods, so the host forwards them. Text input and draft save and
 * restore use the same key scheme as the plain variant.
 */
package com.galnodor.moudule_butler_task.widget;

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

import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.workorder.dialog.PictureChooseDialog;
import com.galnodor.workorder.view.addImage.AddImageView;

import app.callback.ResultCallback2;
import app.util.FilePathResolver;
import app.util.KeyValueStore;
import app.util.PermissionHintHelper;
import app.util.PermissionUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;
import app.imagepicker.PhotoWatermarkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddTextAndImageViewContainDialog extends LinearLayout {

    private EditText inputView;
    private AddImageView imageView;
    private TextView titleView;

    private OnAddClickListener addClickListener;

    private OnInputChangeListener inputChangeListener;

    private OnImageChangeListener imageChangeListener;
    private Activity activity;

    /**
     * This is created anew by each showPhotoDialog call and read again in onActivityResult to find
     * the camera file path.
     */
    private PictureChooseDialog imageSelectDialog;

    private Fragment fragment = null;

    /**
     * Integer.MAX_VALUE means no cap until setImageLimit is called.
     */
    private int maxImageCount = Integer.MAX_VALUE;
    public AddTextAndImageViewContainDialog(Context context) {
        super(context);
        initView(context);
    }

    public AddTextAndImageViewContainDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddTextAndImageViewContainDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The watermark has three lines: the value from getUserAccount, the user phone and the shot
     * time. The image is added whether or not watermarking succeeds, always by the original file
     * path; the callback's data is not used, and a failure also shows a toast.
     */
    private void addWatermarkImage(File file) {
        // A null file is ignored, and no image or toast follows.
        if (file != null) {
            // Despite its name, companyId holds the user phone here and becomes the second
            // watermark line.
            String  companyId  = UserInfoUtils.getUserPhone();
            // The literal string "null" counts as missing, the same as null or empty. The login phone is
            // used in its place.
            if (companyId == null || companyId.equals("null") || companyId.length() <= 0) {
                companyId  =  UserInfoUtils.getLoginPhone();
            }
            String  dateTime  =  PhotoWatermarkUtils.getExifDateTime(file.getAbsolutePath());
            // A missing EXIF time falls back to a fixed placeholder text, so the third line is
            // never empty.
            if (dateTime == null || dateTime.equals("null") || dateTime.length() <= 0) {
                dateTime  =  "未获取到拍摄时间";
            }
            List<String> words = new ArrayList<>();
            words.add(UserInfoUtils.getUserAccount());
            words.add(companyId);
            words.add(dateTime);
            // Watermarking is asynchronous, so the image shows only once a callback runs, not when
            // this method returns.
            PhotoWatermarkUtils.addWatermarkAsync(activity, file, words, new ResultCallback2<String>() {
                @Override
                public void onSuccess(String data) {
                    addImage(new AddImageEntity(file.getAbsolutePath(), false));
                }
                @Override
                public void onFailed(int code, String message) {
                    addImage(new AddImageEntity(file.getAbsolutePath(), false));
                    ToastUtils2.showShortToast("图片添加水印失败");
                }
            });
        }
    }

    /**
     * Adds the entity straight to the grid with no watermark step.
     */
    public void addImage(AddImageEntity entity) {
        imageView.addImage(entity);
    }

    public List<AddImageEntity> getImageList() {
        return imageView.getImageList();
    }

    public String getInputText() {
        return inputView.getText().toString();
    }

    public void setImages(List<AddImageEntity> list) {
        imageView.setImages(list);
    }

    /**
     * Only calls dismissPreview on the image view.
     */
    public void clearImages() {
        imageView.dismissPreview();
    }

    public void restoreInputHistory(Class clazz) {
        String inputHistory = KeyValueStore.getInstance().getString(("text_input_history" + clazz.getName() + getId()), null);
        if (TextUtils.isEmpty(inputHistory)) {
            return;
        }
        setContent(inputHistory);
        KeyValueStore.getInstance().remove(("text_input_history" + clazz.getName() + getId()));
    }

    public void initView(Context context) {
        View view = inflate(context, R.layout.widget_add_text_and_image, this);
        imageView = view.findViewById(R.id.aiv);
        inputView = view.findViewById(R.id.et_input);
        titleView = view.findViewById(R.id.tv_title);

        imageView.setOnAddClickListener(new AddImageView.OnAddClickListener() {
            @Override
            public void onAddClick(int remainCount, AddImageEntity entity) {
                // With no activity set the tap returns at once, so setActivity has to be called
                // before the first tap.
                if (activity == null || !(activity instanceof Activity)) {
                    return;
                }
                // On M and later, a hint pops up if storage access is denied, then three
                // permissions are requested; when granted, the hint is hidden and the dialog
                // opens. Below M, permissions are granted at install time, so the dialog opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionHintHelper.Companion.getLazyInstance().showHintIfDenied(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    PermissionUtils2.requestWithCallback(activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                            1010101,
                            new PermissionUtils2.GrantedCallback() {
                                @Override
                                public void onGranted() {
                                    PermissionHintHelper.Companion.getLazyInstance().hidePopupWindow();
                                    showPhotoDialog();
                                }
                            },
                            fragment);
                } else {
                    showPhotoDialog();
                }
            }
        });
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputChangeListener != null) {
                    inputChangeListener.onInputChanged(s.toString());
                }
            }
        });

        imageView.setOnImageChangeListener(new AddImageView.OnImageChangeListener() {
            @Override
            public void onImagesChanged(List<AddImageEntity> images) {
                if (imageChangeListener != null) {
                    imageChangeListener.onImageChanged(images);
                }
            }
        });

    }

    private void showPhotoDialog() {
        imageSelectDialog = new PictureChooseDialog(activity, fragment);
        imageSelectDialog.setOnPictureSelectedListener(new PictureChooseDialog.OnPictureSelectedListener() {
            @Override
            public void onPicturesSelected(List<String> pictures) {
                // Each non-empty path whose file exists is watermarked and added; other paths are
                // skipped without a toast.
                if(pictures != null  &&  pictures.size() > 0){
                    for (String filePath : pictures) {
                        if (!TextUtils.isEmpty(filePath)) {
                            File file = new File(filePath);
                            if (file.exists()) {
                                addWatermarkImage(file);
                            }
                        }
                    }
                }
            }
        });
        // The dialog may select only the free slots: with a cap of 9 and 3 images held it allows
        // 6. If the list is null, or already at or above the cap, the full cap is passed.
        if (imageView.getImageList() != null && imageView.getImageList().size() < maxImageCount) {
            imageSelectDialog.setMaxSelectNum(maxImageCount - imageView.getImageList().size());
        } else {
            imageSelectDialog.setMaxSelectNum(maxImageCount);
        }

        imageSelectDialog.show();
    }
    public void setImageVisible(boolean isShow) {
        if (isShow) {
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 17: photo taken by the dialog, 166: picture picked through an intent
        if (requestCode == 17) {
            // The camera file path is read back from the dialog, so this relies on showPhotoDialog
            // having run in this view; an empty path or a missing file shows the take_pic_error
            // toast.
            if (!TextUtils.isEmpty(imageSelectDialog.getFilePath())) {
                File file = new File(imageSelectDialog.getFilePath());
                if (file.exists()) {
                    addWatermarkImage(file);
                } else {
                    ToastUtils2.showShortToast(getResources().getString(R.string.take_pic_error));
                }
            } else {
                ToastUtils2.showShortToast(getResources().getString(R.string.take_pic_error));
            }

        } else if (requestCode == 166) {
            // The returned content Uri is turned into a file path by FilePathResolver; if it
            // cannot be resolved, the same error toast is shown.
            Uri imageUri = data.getData();
            String imgPath = FilePathResolver.getInstance().getFilePathByUri(imageUri);
            if (!TextUtils.isEmpty(imgPath)) {
                File file = new File(imgPath);
                if (file.exists()) {
                    addWatermarkImage(file);
                } else {
                    ToastUtils2.showShortToast(getResources().getString(R.string.take_pic_error));
                }
            } else {
                ToastUtils2.showShortToast(getResources().getString(R.string.take_pic_error));
            }

        }
    }


    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 1010101 is the request code passed in the permission request in initView; other
            // codes are ignored.
            case 1010101:
                PermissionHintHelper.Companion.getLazyInstance().hidePopupWindow();
                // Only the first reported permission is checked, and the dialog opens only when it
                // is CAMERA and granted; the hint is hidden either way.
                if (permissions.length > 0 && Manifest.permission.CAMERA.equals(permissions[0]) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPhotoDialog();
                }
                break;
        }
    }

    public interface OnAddClickListener {
    }

    public interface OnInputChangeListener {
        void onInputChanged(String content);
    }

    public interface OnImageChangeListener {
        void onImageChanged(List<AddImageEntity> images);
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        addClickListener = listener;
    }

    public void setOnInputChangeListener(OnInputChangeListener listener) {
        inputChangeListener = listener;
    }

    public void setOnImageChangeListener(OnImageChangeListener listener) {
        imageChangeListener = listener;
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }


    public void saveInputHistory(Class clazz) {
        String inputText = getInputText();
        if (TextUtils.isEmpty(inputText)) {
            return;
        }
        KeyValueStore.getInstance().putString(("text_input_history" + clazz.getName() + getId()), inputText);
    }

    public void setEtInputHint(String hint) {
        inputView.setHint(hint);
    }


    public void setCanOpt(boolean canOpt) {
        imageView.setCanOpt(canOpt);
        inputView.setEnabled(canOpt);
    }

    public void setContent(String content) {
        inputView.setText(content);
    }

    /**
     * maxCount caps later dialog selections, and remain and maxCount both go to the image view's
     * counter.
     */
    public void setImageLimit(int remain, int maxCount){
        this.maxImageCount = maxCount;
        imageView.updateCount(remain, maxCount);
    }

    /**
     * The image grid stays visible while the title and input are hidden.
     */
    public void hideViews(){
        titleView.setVisibility(GONE);
        inputView.setVisibility(GONE);
    }

    /**
     * The activity is used for the permission request, the picture dialog and the watermark call.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Null is allowed; the fragment is passed as given to the dialog and to the permission
     * request.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
