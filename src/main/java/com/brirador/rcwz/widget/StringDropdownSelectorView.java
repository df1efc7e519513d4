/*
 * Shows a selected-value box that opens a full-width popup list of key/value entries below an
 * anchor, dimming the host Activity while open. Every constructor runs init, which inflates the
 * box into this view, builds the popup and its RecyclerView, and gives the adapter the same list
 * that setDataList later refills in place. Picking a row passes the entry's value and key to the
 * registered listener and closes the popup; closing restores full window opacity. show and the
 * dismiss listener cast the context to Activity, so the view must be created with an Activity
 * context.
 */
package com.brirador.rcwz.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.DropdownSelectorAdapter;
import com.brirador.rcwz.bean.KeyValueEntity;

import java.util.ArrayList;
import java.util.List;

public class StringDropdownSelectorView extends LinearLayout {

    private LinearLayout llOuter;
    private TextView tvSelect;

    private List<KeyValueEntity> dataList = new ArrayList<>();
    private DropdownSelectorAdapter adapter;

    private View rootView;

    private PopupWindow selectorPopupWindow;
    private Context mContext;

    /**
     * Sets the whole window's alpha and turns on the dim-behind flag; show passes 0.5 and the
     * dismiss listener passes 1.
     */
    private void setWindowAlpha(Activity activity, float alpha) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    public void dismiss() {
        selectorPopupWindow.dismiss();
    }

    public void init(Context context) {
        mContext = context;
        // Inflating with this view as root attaches the layout's views directly under this
        // LinearLayout, so rootView is this view itself.
        rootView = View.inflate(context, R.layout.wz_item_assets_check, this);
        llOuter = rootView.findViewById(R.id.ll_outer);
        tvSelect = rootView.findViewById(R.id.tv_select);

        View popupWindow = View.inflate(context, R.layout.wz_widget_dropdown_selector_popup, null);
        RecyclerView rv = popupWindow.findViewById(R.id.rv);

        // Match-parent width makes the popup span the window, while its height wraps the list.
        selectorPopupWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background combined with focusable and outside-touchable lets a tap
        // outside or the back key close the popup.
        selectorPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        selectorPopupWindow.setFocusable(true);
        selectorPopupWindow.setOutsideTouchable(true);


        rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds this exact list, so setDataList must change its contents rather than
        // replace the field.
        adapter = new DropdownSelectorAdapter(context, dataList);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new DropdownSelectorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity entity, int position) {
                if (null != onItemClickListener) {
                    // The listener receives the value first, then the key, the reverse of the
                    // entity's key/value order.
                    onItemClickListener.onItemClick(entity.getValue(),entity.getKey());
                }
                if (context instanceof Activity) {
                    dismiss();
                }
            }
        });


        selectorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //Popupwindow关闭的时候，背景不透明
                setWindowAlpha((Activity) context, 1f);
                if (context instanceof Activity) {
                    dismiss();
                }

            }
        });
    }

    public boolean isShowing() {
        return selectorPopupWindow.isShowing();
    }

    /**
     * A null argument leaves the list empty; the caller's elements are copied in, so later changes
     * to the caller's list are not seen.
     */
    public void setDataList(List<KeyValueEntity> dataList) {
        this.dataList.clear();
        if (null != dataList) {
            this.dataList.addAll(dataList);
        }
        adapter.notifyDataSetChanged();
    }

    public void setDefaultText(String text) {
        tvSelect.setText(text);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String value, String key);
    }

    @SuppressWarnings("deprecation")
    public void setSelectedBg(int color) {
        llOuter.setBackgroundColor(color);
    }

    @SuppressWarnings("deprecation")
    public void setSelectedBg(Drawable drawable) {
        llOuter.setBackgroundDrawable(drawable);
    }

    public void setSelectedTextSize(int size) {
        // TextView.setTextSize(float) reads the number as sp.
        tvSelect.setTextSize(size);
    }

    public StringDropdownSelectorView(Context context) {
        super(context);
        init(context);
    }

    public StringDropdownSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StringDropdownSelectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * x and y offset the popup from the anchor's bottom-left corner, and the window is dimmed
     * right after showing.
     */
    public void show(View anchor, int x, int y) {
        selectorPopupWindow.showAsDropDown(anchor, x, y);
        setWindowAlpha((Activity) mContext, 0.5f);
    }

    public String value;
    public String key;
}
