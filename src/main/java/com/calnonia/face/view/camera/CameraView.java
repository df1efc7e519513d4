/*
 * Runs a preview on the old android.hardware.Camera API. Two pieces of state gate the preview:
 * camera is non-null between onResume and onPause, and surfaceReady follows the surface callbacks.
 * startPreview is called from both onResume and surfaceCreated, so the preview starts on whichever
 * comes second. A capture disables the capture button, and only a decode failure re-enables it
 * here; after a success it stays disabled until setCaptureLayoutClickable(true). Failures to open,
 * preview or decode all go through fail.
 */
package com.calnonia.face.view.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnonia.face.view.camera.listener.ErrorListener;
import com.calnonia.face.view.camera.listener.JCameraListener;
import com.calnonia.face.view.camera.listener.ReturnListener;

import java.io.IOException;

import v2.ClickTracker;

/**
 * 拍照控件：相机预览与底部的拍照、返回按钮。默认用前置摄像头，setIsPostPosition(true) 改用后置；
 * 拍下的照片按摄像头方向转正（前置再左右翻转）后交给 JCameraListener；相机打不开或拍照失败时回调 ErrorListener
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView preview;
    private final LinearLayout captureLayout;
    private final TextView captureButton;
    /**
     * This is non-null only while a camera is open. onResume returns early when it is set, so a
     * second call does not reopen.
     */
    private Camera camera;
    /**
     * Index of the opened camera, or -1 when none exists. upright reads it again to get the
     * orientation.
     */
    private int cameraId = -1;
    private boolean postPosition;
    private boolean surfaceReady;
    private ErrorListener errorListener;
    private JCameraListener jCameraListener;
    private ReturnListener returnListener;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        // The view listens to its own surface, so creating the surface can start a preview for a
        // camera opened earlier.
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        captureLayout = new LinearLayout(context);
        captureLayout.setGravity(Gravity.CENTER);
        TextView returnButton = new TextView(context);
        returnButton.setText("返回");
        returnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (returnListener != null) {
                    returnListener.onReturn();
                }
            }
        });
        captureButton = new TextView(context);
        captureButton.setText("拍照");
        captureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                capture();
            }
        });
        captureLayout.addView(returnButton);
        captureLayout.addView(captureButton);
        addView(captureLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * true 用后置摄像头
     */
    public void setIsPostPosition(boolean postPosition) {
        // Only a real change acts. An open camera is released and reopened with the new facing;
        // otherwise the next onResume picks the facing up.
        if (this.postPosition != postPosition) {
            this.postPosition = postPosition;
            if (camera != null) {
                onPause();
                onResume();
            }
        }
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraListener(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    public void setReturnListener(ReturnListener returnListener) {
        this.returnListener = returnListener;
    }

    public void setCaptureLayoutVisible(int visibility) {
        captureLayout.setVisibility(visibility);
    }

    public void setCaptureLayoutClickable(boolean clickable) {
        captureButton.setClickable(clickable);
    }

    /**
     * 打开摄像头并开始预览
     */
    public void onResume() {
        if (camera != null) {
            return;
        }
        int facing = postPosition ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The index is reset so that a stale value from an earlier camera is not reused.
        cameraId = -1;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
                break;
            }
        }
        // With no camera of the wanted facing, the first camera is used. With no cameras at all,
        // the index stays -1.
        if (cameraId < 0 && Camera.getNumberOfCameras() > 0) {
            cameraId = 0;
        }
        try {
            // Camera.open throws a RuntimeException when the camera cannot be opened, and that
            // case joins the null case so it is reported through fail.
            camera = cameraId < 0 ? null : Camera.open(cameraId);
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            fail();
            return;
        }
        Camera.getCameraInfo(cameraId, info);
        // Front cameras mirror the preview, so their orientation is inverted: an orientation of
        // 270 gives (360 - 270) % 360 = 90, while a back camera at 90 uses 90 directly.
        camera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - info.orientation) % 360 : info.orientation);
        startPreview();
    }

    /**
     * 停止预览并释放摄像头
     */
    public void onPause() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        // This returns until both the camera and the surface exist.
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            fail();
        }
    }

    private void capture() {
        if (camera == null) {
            fail();
            return;
        }
        captureButton.setClickable(false);
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera c) {
                Bitmap picture = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (picture == null) {
                    // The preview stops once a picture is taken, so it is restarted before the
                    // button is re-enabled and the error is reported.
                    startPreview();
                    captureButton.setClickable(true);
                    fail();
                    return;
                }
                // With no listener set, the picture is decoded and then dropped.
                if (jCameraListener != null) {
                    jCameraListener.captureSuccess(upright(picture));
                }
            }
        });
    }

    private Bitmap upright(Bitmap picture) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Matrix matrix = new Matrix();
        matrix.postRotate(info.orientation);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The mirror is applied after the rotation, so it flips the upright picture left to
            // right, as the mirrored front preview showed it.
            matrix.postScale(-1, 1);
        }
        // createBitmap sizes the result to the transformed bounds: a 4000 by 3000 picture rotated
        // by 90 becomes 3000 by 4000.
        return Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
    }

    private void fail() {
        if (errorListener != null) {
            errorListener.onError();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared. The camera stays open until onPause.
        surfaceReady = false;
    }
}
