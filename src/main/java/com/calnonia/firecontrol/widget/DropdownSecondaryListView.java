/*
 * Header view that opens a two-level checklist in a popup and reports the checked entries on
 * confirm. The adapter holds one AlarmTypeResponse per group, each with sub-entries whose checked
 * flags are the selection state. Reset, confirm and the adapter all read or write those flags
 * directly. Confirm joins the checked entries into comma-separated display names and codes, puts
 * the names on the header and passes both strings to the listener. The header checkbox is checked
 * while the popup is open, and its checked-change listener recolors the text, so the order of
 * dismiss and recoloring matters.
 */
package com.calnonia.firecontrol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.DropdownSecondaryListAdapter;
import com.calnonia.firecontrol.bean.AlarmTypeResponse;
import com.calnonia.firecontrol.utils.ResourceUtils;

import java.util.List;

import v2.ClickTracker;

public class DropdownSecondaryListView extends LinearLayout {

    private LinearLayout llOuter;
    private CheckBox cbDropdown;
    private TextView tvReset;
    private DropdownSecondaryListAdapter adapter;

    private PopupWindow selectorPopupWindow;
    private OnConfirmClickListener onConfirmClickListener;
    /**
     * When set, a header tap calls this instead of opening the popup, and the caller must then
     * call show() itself.
     */
    private OnViewClickListener onViewClickListener;

    /**
     * Label shown when nothing is confirmed; null until setDefaultText is called.
     */
    private String defaultText;

    public DropdownSecondaryListView(Context context) {
        super(context);
        init(context);
    }

    public DropdownSecondaryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DropdownSecondaryListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // view
        View viewCreatedLayout = View.inflate(context, R.layout.firecontrol_layout_dropdown, this);
        llOuter = viewCreatedLayout.findViewById(R.id.ll_outer);
        cbDropdown = viewCreatedLayout.findViewById(R.id.cb_dropdown);
        // 弹窗
        View popupView = View.inflate(context, R.layout.widget_dropdown_popup_with_operation, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_list);
        ConstraintLayout clList = popupView.findViewById(R.id.cl_list);
        LinearLayout llOperation = popupView.findViewById(R.id.ll_operation);
        tvReset = popupView.findViewById(R.id.tv_reset);
        TextView tvConfirm = popupView.findViewById(R.id.tv_confirm);
        View view = popupView.findViewById(R.id.view);

        // The row holding reset and confirm is made visible in code.
        llOperation.setVisibility(View.VISIBLE);
        // 重置
        tvReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Clears every sub-entry of every group, not just the visible rows, then refreshes
                // the list once.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    for (int j = 0; j < adapter.getItem(i).getSourceCategoryList().size(); j++) {
                        adapter.getItem(i).getSourceCategoryList().get(j).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
                tvReset.setTextColor(ResourceUtils.getColor(R.color.color_aaaaaa));
            }
        });
        // 确定
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // dismiss runs first because unchecking the header fires its checked-change
                // listener, which sets the neutral color. The color set below must come after that
                // to stick.
                dismiss();
                // 拼接选中项的显示文字和编码, 均以逗号分隔
                StringBuilder name = new StringBuilder();
                StringBuilder result = new StringBuilder();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    for (int j = 0; j < adapter.getItem(i).getSourceCategoryList().size(); j++) {
                        if (adapter.getItem(i).getSourceCategoryList().get(j).isChecked()) {
                            name.append(adapter.getItem(i).getSourceCategoryList().get(j).getSourceCategoryDesc()).append(",");
                            result.append(adapter.getItem(i).getSourceCategoryList().get(j).getSourceCategory()).append(",");
                        }
                    }
                }
                // Names and codes are appended together, so both builders are empty or non-empty
                // together, and each has one trailing comma to drop. For example, checked entries
                // with descriptions A and B and codes 1 and 2 give "A,B" and "1,2". With nothing
                // checked, both stay empty and the header reverts to defaultText.
                if (name.length() > 0) {
                    name.deleteCharAt(name.length() - 1);
                    result.deleteCharAt(result.length() - 1);
                    cbDropdown.setText(name.toString());
                    cbDropdown.setTextColor(context.getResources().getColor(R.color.color_d97f00));
                } else {
                    cbDropdown.setText(defaultText);
                    cbDropdown.setTextColor(context.getResources().getColor(R.color.color_434343));
                }
                if (onConfirmClickListener != null) {
                    // Called even when nothing is checked, with two empty strings.
                    onConfirmClickListener.onItemClick(name.toString(),result.toString());
                }
            }
        });

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (selectorPopupWindow != null && selectorPopupWindow.isShowing()) {
                    dismiss();
                }
            }
        });

        clList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (selectorPopupWindow != null && selectorPopupWindow.isShowing()) {
                    dismiss();
                }
            }
        });

        // PopupWindow 初始化, 关联视图
        selectorPopupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DropdownSecondaryListAdapter();
        recyclerView.setAdapter(adapter);
        // When the adapter reports a check, the reset text darkens; reset and setDataList grey it
        // again.
        adapter.setOnCheckedListener(() -> tvReset.setTextColor(ResourceUtils.getColor(R.color.color_434343)));

        llOuter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (onViewClickListener != null) {
                    onViewClickListener.onClick();
                } else {
                    // Without a view-click listener, a tap opens the popup only if it is closed.
                    if (!selectorPopupWindow.isShowing()) {
                        show(llOuter, 0, 0);
                    }
                }
            }
        });

        cbDropdown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.onCheckedChanged(buttonView,isChecked);
                // Checked means the highlight color and unchecked means neutral, so show and
                // dismiss recolor the header as a side effect.
                if (isChecked) {
                    cbDropdown.setTextColor(context.getResources().getColor(R.color.color_d97f00));
                } else {
                    cbDropdown.setTextColor(context.getResources().getColor(R.color.color_434343));
                }
            }
        });
    }

    // 消失
    public void dismiss() {
        cbDropdown.setChecked(false);
        selectorPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return selectorPopupWindow.isShowing();
    }

    public boolean isUnCheckedStatus() {
        // True only while the header text equals defaultText, which is null until setDefaultText
        // is called.
        return cbDropdown.getText().toString().equals(defaultText);
    }

    public void reset() {
        // Runs the reset button's handler, which clears all checks and greys the reset text; the
        // header label and the confirm listener are left untouched.
        tvReset.performClick();
    }

    public void setDataList(List<AlarmTypeResponse> list) {
        // Replaces the groups and greys the reset text without touching the header label.
        adapter.setNewData(list);
        tvReset.setTextColor(ResourceUtils.getColor(R.color.color_aaaaaa));
    }

    /**
     * Private; the public show() adds the guard against showing twice.
     */
    private void show(View anchor, int x, int y) {
        cbDropdown.setChecked(true);
        selectorPopupWindow.showAsDropDown(anchor, x, y);
    }

    public void show() {
        if (!selectorPopupWindow.isShowing()) {
            show(llOuter, 0, 0);
        }
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
        // Sets the neutral color as well as the text.
        cbDropdown.setTextColor(ResourceUtils.getColor(R.color.color_434343));
        cbDropdown.setText(defaultText);
    }

    // 回调
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }

    /**
     * 用户选择某一项回掉的 callback
     */
    public interface OnConfirmClickListener {
        /**
         * name holds the comma-joined descriptions and result the matching comma-joined codes, in
         * the same order.
         */
        void onItemClick(String name, String result);
    }

    public interface OnViewClickListener {
        void onClick();
    }
}
