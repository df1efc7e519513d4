/*
 * Shows a bottom-anchored dialog with three buttons that lets the user take a photo or pick images
 * from the gallery, then passes the resulting file paths to a listener. A button click first
 * checks and requests the needed runtime permissions through PermissionUtils2; on grant it opens
 * PictureSelector, and on refusal it may offer a popup that opens the app's system settings page.
 * Each selected or captured image runs through ImageCompressTask, which compresses it with Luban
 * and writes the compressed path back into the same LocalMedia object. handleSelectedMedia then
 * prefers each compressed path over the real path and hands the list to the listener.
 */
package com.galnodor.workorder.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.galnodor.common.oldarch.network.GsonUtils;
import com.galnodor.workorder.R;

import app.util.AppUtils;
import app.util.GlideImageLoader;
import app.util.PermissionUtils2;

import dialog2.PopupDialog2;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

import v2.ClickTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureChooseDialog extends Dialog implements View.OnClickListener {


    private Button btnChoosePicture;
    private Button btnTakePicture;
    private Button btnCancel;
    /**
     * Returned by getFilePath; nothing in this class assigns it, so it stays null unless set
     * elsewhere.
     */
    private String filePath;
    private Uri photoUri;
    /**
     * Created on the first result and reused afterwards; the listener receives this same list
     * object, which the next result clears and refills.
     */
    private ArrayList<String> selectedPaths = null;
    /**
     * Applies to the gallery only; the camera flow does not pass a selection limit.
     */
    private int maxSelectNum = 1;
    private OnPictureSelectedListener listener;
    /**
     * Passed to Luban's ignoreBy as a size threshold in kilobytes, not as a quality percentage; it
     * is read each time a compressor is built, so set it before the user taps a button.
     */
    private int compressQuality;
    private Activity activity;
    private int displayMode;
    private Fragment fragment;


    /**
     * Views are inflated and bound here, so the setters below can touch the buttons right after
     * construction.
     */
    public PictureChooseDialog(Activity activity, Fragment fragment) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.fragment = fragment;
        initView();
    }

    /**
     * The permission state and rationale flag are captured before the request, so onRefuse can
     * tell which permissions were already denied without a rationale (never asked, or permanently
     * refused); only those trigger the settings popup. With the single CAMERA entry, at most one
     * popup is shown.
     */
    private void requestCameraPermission(Context context) {
        String[] perms = {Manifest.permission.CAMERA};

        int statusArr[] = new int[perms.length];
        boolean explainArr[] = new boolean[perms.length];
        for (int i = 0; i < perms.length; i++) {
            statusArr[i] = ContextCompat.checkSelfPermission(activity, perms[i]);
            explainArr[i] = ActivityCompat.shouldShowRequestPermissionRationale(activity, perms[i]);
        }

        PermissionUtils2.requestWithListener(activity, perms,
                new PermissionUtils2.GrantListener() {
                    @Override
                    public void onGrant() {
                        openCamera(context);
                    }

                    @Override
                    public void onRefuse() {
                        for (int i = 0; i < perms.length; i++) {
                            if (statusArr[i] == PackageManager.PERMISSION_DENIED && !explainArr[i]) {
                                showPermissionDenied("“悦邻”想访问您的" + getPermissionLabel(perms[i]),
                                        "请在手机“设置”中开启" + getPermissionLabel(perms[i]) + "权限");
                            }
                        }
                    }
                });
    }

    /**
     * Unlike the camera path, any refusal here shows the settings popup; the captured status
     * arrays are not consulted.
     */
    private void requestGalleryPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int statusArr[] = new int[perms.length];
        boolean explainArr[] = new boolean[perms.length];
        for (int i = 0; i < perms.length; i++) {
            statusArr[i] = ContextCompat.checkSelfPermission(activity, perms[i]);
            explainArr[i] = ActivityCompat.shouldShowRequestPermissionRationale(activity, perms[i]);
        }

        PermissionUtils2.requestWithListener(activity, perms,
                new PermissionUtils2.GrantListener() {
                    @Override
                    public void onGrant() {
                        openGallery();
                    }

                    @Override
                    public void onRefuse() {
                        showPermissionDenied("“悦邻”想访问您的相册", "请在手机“设置”中开启相册权限");
                    }
                });
    }

    /**
     * READ_EXTERNAL_STORAGE and any other permission fall through to the generic label.
     */
    private String getPermissionLabel(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储";
            default:
                return "权限";
        }
    }

    /**
     * Uses the passed context (the host activity) to launch the camera; the captured image goes
     * through the same compressor and result handling as gallery picks, and a cancel does nothing.
     */
    private void openCamera(Context context) {
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(createCompressor())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        handleSelectedMedia(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Prefers the compressed path and falls back to the real path when compression was skipped or
     * failed; empty paths and duplicates are dropped. Example: A compressed to /c/1.jpg, B
     * uncompressed with real path /r/2.jpg, C also compressed to /c/1.jpg gives [/c/1.jpg,
     * /r/2.jpg].
     */
    private void handleSelectedMedia(ArrayList<LocalMedia> result) {
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        }
        // Earlier results are discarded, so the listener only ever sees the latest pick.
        selectedPaths.clear();
        for (LocalMedia media : result) {
            if (!TextUtils.isEmpty(media.getCompressPath())) {
                if (!selectedPaths.contains(media.getCompressPath())) {
                    selectedPaths.add(media.getCompressPath());
                }
            } else {
                if (!TextUtils.isEmpty(media.getRealPath()) && !selectedPaths.contains(media.getRealPath())) {
                    selectedPaths.add(media.getRealPath());
                }
            }
        }
        Log.e("@@@@@@@", " " + GsonUtils.toJson(selectedPaths));
        if (listener != null) {
            listener.onPicturesSelected(selectedPaths);
        }
    }

    /**
     * A new engine is built per request because ImageCompressTask keeps per-run progress in
     * currentIndex.
     */
    private CompressEngine createCompressor() {
        ImageCompressTask compressor = new ImageCompressTask();
        compressor.setCompressThreshold(compressQuality);
        return compressor;
    }

    /**
     * Must run after setContentView; before that, findViewById on the window finds none of these
     * buttons.
     */
    private void bindButtons(Window window) {

        btnChoosePicture = (Button) window.findViewById(R.id.btnChoosePicture);
        btnChoosePicture.setOnClickListener(this);

        btnTakePicture = (Button) window.findViewById(R.id.btnTakePicture);
        btnTakePicture.setOnClickListener(this);

        btnCancel = (Button) window.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
    }

    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_picture,
                null);

        Window window = getWindow();
        // 16dp of horizontal padding on the decor view keeps the full-width window off the screen
        // edges.
        int spacePx = AppUtils.dpToPx(activity, 16.0f);
        window.getDecorView().setPadding(spacePx, 0, spacePx, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(layoutParams);

        setContentView(view);

        bindButtons(window);
    }


    /**
     * The confirm button opens this app's details page in system settings so the user can grant
     * the permission manually; both buttons then call dismiss().
     */
    private void showPermissionDenied(String title, String message) {
        PopupDialog2 permissionDenied = new PopupDialog2.PopupBuilder(activity, 1)
                .setIconVisible(false)
                .setTitleText(title)
                .setMessageText(message)
                .setConfirmText("去设置")
                .setCancelText("稍后再说")
                .setConfirmButtonStyle(true)
                .setConfirmListener(new PopupDialog2.PopupBuilder.OnConfirmListener2() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                        dismiss();
                    }

                }).setCancelListener(new PopupDialog2.PopupBuilder.OnCancelListener() {
                    @Override
                    public void onClick() {
                        dismiss();
                    }
                })
                .build();

        permissionDenied.show();
    }


    public String getFilePath() {
        return filePath;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    /**
     * Compresses images sequentially with Luban and tracks which LocalMedia each callback belongs
     * to through currentIndex. This assumes Luban reports exactly one success or error per input,
     * in input order, because the counter is advanced once per callback and the PictureSelector
     * callback fires only when the last index is reached.
     */
    private static class ImageCompressTask implements CompressEngine {

        int currentIndex = 0;
        /**
         * Overwritten by setCompressThreshold with the dialog's compressQuality before each run.
         */
        private int compressThreshold = 100;

        public void setCompressThreshold(int value) {
            this.compressThreshold = value;
        }

        @Override
        public void onStartCompress(Context context, ArrayList<LocalMedia> images, OnCallbackListener<ArrayList<LocalMedia>> callback) {
            // Reset so a reused engine starts matching callbacks from the first image again.
            currentIndex = 0;
            final ArrayList<LocalMedia> result = images;
            List<Uri> inputUris = new ArrayList<>();
            for (int index = 0; index < result.size(); index++) {
                LocalMedia image = result.get(index);
                Uri imgPath;
                String path = image.getAvailablePath();

                if (!PictureMimeType.isContent(path)
                        && !PictureMimeType.isHasHttp(path)) {
                    imgPath = Uri.fromFile(new File(path));
                } else {
                    imgPath = Uri.parse(path);
                }
                inputUris.add(imgPath);
            }

            // Only reached when the input list is empty; the list is returned unchanged so
            // PictureSelector's flow still completes.
            if (inputUris.size() == 0) {
                callback.onCall(result);
                return;
            }

            Luban.with(context).load(inputUris).ignoreBy(compressThreshold)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Compresses only paths that look like image URLs and are not remote
                            // http(s) addresses.
                            return PictureMimeType.isUrlHasImage(path)
                                    && !PictureMimeType.isHasHttp(path);
                        }
                    }).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // Keeps the source extension and falls back to .jpg when there is none.
                    // Example: /x/a.png becomes a CMP_-prefixed generated name plus .png.
                    String fileName = DateUtils.getCreateFileName("CMP_");
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return fileName + postfix;
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onError(Throwable e) {
                    // A failed image has its compression fields cleared, so handleSelectedMedia
                    // falls back to its real path; progress still advances so the remaining images
                    // are matched correctly.
                    int index = currentIndex;
                    if (index != -1) {
                        LocalMedia media = result.get(index);
                        media.setCompressed(false);
                        media.setCompressPath(null);
                        media.setSandboxPath(null);
                        if (currentIndex == result.size() - 1) {
                            callback.onCall(result);
                        } else {
                            currentIndex++;
                        }
                    }
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    LocalMedia image = result.get(currentIndex);
                    if (currentIndex >= 0 && currentIndex < result.size()) {
                        if (file.exists() && !TextUtils.isEmpty(file.getAbsolutePath())) {
                            image.setCompressed(true);
                            image.setCompressPath(file.getAbsolutePath());
                            // The sandbox path is set only on Android 10 (Q) and later; earlier
                            // versions get null.
                            image.setSandboxPath((SdkVersionUtils.isQ()) ? image.getCompressPath() : null);
                        }
                    }
                    // Completion is signalled once, after the callback for the last image; earlier
                    // callbacks only move the index. Example: with 3 images, the calls at index 0
                    // and 1 increment, and the call at index 2 invokes the callback with the whole
                    // list.
                    if (currentIndex == result.size() - 1) {
                        callback.onCall(result);
                    } else {
                        currentIndex++;
                    }
                }
            }).launch();
        }
    }

    /**
     * Public so callers can open the gallery directly, but calling it that way skips the storage
     * permission check in requestGalleryPermission. The camera tile is hidden, selection is capped
     * at maxSelectNum, and Glide loads the thumbnails.
     */
    public void openGallery() {
        ImageCompressTask compressor = new ImageCompressTask();
        compressor.setCompressThreshold(compressQuality);
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setCompressEngine(compressor)
                .setImageEngine(GlideImageLoader.getInstance())
                .setMaxSelectNum(maxSelectNum)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        handleSelectedMedia(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * The permission request starts before dismissal, and its callbacks use the activity field
     * rather than this dialog's views, so they still work after the dialog closes.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        if (view.getId() == R.id.btnChoosePicture) {
            requestGalleryPermission();
        } else if (view.getId() == R.id.btnTakePicture) {
            requestCameraPermission(activity);
        } else if (view.getId() == R.id.btnCancel) {
            // Dismissal is skipped while the host activity is finishing or destroyed.
            if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed())
                dismiss();
            return;
        }
        if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed())
            dismiss();
    }

    public void setOnPictureSelectedListener(OnPictureSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Modes 1 and 2 only hide one button and never re-show the other, so switching from 2 to 1
     * leaves both hidden; any other value restores both. displayMode is stored but not read
     * elsewhere in this class.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        if (btnChoosePicture != null && btnTakePicture != null) {
            if (displayMode == 1) { // 拍照

                btnChoosePicture.setVisibility(View.GONE);

            } else if (displayMode == 2) { // 选择图片
                btnTakePicture.setVisibility(View.GONE);

            } else {
                btnTakePicture.setVisibility(View.VISIBLE);
                btnChoosePicture.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Takes effect on the next camera or gallery request, not on a compression already running.
     */
    public void setCompressQuality(int compressQuality) {
        this.compressQuality = compressQuality;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * Receives the deduplicated compressed-or-real paths of the latest selection; the list object
     * is reused across selections.
     */
    public interface OnPictureSelectedListener {
        void onPicturesSelected(List<String> paths);
    }

}
