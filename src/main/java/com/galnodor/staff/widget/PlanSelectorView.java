/*
 * A dropdown selector: a top bar with the selected text and an arrow, and a PopupWindow listing
 * KeyValueEntity choices through DropDownAdapter. show dims the host Activity, highlights the
 * text, flips the arrow up and anchors the popup below a view. Picking an item forwards it to the
 * listener, then dismiss restores the window alpha and resets the text color and arrow. The view
 * does not change its own text when an item is picked; callers set it through setDefaultText.
 */
package com.galnodor.staff.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtils2;
import app.util.WindowUtils;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.R;

import ui.selector.DropDownAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlanSelectorView extends LinearLayout {

    private View rootView;
    private LinearLayout layoutTop;
    private TextView txtSelect;
    private ImageView imgIndicator;
    private PopupWindow selectorPopupWindow;
    /**
     * The same list instance is handed to the adapter in init; setDataList and clear change it in
     * place instead of replacing it.
     */
    private List<KeyValueEntity> dataList = new ArrayList<>();
    private DropDownAdapter adapter;

    private Context context;

    public PlanSelectorView(Context context) {
        super(context);
        init(context);
    }

    public PlanSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        this.context = context;
    }

    public PlanSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        rootView = View.inflate(context, R.layout.plan_alllist_selector, this);
        layoutTop = rootView.findViewById(R.id.layoutTop);
        txtSelect = rootView.findViewById(R.id.txtSelect);
        imgIndicator = rootView.findViewById(R.id.imgIndicator);

        // The popup content is inflated with no parent; the popup is as wide as the screen and as
        // tall as its list.
        View view = View.inflate(context, R.layout.widget_dropdown_selector_popup, null);
        RecyclerView rv = view.findViewById(R.id.rv);

        selectorPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        selectorPopupWindow.setBackgroundDrawable(ResourceUtils2.getDrawable(R.drawable.shape_popupwindow_bg));

        selectorPopupWindow.setAnimationStyle(R.style.dropdown_pop_animation);


        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter = new DropDownAdapter(context, dataList));
        adapter.setItemClickListener(new DropDownAdapter.DropDownItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity keyValueEntity, int index) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(keyValueEntity, index);
                }
                // The listener runs while the popup is still open, and the popup closes after it
                // returns.
                dismiss();
            }
        });

        // Covers dismissals that skip dismiss(), such as an outside tap, so the window alpha is
        // still restored; the text color and arrow are reset only in dismiss().
        selectorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dimming and restoring happen only when the context is an Activity; any other
                // context shows the popup with no dimming.
                if (context instanceof Activity)
                    WindowUtils.restoreWindowAlpha((Activity) context);
            }
        });
    }

    /**
     * Empties the shared list and the selected text, then hands the same empty list to the
     * adapter.
     */
    public void clear() {
        dataList.clear();
        txtSelect.setText("");
        adapter.replace(dataList);
    }

    public void dismiss() {
        if (context instanceof Activity)
            WindowUtils.restoreWindowAlpha((Activity) context);

        selectorPopupWindow.dismiss();
        txtSelect.setTextColor(context.getResources().getColor(R.color.colorTextPrimary));
        imgIndicator.setBackground(context.getResources().getDrawable(R.drawable.down1));
    }

    public boolean isShowing() {
        return selectorPopupWindow.isShowing();
    }

    /**
     * Copies the entries into this view's own list, or leaves it empty on null, but the adapter is
     * given the caller's list, not that copy.
     */
    public void setDataList(List<KeyValueEntity> dataList) {
        this.dataList.clear();
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        adapter.replace(dataList);
    }

    public void setDefaultText(String defaultText) {
        txtSelect.setText(defaultText);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The value goes straight to setBackgroundColor, so it must be an ARGB color int and not a
     * resource id.
     */
    public void setSelectedBg(int bgResId) {
        layoutTop.setBackgroundColor(bgResId);
    }

    /**
     * TextView.setTextSize with one argument reads the value as sp, so 14 means 14 sp.
     */
    public void setSelectedTextSize(int size) {
        txtSelect.setTextSize(size);
    }

    /**
     * Takes a color int, which setTextColor applies as is.
     */
    public void setTextColor(int colorId) {
        txtSelect.setTextColor(colorId);
    }

    /**
     * x and y are offsets from the anchor's bottom-left corner, as showAsDropDown uses them.
     */
    public void show(View anchor, int x, int y) {
        if (context instanceof Activity)
            WindowUtils.dimWindow((Activity) context);
        txtSelect.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
        imgIndicator.setBackground(context.getResources().getDrawable(R.drawable.up1));

        selectorPopupWindow.showAsDropDown(anchor, x, y);
    }

    /**
     * Set through setOnItemClickListener and may be null, in which case picking an item only
     * closes the popup.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(KeyValueEntity keyValueEntity, int index);
    }
}
