package com.brirador.rcwz.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.brirador.rcwz.dialog.listener.OnDialogClickListener;

import java.lang.ref.WeakReference;

import v2.ClickTracker;

/**
 * Looks up and caches a dialog's child views by id.
 */
public class ViewHolder {

    private View mContentView = null;
    private SparseArray<WeakReference<View>> mViews = null;

    public ViewHolder() {
        mViews = new SparseArray<>();
    }

    public ViewHolder(Context context, int res, Window window) {
        this();
        // Passes the decor view only so the layout's own params apply. The view is not attached to
        // it.
        mContentView = LayoutInflater.from(context).inflate(res, (ViewGroup) window.getDecorView(), false);
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * get the controls of [id]
     *
     * @param id id of the control
     * @param <T> controls that need to return
     * @return controls
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // Weak references keep this cache from holding views alive. A collected entry is looked up
        // again.
        WeakReference<View> reference = mViews.get(id);
        View view = null;

        if (reference != null) {
            view = reference.get();
        }

        if (view == null) {
            // mContentView must be set first. An id that is not found returns null and is not
            // cached.
            view = mContentView.findViewById(id);
            if (view != null) {
                mViews.put(id, new WeakReference<>(view));
            }
        }

        return (T) view;
    }

    public void setContentView(View view) {
        mContentView = view;
    }

    /**
     * 统一设置控件点击事件
     */
    public void setOnClickListener(int id, OnDialogClickListener listener, AlertDialog dialog) {
        View view = getView(id);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    // A null listener still installs a handler. A click is then only passed to
                    // ClickTracker.
                    if (listener != null) {
                        listener.onClick(dialog, v);
                    }
                }
            });
        }
    }

    /**
     * set text
     *
     * @param id   id of the control what you want to set text
     * @param text the text of control what you want to display
     */
    public void setText(int id, CharSequence text) {
        TextView textView = getView(id);
        // Null becomes "", so setText never receives null.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        if (textView != null) {
            textView.setText(text);
        }
    }
}
