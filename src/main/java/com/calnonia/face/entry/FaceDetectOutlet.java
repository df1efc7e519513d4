/*
 * Launches the photo picker, the camera, the crop screen and the face info screen, each under its
 * own request code. onFaceResult then routes the returned data to a FaceCallBack. Picking and the
 * camera first request runtime permissions and start only when they are granted. A caller starts
 * one of these screens, then passes its activity-result requestCode and data to onFaceResult. A
 * crop result of "-1" starts the picker again.
 */
package com.calnonia.face.entry;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.calnonia.face.GlideEngine;
import com.calnonia.face.R;
import com.calnonia.face.activity.CameraActivity;
import com.calnonia.face.activity.CropImageActivity;
import com.calnonia.face.activity.FaceInfoZXActivity;
import com.calnonia.face.bean.FaceIntentBean;
import com.calnonia.face.matisse.Matisse;
import com.calnonia.face.matisse.MimeType;
import com.calnonia.face.utils.PermissionUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @Description: 识别数据的入口被调用。且管理入口UI页面。
 */
public class FaceDetectOutlet {
    /**
     * Weak references, so holding an outlet does not keep the Activity or Fragment from being
     * garbage collected.
     */
    private final WeakReference<Activity> mContext;
    private final WeakReference<Fragment> mFragment;
    private FaceDetectOutlet(Activity context) {
        this(context, null);
    }

    private FaceDetectOutlet(Activity context, Fragment fragment) {
        mContext = new WeakReference<>(context);
        mFragment = new WeakReference<>(fragment);
    }

    public static FaceDetectOutlet from(Activity activity) {
        return new FaceDetectOutlet(activity);
    }

    /**
     * onFaceResult dispatches on these codes, so each must stay distinct and match the one used
     * when the screen was started.
     */
    public static final int RESULT_IMG = 17;
    public static final int RESULT_TAKE_PHOTO = 18;

    public static final int RESULT_CROP_IMAGE = 19;

    public static final int RESULT_FACE_INFO = 20;

    /*
     * 选择图片之前，先请求权限。
     * */
    public static void choosePhoto(Activity activity){
        String[] permissionStrs;
        // API 34 and up asks for full and user-selected image access, API 33 asks only for
        // READ_MEDIA_IMAGES, and older versions ask for the storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissionStrs = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            permissionStrs = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissionStrs = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        PermissionUtil.requestPermission(activity, new PermissionUtil.IPermissionListener() {
            @Override
            public void permissionGranted() {
                // Allows one image only, and the picked Uri list comes back under RESULT_IMG.
                Matisse.from(activity)
                        .choose(MimeType.ofImage(),false)
                        .showSingleMediaType(true)
                        .theme(R.style.Matisse_Dracula)
                        .imageEngine(new GlideEngine())
                        .countable(true)
                        .maxSelectable(1)
                        .forResult(RESULT_IMG);
            }

            // No action on denial, so the caller gets no activity result.
            @Override
            public void permissionDenied() {

            }
        },"相册权限被拒绝,请设置应用权限",permissionStrs);

    }


    public static void gotoCameraActivity(Activity activity,FaceIntentBean bean){
        PermissionUtil.requestPermission(activity, new PermissionUtil.IPermissionListener() {
            @Override
            public void permissionGranted() {
                Intent intent = new Intent(activity, CameraActivity.class);
                // Every launch uses the key "inent_face_bean" exactly as spelled, so each
                // receiving screen must read that key.
                intent.putExtra("inent_face_bean", bean);
                activity.startActivityForResult(intent,RESULT_TAKE_PHOTO);
            }

            @Override
            public void permissionDenied() {
            }
        },"相机权限被拒绝,请设置应用权限",Manifest.permission.CAMERA);

    }


    public static void gotoCropImageActivity(Activity activity,String imagePath,FaceIntentBean bean){
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra(CropImageActivity.IMAGE_URI,imagePath);
        intent.putExtra("inent_face_bean", bean);
        activity.startActivityForResult(intent,RESULT_CROP_IMAGE);
    }

    /***
     * 人脸采集
     */
    public static void gotoFaceInfoActivity(Activity activity,FaceIntentBean intentBean) {
        Intent intent = new Intent(activity, FaceInfoZXActivity.class);
        intent.putExtra("inent_face_bean",intentBean);
        activity.startActivityForResult(intent,RESULT_FACE_INFO);
    }

    /*
    * 获取选择图片的Uri
    * */
    public static Uri obtainChoosePicUrlResult(Intent data){
        // Unlike obtainFacePathResult, there is no null check, so null data throws a
        // NullPointerException.
        return data.getData();
    }

    public static String obtainFacePathResult(Intent data){
        // Null data yields an empty string, which onFaceResult forwards to the callback like any
        // other path.
        if (data!=null){
            return data.getStringExtra("FACE_URL");
        }else {
            return "";
        }
    }

    /**
     * No result code is passed, so dispatch depends only on requestCode, and callbacks may receive
     * null data. Unknown codes are ignored.
     */
    public static void onFaceResult(Activity activity,int requestCode, Intent data,FaceCallBack faceCallBack) {
        switch (requestCode) {
            case RESULT_IMG:
                List<Uri> uris = Matisse.obtainResult(data);
                // A null or empty selection invokes no callback; only the first Uri is used.
                if (uris != null && uris.size() > 0) {
                    Uri uri = uris.get(0);
                    faceCallBack.onImgChoice(uri);
                }
                break;
            case RESULT_TAKE_PHOTO:
            case RESULT_FACE_INFO:
                faceCallBack.onFaceDetect(data);
                break;
            case RESULT_CROP_IMAGE:
                String facePath = FaceDetectOutlet.obtainFacePathResult(data);
                // For "-1" the callback is skipped.
                if ("-1".equals(facePath)){
                    //识别图片有误，重新选择图片
                    FaceDetectOutlet.choosePhoto(activity);
                }else {
                    faceCallBack.onFaceDetect(data);
                }
                break;
        }
    }


}
