/*
 * A compound view that shows the current choice in a top bar and offers options in a dropdown
 * PopupWindow. The popup holds a RecyclerView backed by a DropDownAdapter over dataList. Picking
 * an item forwards it to the registered OnItemClickListener2 and then closes the popup. When the
 * host context is an Activity, the window is dimmed while the popup shows and restored when it
 * closes.
 */
package com.galnodor.workorder.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.workorder.R;

import app.util.ResourceUtils2;
import app.util.WindowUtils;
import ui.selector.DropDownAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带下拉弹窗的选择器
 */

public class WorkOrderSelectorView extends LinearLayout {
    private TextView selectedTextView;
    private PopupWindow popupWindow;
    private LinearLayout topLayout;
    private View rootView;
    /**
     * This same list instance is handed to the DropDownAdapter in init, so setDataList refreshes
     * it in place rather than replacing it.
     */
    private List<KeyValueEntity> dataList = new ArrayList<KeyValueEntity>();
    private DropDownAdapter adapter;
    private Context context;
    private OnItemClickListener2 onItemClickListener;

    public WorkOrderSelectorView(Context context) {
        super(context);
        init(context);
    }

    public WorkOrderSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WorkOrderSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        this.context = context;
        // Inflating with this as the root attaches the layout's contents to this LinearLayout.
        rootView = View.inflate(context, R.layout.workorder_alllist_selector, this);

        topLayout = rootView.findViewById(R.id.layoutTop);

        selectedTextView = rootView.findViewById(R.id.txtSelect);

        View popupWidget = View.inflate(context, R.layout.widget_dropdown_selector_popup, null);
        RecyclerView recyclerView = popupWidget.findViewById(R.id.rv);

        // The popup spans the full width and wraps the height of its list. A background drawable
        // is set on it.
        popupWindow = new PopupWindow(popupWidget, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(ResourceUtils2.getDrawable(R.drawable.shape_popupwindow_bg));
        popupWindow.setAnimationStyle(R.style.dropdown_pop_animation);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DropDownAdapter(context, dataList);
        recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(new DropDownAdapter.DropDownItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity item, int position) {
                // The external listener runs first, then the popup closes, even when no listener
                // is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, position);
                }
                dismiss();
            }
        });

        // Restores the window alpha on every close, including closes that do not go through
        // dismiss(). After dismiss() the restore runs twice.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context instanceof Activity) {
                    WindowUtils.restoreWindowAlpha((Activity) context);
                }
            }
        });
    }

    public void dismiss() {
        // Dimming and restoring are applied only when the view was built with an Activity context;
        // other contexts leave the window unchanged.
        if (context instanceof Activity) {
            WindowUtils.restoreWindowAlpha((Activity) context);
        }
        popupWindow.dismiss();
    }

    public boolean isPopupShowing() {
        return popupWindow.isShowing();
    }

    public void showDropDown(View anchor, int offx, int offy) {
        // The window is dimmed before the popup is shown below the anchor, shifted by offx and
        // offy pixels.
        if (context instanceof Activity) {
            WindowUtils.dimWindow((Activity) context);
        }
        popupWindow.showAsDropDown(anchor, offx, offy);
    }

    public void setDataList(List<KeyValueEntity> list) {
        // A null list empties dataList. The adapter still receives the list as passed, through
        // replace.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        adapter.replace(list);
    }

    public void setDefaultText(String text) {
        selectedTextView.setText(text);
    }

    public void setOnItemClickListener(OnItemClickListener2 ic) {
        onItemClickListener = ic;
    }

    /**
     * Colors the top bar, not the popup.
     */
    public void setSelectedBg(@ColorInt int bgColor) {
        topLayout.setBackgroundColor(bgColor);
    }

    public void setSelectedTextSize(int size) {
        // The value goes to TextView.setTextSize(float), which reads it as scaled pixels.
        selectedTextView.setTextSize(size);
    }

    public interface OnItemClickListener2 {
        void onItemClick(KeyValueEntity item, int position);
    }
}
