// Stand-in for the picture-selector library's compress hook (com.luck.picture.lib, pictureselector v3),
// which no registry here serves: the app compresses the picked files and calls back with them.
package com.luck.picture.lib.engine;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;

import java.util.ArrayList;

public interface CompressEngine {
    void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> call);
}
