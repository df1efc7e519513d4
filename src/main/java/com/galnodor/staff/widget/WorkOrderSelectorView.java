/*
 * Shows the current choice in a header row and opens a dropdown popup listing key/value items
 * beneath an anchor view. init inflates the header into this layout and builds one PopupWindow
 * around a RecyclerView driven by a DropdownSelectorAdapter. show dims the host Activity and opens
 * the popup. Picking a row forwards the entity and position to the outside listener, then closes
 * the popup. Any close restores the background. setDataList and clear push this view's item list
 * into the adapter through replace, which copies it.
 */
package com.galnodor.staff.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.galnodor.staff.widget.adapter.DropdownSelectorAdapter;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.util.ArrayList;
import java.util.List;

import util.ResourceUtils;
import app.util.WindowUtils;

public class WorkOrderSelectorView extends LinearLayout {

    /**
     * Created once in init and reused for every show, so the list adapter and listeners set there
     * persist across openings.
     */
    private PopupWindow selectorPopupWindow;
    private Context context;
    private OnItemClickListener onItemClickListener;

    private LinearLayout layoutTop;
    private TextView txtSelect;
    private View rootView;
    /**
     * This view's own item list, kept apart from the adapter's internal list; changes here reach
     * the screen only when replace is called.
     */
    private List<KeyValueEntity> dataList = new ArrayList<>();

    private DropdownSelectorAdapter adapter;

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

    private void init(Context context) {
        this.context = context;
        // Inflating with this as root attaches the header layout as children of this view, so
        // rootView refers to this same view.
        rootView = View.inflate(context, R.layout.layout_dropdown_selector_primary, this);
        layoutTop = rootView.findViewById(R.id.layout_top);
        txtSelect = rootView.findViewById(R.id.txt_select);
        View contentView = View.inflate(context, R.layout.layout_dropdown_selector_pop, null);
        RecyclerView content_list = contentView.findViewById(R.id.content_list);
        // The popup spans the full width and wraps its height to the rows it holds.
        selectorPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        selectorPopupWindow.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.transparent_drawable));
        // 设置动画
        selectorPopupWindow.setAnimationStyle(R.style.dropdown_pop_animation);
        content_list.setLayoutManager(new LinearLayoutManager(context));
        // The adapter copies dataList here, while it is still empty; later content arrives through
        // replace.
        adapter = new DropdownSelectorAdapter(context, dataList);
        content_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new DropdownSelectorAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(KeyValueEntity entity, int position) {
                if (WorkOrderSelectorView.this.onItemClickListener != null) {
                    WorkOrderSelectorView.this.onItemClickListener.onItemClick(entity, position);
                }
                // The listener runs before dismiss, so it gets the item while the popup is still
                // showing.
                dismiss();
            }
        });
        selectorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // This covers every way the popup can close, including a touch outside or the back
                // key, which do not pass through dismiss(). On the dismiss() path the background
                // is restored twice: once there and once here.
                if (context instanceof Activity) {
                    WindowUtils.restoreBackground((Activity) context);
                }
            }
        });
    }

    /**
     * Resets both the items and the header text. The cleared list is then pushed to the adapter so
     * the popup shows no rows.
     */
    public void clear() {
        dataList.clear();
        txtSelect.setText("");
        adapter.replace(dataList);
    }

    /**
     * 隐藏菜单
     */
    public void dismiss() {
        if (context instanceof Activity) {
            WindowUtils.restoreBackground((Activity) context);
        }
        selectorPopupWindow.dismiss();
    }

    /**
     * 是否显示
     */
    public boolean isShowing() {
        return selectorPopupWindow.isShowing();
    }

    /**
     * A null argument acts as an empty list. The items are copied, so later changes to the
     * caller's list are not shown until this is called again.
     */
    public void setDataList(List<KeyValueEntity> l) {
        dataList.clear();
        if (l != null) {
            dataList.addAll(l);
        }
        adapter.replace(dataList);
    }

    public void setDefaultText(String value) {
        txtSelect.setText(value);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedBg(int color) {
        layoutTop.setBackgroundColor(color);
    }

    public void setSelectedTextSize(int sp) {
        txtSelect.setTextSize(sp);
    }

    /**
     * 显示菜单
     */
    public void show(View parent, int xoff, int yoff) {
        if (context instanceof Activity) {
            WindowUtils.dimBackground((Activity) context);
        }
        selectorPopupWindow.showAsDropDown(parent, xoff, yoff);
    }

    public interface OnItemClickListener {
        void onItemClick(KeyValueEntity key, int position);
    }

}
