/*
 * Serves a WebView's file-upload requests: an open…FileChooser call stores the page's
 * ValueCallback, may ask for camera permission, and starts a chooser that combines a camera
 * capture with a GET_CONTENT picker under request code FILE_SELECTED. The hosting Activity passes
 * its activity result to onResult. onResult builds a Uri or Uri[] from the returned intent or from
 * the camera file and hands it to the stored callback. release answers a pending callback with
 * null. The pending callback, the camera file path and the fallback flag are instance state shared
 * by these steps, so one request is served at a time.
 */
package com.galnodor.common.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.ValueCallback;

import androidx.core.content.FileProvider;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.galnodor.core.BaseApplication;
import com.galnodor.core.util.SystemWrapperUtil;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class WebUploadUtil {

    /**
     * Request code for every chooser started here; onResult does not check it, so the host has to
     * filter results on this code itself.
     */
    public static final int FILE_SELECTED = 4;

    /**
     * Subdirectory name passed to getExternalFilesDir; camera photos are written there.
     */
    public static final String FILE_PATH = "user";

    /**
     * Absolute path of the jpg the camera was asked to write; reset to null by each open call and
     * read by onResult when the result carries no intent.
     */
    private String mCameraFilePath;
    /**
     * Set when the first startActivityForResult threw and the default chooser was started instead;
     * a cancelled result then only releases the callback.
     */
    private boolean mCaughtActivityNotFoundException;
    /**
     * A non-null value means a request is in flight. Each finished path has to deliver a value and
     * clear this field, or the stale callback is answered with null when the next request arrives.
     */
    private ValueCallback mUploadMessage;
    private static WebUploadUtil instance;

    /**
     * Held weakly and cast to Activity when starting choosers or asking permissions, so callers
     * must pass an Activity; every use checks get() for null first.
     */
    private WeakReference<Context> mContext;

    public interface OnPermissionsResultListener {

        /**
         * 权限授权
         */
        void onGrant();

        /**
         * 权限拒绝
         */
        void onRefuse();
    }

    public WebUploadUtil(Context context) {
        mContext = new WeakReference<>(context);

    }

    /**
     * Returns null only when the context is gone; without an external files dir or a mounted
     * storage it returns a bare capture intent with no EXTRA_OUTPUT, and mCameraFilePath keeps its
     * previous value.
     */
    private Intent createCameraIntent() {
        if (mContext.get() == null) {
            return null;
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File externalDataDir = mContext.get().getExternalFilesDir(FILE_PATH);
        if (externalDataDir == null) {
            return cameraIntent;
        }
        String path = externalDataDir.getPath();
        if (path != null) {
            if (makeDir(path)) {
                // The name is the current millisecond count plus ".jpg", so each capture gets a
                // new file.
                String fileName = System.currentTimeMillis() + ".jpg";
                mCameraFilePath = path + "/" + fileName;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext.get(),
                            FileUtils.getUploadFileProviderName(mContext.get()), new File(path, fileName)));
                } else {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileUtils.getUriFromFile(BaseApplication.getInstance(), new File(path, fileName)));
                }
            }
        }

        return cameraIntent;
    }

    /**
     * Builds an ACTION_CHOOSER whose extra entries are the given intents; callers add the main
     * intent through EXTRA_INTENT.
     */
    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        return chooser;
    }

    /**
     * The main intent accepts any MIME type, so this chooser is used when no specific type is
     * wanted and as the fallback in startActivity.
     */
    private Intent createDefaultOpenableIntent() {
        // Create and return a chooser offering the camera and any
        // openable content.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        Intent chooser = createChooserIntent(createCameraIntent());
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        return chooser;
    }

    private Intent createOpenableIntent(String type) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(type);
        return i;
    }

    /**
     * The result depends only on whether external storage is mounted; the directory is created
     * when missing, and the mkdirs result is not checked.
     */
    private boolean makeDir(String dirPath) {
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return true;
    }

    /**
     * Below Android M permissions are granted at install, so onGrant runs at once; otherwise
     * RxPermissions emits one boolean that is true only when all requested permissions are
     * granted. The subscription result is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    public static void requestPermission(Activity activity, String[] permission, OnPermissionsResultListener listener) {
        if (null == activity || null == listener) {
            throw new NullPointerException("activity 或者 listener 参数不能为空");
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.onGrant();
            return;
        }
        new RxPermissions(activity).request(permission).subscribe(granted -> {
            if (granted) {
                listener.onGrant();
            } else {
                listener.onRefuse();
            }
        });
    }

    /**
     * Without usable external storage the pending callback is answered with null; otherwise the
     * chooser offers the camera plus a picker for the given MIME type.
     */
    private void selectImage(String mineType) {
        if (!SystemWrapperUtil.isExternalStorageEnable()) {
            release();
            return;
        }
        Intent i = createChooserIntent(createCameraIntent());
        i.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(mineType));
        startActivity(i);
    }

    /**
     * If the context is gone nothing starts and the callback stays pending until the next release.
     */
    private void startActivity(Intent intent) {
        if (mContext.get() == null) {
            return;
        }
        try {
            ((Activity) mContext.get()).startActivityForResult(intent, FILE_SELECTED);
        } catch (ActivityNotFoundException e) {
            // The flag is set before the retry so that a cancelled fallback chooser is recognised
            // in onResult.
            try {
                // No application can handle it; fall back to the default chooser.
                mCaughtActivityNotFoundException = true;

                ((Activity) mContext.get()).startActivityForResult(createDefaultOpenableIntent(), FILE_SELECTED);
            } catch (ActivityNotFoundException e2) {
                // Nothing can return us a file, so file upload is effectively disabled.
                ToastUtils.showShort("File uploads are disabled.");
            }
        }
    }


    /**
     * Turns the activity result into the value the stored callback expects; on success the
     * callback is answered, cleared, and the fallback flag reset. An exception is only logged,
     * leaving the callback set so the next release answers it with null.
     */
    public void onResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_CANCELED && mCaughtActivityNotFoundException) {
            // The fallback chooser was cancelled, so report no selection for
            // this result.
            mCaughtActivityNotFoundException = false;
            release();
            return;
        }
        // WebView below Lollipop asks through a single-Uri callback and from Lollipop on through a
        // Uri[] callback, so the two branches build different value types.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                Uri result = null;
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    result = intent.getData();
                }
                // A camera given EXTRA_OUTPUT usually returns no intent, so an OK result without
                // intent means the photo was written to mCameraFilePath.
                if (result == null && intent == null && resultCode == Activity.RESULT_OK) {
                    File cameraFile = new File(mCameraFilePath);
                    if (cameraFile.exists()) {
                        result = FileUtils.getUriFromFile(BaseApplication.getInstance(), cameraFile);
                        if (mContext.get() != null) {
                            // The media scanner broadcast lets other apps see the new photo.
                            mContext.get().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                        }
                    }
                } else if (result != null) {
                    if (mContext.get() != null) {
                        // A picked content URI is resolved to a file path and turned back into a
                        // file-based URI before being delivered.
                        String path = FileUtils.getPath(mContext.get(), result);
                        result = FileUtils.getUriFromFile(BaseApplication.getInstance(), new File(path));
                    }
                }
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
                mCaughtActivityNotFoundException = false;
            } catch (Exception e) {
                Log.e("error", e.toString());
            }
            return;
        }
        try {
            // Stays null on cancel or when no camera file exists, so the page receives null and
            // sees no selection.
            Uri[] results = null;
            if (intent == null) { // 拍照之后intent为空
                // If there is not data, then we may have taken a photo
                if (resultCode == Activity.RESULT_OK) {
                    File file = new File(mCameraFilePath);
                    if (file.exists()) {
                        Uri uri = FileUtils.getUriFromFile(BaseApplication.getInstance(), file);
                        results = new Uri[]{uri};
                        if (mContext.get() != null) {
                            mContext.get().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        }
                    }
                }
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple picked items arrive as ClipData, one Uri per item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When the intent also has a data URI it replaces the ClipData list; a single pick
                // carrying both yields an array of one.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};

                }

            }
            mUploadMessage.onReceiveValue(results);
            mUploadMessage = null;
            mCaughtActivityNotFoundException = false;
        } catch (Exception e) {
            Log.e("error", e.toString());
        }
    }

    public void openArrFileChooser(ValueCallback<Uri[]> uploadMsg, String acceptType) {
        release();
        mUploadMessage = uploadMsg;
        String[] acceptTypes = acceptType.split(";");
        String mineType = acceptTypes[0];
        mCameraFilePath = null;
        if (mineType.equals("image/*")) {
            if (mContext.get() == null) {
                return;
            }
            WebUploadUtil.requestPermission((Activity) mContext.get(), new String[]{Manifest.permission.CAMERA}, new OnPermissionsResultListener() {
                @Override
                public void onGrant() {
                    selectImage("image/*");
                }

                @Override
                public void onRefuse() {
                    release();
                }
            });
        } else {
            startActivity(createDefaultOpenableIntent());
        }
    }

    /**
     * Same flow as openArrFileChooser but for the single-Uri callback; onResult picks the value
     * type by API level, not by which opener was used.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        release();
        mUploadMessage = uploadMsg;
        String[] acceptTypes = acceptType.split(";");
        String mineType = acceptTypes[0];
        mCameraFilePath = null;
        if (mineType.equals("image/*")) {
            if (mContext.get() == null) {
                return;
            }
            WebUploadUtil.requestPermission((Activity) mContext.get(), new String[]{Manifest.permission.CAMERA}, new WebUploadUtil.OnPermissionsResultListener() {
                @Override
                public void onGrant() {
                    selectImage("image/*");
                }

                @Override
                public void onRefuse() {
                    release();
                }
            });
        } else {
            startActivity(createDefaultOpenableIntent());
        }
    }

    /**
     * Answers the pending callback with null so the WebView can accept a new chooser request.
     */
    public void release() {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

}
