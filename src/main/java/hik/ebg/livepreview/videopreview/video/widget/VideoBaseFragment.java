/*
 * Gives video fragments toast helpers that can be called from any thread. Calls made away from the
 * main looper are posted to a Handler, and calls made on it show the toast at once.
 */
package hik.ebg.livepreview.videopreview.video.widget;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.base.BaseFragment;

public abstract class VideoBaseFragment extends BaseFragment {

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    private Handler mHandler = new Handler();

    protected void toastError(String errorMsg) {
        toastShort(errorMsg);
    }

    protected void toastShort(final String text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(text);
                }
            });
        } else {
            ToastUtils.showShort(text);
        }
    }

    protected void toastShort(int resId) {
        toastShort(getString(resId));
    }
}
