/*
 * A TextWatcher whose three callbacks do nothing, so a listener can extend it and override only
 * the callbacks it needs.
 */
package hik.ebg.livepreview.videopreview.video.videocontent;

import android.text.TextWatcher;

/**
 * 空实现的 TextWatcher，按需覆写
 */
public class SimpleTextWatch implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(android.text.Editable s) {
    }
}
