/*
 * Adapts the platform Toast to IToast. The constructor inflates the shared toast layout, centers
 * the toast and sets a short duration. The setters then change the text, icon and duration on that
 * view before show hands it to the system.
 */
package com.galnodor.core.toast.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnodor.core.R;

/**
 * Toast 代理
 */
public class SystemToast extends Toast implements IToast{
    private TextView text;
    private ImageView imageView;

    private LayoutInflater inflater;
    private View view;

    public SystemToast(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.sdk_toast_layout, null);
        setView(view);
        setGravity(Gravity.CENTER, 0, 0);
        text = view.findViewById(R.id.text_view_info);
        imageView = view.findViewById(R.id.toast_img);

        //set default show time
        setDuration(Toast.LENGTH_SHORT);
    }
    public static IToast makeCustomText(Context context, CharSequence msg, int duration) {
        SystemToast toast = new SystemToast(context);
        IToast iToast = toast.setToastText(msg);
        return iToast.setToastDuration(duration);
    }

    /**
     * Adds a one-shot layout listener that, once the lines are known, left-aligns text of two or
     * more lines and centers a single line.
     */
    private void textViewLineControl(TextView textView){
        // viewTreeObserver.OnGlobalLayoutListener()
        // 可以监听 View树的结构以及这棵树的可视状态发生改变或者View树的组件发生改变
        // 这个方法的调用会在你的 字体、颜色、风格改变之后被回调
        // 而且这个方法被调用时，你的textView中文字也会加载进去，这时候text才有数据
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //noinspection deprecation
                if (textView.getLineCount() >= 2) {
                    textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                } else {
                    textView.setGravity(Gravity.CENTER);
                }

                // 如果我们设置完消息之后，需要移除OnGlobalLayoutListener,以至于他不会再被调用
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    /**
     * Only visibility changes here; the icon image comes from setImageType.
     */
    @Override
    public void setImageIsVisible(boolean visible) {
        if(visible) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    //设置图片
    @Override
    public void setImageType(int imageType) {
        // Any other type, including IMAGE_TYPE_LOADING, leaves the icon unchanged.
        if(imageType == IMAGE_TYPE_SUCCESS) {
            imageView.setImageResource(R.drawable.sdk_commonlib_toast_success);
        } else if(imageType == IMAGE_TYPE_ERROR) {
            imageView.setImageResource(R.drawable.toast_error);
        }
    }

    @Override
    public IToast setToastDuration(int delay) {
        // The value is passed to Toast.setDuration unchanged, so 0 means Toast.LENGTH_SHORT and 1
        // means Toast.LENGTH_LONG; milliseconds are not converted.
        super.setDuration(delay);
        return this;
    }

    @Override
    public IToast setToastText(CharSequence msg) {
        // Each call registers a fresh listener, so gravity is recomputed for the new text.
        text.setText(msg);
        textViewLineControl(text);
        return this;
    }

    @Override
    public void show() {
        super.show();
    }
}
