// Stand-in for the picture-selector library's callback (com.luck.picture.lib, pictureselector v3),
// which no registry here serves.
package com.luck.picture.lib.interfaces;

public interface OnCallbackListener<T> {
    void onCall(T data);
}
