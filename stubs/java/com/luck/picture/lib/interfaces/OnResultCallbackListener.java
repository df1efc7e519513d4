// Stand-in for the picture-selector library (com.luck.picture.lib), which no registry here serves:
// the picker's result callback.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
