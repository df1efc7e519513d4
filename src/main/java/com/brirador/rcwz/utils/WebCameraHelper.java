/*
 * One shared instance keeps the page's callback between showOptions, which starts the camera or
 * album activity, and onActivityResult, which the hosting activity must forward. The caller sets
 * one of the two public callback fields before showOptions. A camera photo goes to a file in the
 * external cache, reached through the app's FileProvider; its Uri is stored because the camera
 * result need not carry it. deliver answers whichever callbacks are set and clears them.
 */
package com.brirador.rcwz.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Picks an image for a web page's file input: a photo from the camera or one from the album. The
 * page's callback always gets an answer (null when nothing was picked), so it can ask again.
 */
public class WebCameraHelper {

    private static final int REQUEST_CAMERA = 0x5A51;
    private static final int REQUEST_ALBUM = 0x5A52;
    /**
     * The instance is created without locking, so getInstance belongs on the main thread.
     */
    private static WebCameraHelper mInstance;

    /** File input callback of the page (before Lollipop). */
    public ValueCallback<Uri> mUploadMessage;
    /** File chooser callback of the page (Lollipop on). */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    private Uri mPhotoUri;

    public static WebCameraHelper getInstance() {
        if (mInstance == null) {
            mInstance = new WebCameraHelper();
        }
        return mInstance;
    }

    public void showOptions(final Activity activity) {
        new android.app.AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    if (which == 0) {
                        takePhoto(activity);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        start(activity, intent, REQUEST_ALBUM);
                    }
                })
                .setOnCancelListener(dialog -> deliver(null))
                .show();
    }

    private void takePhoto(Activity activity) {
        // The timestamp gives each photo its own file name.
        File file = new File(activity.getExternalCacheDir(), "wz_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a provider declared as package name plus ".fileProvider", or
        // getUriForFile throws.
        mPhotoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(activity, intent, REQUEST_CAMERA);
    }

    private void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // No app can handle the intent, so the callback is answered with null at once rather
            // than left waiting.
            ToastUtil.show("没有可用的应用");
            deliver(null);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        // Results for other request codes are left to the activity.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) {
            return;
        }
        Uri uri = null;
        if (resultCode == Activity.RESULT_OK) {
            // A camera result uses the stored Uri; an album result uses the returned data. A
            // cancelled result stays null.
            uri = requestCode == REQUEST_CAMERA ? mPhotoUri : (data == null ? null : data.getData());
        }
        deliver(uri);
    }

    private void deliver(Uri uri) {
        if (mUploadCallbackAboveL != null) {
            // The array callback gets null rather than an empty array when nothing was picked.
            mUploadCallbackAboveL.onReceiveValue(uri == null ? null : new Uri[]{uri});
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }
    }
}
