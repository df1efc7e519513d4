/*
 * Frames are read through a one-shot preview callback, so a frame without a code re-arms it and
 * the first decoded text ends the loop until the next resume.
 */
package com.uuzuche.lib_zxing.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

/**
 * Stand-in for lib_zxing's CaptureFragment (JCenter only): shows the camera frame layout given in
 * its arguments, opens android.hardware.Camera while resumed and decodes its preview frames with
 * ZXing core; the first code found is reported to the callback ({@link #onDecoded}), as the library
 * does. A frame without a code asks for the next one.
 */
public class CaptureFragment extends Fragment implements Camera.PreviewCallback {
    private final MultiFormatReader reader = new MultiFormatReader();
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private Camera camera;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        return analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        int layoutId = bundle == null ? -1 : bundle.getInt(CodeUtils.LAYOUT_ID, -1);
        if (layoutId != -1) {
            return inflater.inflate(layoutId, container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            camera = Camera.open();
            camera.startPreview();
            camera.setOneShotPreviewCallback(this);
        } catch (RuntimeException e) {
            camera = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        if (data == null) {
            return;
        }
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        String text = null;
        try {
            text = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        if (text == null) {
            if (camera != null) {
                camera.setOneShotPreviewCallback(this);
            }
            return;
        }
        onDecoded(text);
    }

    public void onDecoded(String result) {
        if (analyzeCallback == null) {
            return;
        }
        if (result == null || result.isEmpty()) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            // The bitmap here is always null, where lib_zxing passes the image of the decoded
            // code.
            analyzeCallback.onAnalyzeSuccess(null, result);
        }
    }
}
