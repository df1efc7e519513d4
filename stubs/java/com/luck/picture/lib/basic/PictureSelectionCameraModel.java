// Stand-in for the picture-selector library (com.luck.picture.lib), which no registry here serves:
// the camera, here the system camera (ACTION_IMAGE_CAPTURE) writing into a new file under the
// app's pictures dir, shared through the library's "<package>.luckProvider" FileProvider.
package com.luck.picture.lib.basic;

import com.luck.picture.lib.engine.CompressEngine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

public final class PictureSelectionCameraModel {
    private final PictureSelector selector;
    private CompressEngine compressEngine;

    PictureSelectionCameraModel(PictureSelector selector) {
        this.selector = selector;
    }

    public PictureSelectionCameraModel setCompressEngine(CompressEngine compressEngine) {
        this.compressEngine = compressEngine;
        return this;
    }

    /** The picked files, through the compress engine when one is set. */
    private void answer(ArrayList<LocalMedia> media, OnResultCallbackListener<LocalMedia> listener) {
        if (compressEngine == null) {
            listener.onResult(media);
        } else {
            compressEngine.onStartCompress(selector.context, media, listener::onResult);
        }
    }

    /** A cancelled capture, or one that wrote nothing, calls onCancel. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        Context context = selector.context;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "CAMERA_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".luckProvider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        selector.launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK && file.length() > 0) {
                ArrayList<LocalMedia> media = new ArrayList<>();
                media.add(PictureSelector.fromFile(file));
                answer(media, listener);
            } else {
                file.delete();
                listener.onCancel();
            }
        });
    }
}
