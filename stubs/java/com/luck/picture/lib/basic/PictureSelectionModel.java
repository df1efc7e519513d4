// Stand-in for the picture-selector library (com.luck.picture.lib), which no registry here serves:
// the gallery, here the system's content picker (ACTION_GET_CONTENT); at most maxSelectNum of the
// items picked are answered.
package com.luck.picture.lib.basic;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.ImageEngine;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The image engine and camera-cell setters are ignored here, unlike the library, which shows its
 * own grid with thumbnails loaded through that engine and an optional camera cell first.
 */
public final class PictureSelectionModel {
    private final PictureSelector selector;
    private CompressEngine compressEngine;
    private final int chooseMode;
    private int maxSelectNum = 1;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressEngine compressEngine) {
        this.compressEngine = compressEngine;
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine imageEngine) {
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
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

    /** A cancelled or empty pick, or one that cannot be read, calls onCancel. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(chooseMode == SelectMimeType.ofImage() ? "image/*" : "*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        selector.launch(intent, result -> {
            Intent data = result.getData();
            List<Uri> uris = new ArrayList<>();
            if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            ArrayList<LocalMedia> media = new ArrayList<>();
            try {
                // Picks beyond maxSelectNum are dropped silently here, since the system picker has
                // no cap; the library stops selection at the limit.
                for (Uri uri : uris.subList(0, Math.min(uris.size(), maxSelectNum))) {
                    media.add(selector.toLocalMedia(uri));
                }
            } catch (IOException e) {
                media.clear();
            }
            if (media.isEmpty()) {
                listener.onCancel();
            } else {
                answer(media, listener);
            }
        });
    }
}
