/*
 * Base for data-binding popups. A subclass supplies the layout id and wires views in bindingView.
 * show builds the PopupWindow lazily on its first call, dims the host activity window to half
 * alpha, and displays the popup. Any dismissal restores full alpha. Subclasses must set width,
 * height and animationStyle in their constructor, because those values are read only when the
 * window is built.
 */
package ai.galbevel.aidoorsdk.customui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GmrcPopControl<T extends ViewDataBinding> implements IPGmrcPopControl {
    protected T popBinding;
    protected Activity context;
    protected View.OnClickListener onClick;
    protected PopupWindow mPopupWindow;
    /**
     * Left at 0 unless a subclass assigns it, and passed as-is to setAnimationStyle.
     */
    protected int animationStyle;
    protected int width = LinearLayout.LayoutParams.WRAP_CONTENT;
    protected int height = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * A one-shot listener: only hide() runs it, then clears it. A dismissal by outside touch goes
     * through the window's own listener set in setBgAlpha instead.
     */
    private PopupWindow.OnDismissListener onDismissListener;

    public GmrcPopControl() {
    }

    public GmrcPopControl(Activity context) {
        this.context = context;
    }



    @Override
    public void hide() {
        // The stored listener runs even if the popup was not showing, for example when hide is
        // called before the first show.
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
            onDismissListener = null;
        }
    }



    protected void initPop() {
        // Inflated with no parent and not attached; the PopupWindow becomes the view's container.
        popBinding = DataBindingUtil.inflate(LayoutInflater.from(context), setLayoutID(), null, false);
        // The final true makes the window focusable, so it takes key and touch focus while shown.
        mPopupWindow = new PopupWindow(popBinding.getRoot(), width, height, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(animationStyle);
        // Bound only after mPopupWindow exists, so click handlers created here can safely call
        // hide.
        bindingView(popBinding);
    }

    /**
     * 设置背景灰色
     */
    protected void setBgAlpha() {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
        // This listener is replaced on every show. It restores alpha 1 for every kind of
        // dismissal, including outside touches and dismiss from hide.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }
        });
    }

    protected abstract void bindingView(T popBinding);

    protected abstract int setLayoutID();

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void show(View id) {
        if (null == mPopupWindow)
            initPop();
        setBgAlpha();
        mPopupWindow.showAtLocation(id, Gravity.CENTER, 0, 0);
    }
}
