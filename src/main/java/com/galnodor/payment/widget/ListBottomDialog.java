/*
 * Presents a caller-supplied RecyclerView adapter in a bottom panel with a title, a close icon and
 * a submit control. The title, adapter and submit listener are only read in onCreate, so they must
 * be set before the panel is first created; later calls do not reach the views already shown.
 */
package com.galnodor.payment.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.payment.R;

import dialog2.BottomSheetPanel;

import v2.ClickTracker;

/**
 * 列表底部弹窗
 */
public class ListBottomDialog extends BottomSheetPanel implements View.OnClickListener {

    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    private String title;

    /**
     * Attached to the submit view once in onCreate; if it is null, the view gets no click handler.
     */
    private View.OnClickListener submitListener;

    public ListBottomDialog(Context context, int theme) {
        super(context, theme);
    }

    private void setupList() {
        // Does nothing until both the list view and an adapter are present.
        if (null != recyclerView && null != adapter) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 设置适配器
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 设置"提交"按钮点击监听器
     */
    public void setSubmitListener(View.OnClickListener listener) {
        this.submitListener = listener;
    }

    /**
     * 设置弹窗标题
     */
    public void setListTitle(String title) {
        this.title = title;
    }

    /**
     * 处理点击事件的方法
     */
    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        // Only the close icon is handled; any other view sharing this listener is ignored.
        if (id == R.id.iv_close) {
            this.dismiss();
        }
    }

    /**
     * 在弹窗创建时的回调
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.payment_list_bottom_dialog);

        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        ImageView closeView = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.rv_list);
        TextView tvSubmit = findViewById(R.id.tv_subimt);

        if (closeView != null) {
            closeView.setOnClickListener(this);
        }
        if (tvSubmit != null) {
            tvSubmit.setOnClickListener(submitListener);
        }

        if (title != null && tvTitle != null) {
            tvTitle.setText(title);
        }
        setupList();

        // The content is set and the views are bound before the parent's onCreate runs.
        super.onCreate(savedInstanceState);
    }

}
