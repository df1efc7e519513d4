/*
 * Shows a caller-supplied adapter as a three-column vertical grid inside a dialog with a title and
 * a close icon. setDialogTitle and setAdapter only store values. onCreate sets the layout and
 * clears the window background, then bindViews binds the views and setupGrid attaches the adapter.
 * Both setters must therefore be called before the dialog is first shown.
 */
package com.galnodor.payment.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.payment.R;

import v2.ClickTracker;

public class OperationDialog extends AppCompatDialog {

    private String title;

    private RecyclerView recyclerView;

    private RecyclerView.Adapter adapter;

    public OperationDialog(Context context) {
        super(context);
    }

    /**
     * 设置列表
     */
    private void setupGrid() {
        // Skipped when no adapter was set, which leaves the grid empty.
        if (null != recyclerView && null != adapter) {
            //使用网格布局，每行3项
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
    }

    private void bindViews() {
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        ImageView closeView = findViewById(R.id.iv_dialog_close);
        // Bound here so that setupGrid, which runs after bindViews, can find it.
        recyclerView = findViewById(R.id.rv_item);

        if (closeView != null) {
            closeView.setOnClickListener(this::onCloseClicked);
        }

        if (title != null && tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 处理关闭按钮点击事件
     */
    private void onCloseClicked(View v) {
        ClickTracker.onClick(v);
        dismiss();
    }

    /**
     * 设置适配器
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 设置对话框标题
     */
    public void setDialogTitle(String title) {
        this.title = title;
    }

    /**
     * 在弹窗创建时的回调
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_operation_dialog);
        // Touching outside the dialog or pressing back both cancel it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        if (null != window) {
            // Colour 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        bindViews();

        setupGrid();
    }
}
