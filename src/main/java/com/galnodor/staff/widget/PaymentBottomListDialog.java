/*
 * Bottom sheet dialog with a title, a close icon and a RecyclerView whose adapter the caller
 * supplies. setTitle and setAdapter only store values. onCreate, which runs on the first show,
 * inflates the layout and applies them, so both must be set before the first show. Each show then
 * caps the list height at seven rows and refreshes the adapter.
 */
package com.galnodor.staff.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallato.parkcontrol.R;

import v2.ClickTracker;

import utils.ResourceUtils;

/**
 * 底部弹出列表选择器
 */
public class PaymentBottomListDialog extends Dialog {

    private final Context context;
    private String titleStr;

    private RecyclerView rvList;
    private RecyclerView.Adapter adapter;

    public PaymentBottomListDialog(Context context) {
        super(context, R.style.animation_dialog);
        this.context = context;
    }

    /**
     * Does nothing until both the list view from onCreate and an adapter exist.
     */
    private void initAdapter() {
        if (rvList == null || adapter == null)
            return;
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_list);
        setCancelable(true);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is the full screen width in pixels.
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
        }

        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_close = findViewById(R.id.iv_close);

        rvList = findViewById(R.id.rv_list);

        iv_close.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            dismiss();
        });

        // The title is read only here, so calling setTitle after the first show does not change
        // the displayed text.
        if (titleStr != null && tv_title != null) {
            tv_title.setText(titleStr);
        }

        initAdapter();
    }

    public void setAdapter(RecyclerView.Adapter adapter){
        this.adapter = adapter;
    }

    public void setTitle(String title) {
        this.titleStr = title;
    }

    @Override
    public void show() {
        // super.show() must come first because on first use it runs onCreate, which assigns
        // rvList. The adapter must also be non-null by now.
        super.show();
        LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(rvList.getLayoutParams()); // 取控件的布局参数
        // More than seven items caps the height at seven dp_60 rows, e.g. 10 items give 7 × dp_60
        // pixels and the list scrolls; seven or fewer items use WRAP_CONTENT.
        if (adapter.getItemCount() > 7) {
            layParams.height = ResourceUtils.getDimensionPixelSize(ai.galbevel.aidoorsdk.R.dimen.dp_60) * 7;// 设置高度
        } else {
            layParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;// 设置高度

        }
        rvList.setLayoutParams(layParams);// 把修改了高度后的布局参数设置进去
        adapter.notifyDataSetChanged();
    }
}
