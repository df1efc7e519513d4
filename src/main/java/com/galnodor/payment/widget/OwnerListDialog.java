/*
 * Lists owners in a full-width dialog, reports the tapped owner's name and id to a listener, then
 * closes. setOwners copies the given list into the field that setupRecyclerView hands to a fresh
 * OwnerAdapter in onCreate. The listener must be set before any row is tapped.
 */
package com.galnodor.payment.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.OwnerEntity;

import java.util.ArrayList;
import java.util.List;

import payment.adapter.OwnerAdapter;

import v2.ClickTracker;

/**
 * 住户列表弹窗
 */
public class OwnerListDialog extends Dialog {

    public interface OnOwnerSelectListener {

        void onOwnerSelected(String name, String id);
    }

    private RecyclerView recyclerView;
    private OwnerAdapter adapter;

    /**
     * This list is replaced in place by setOwners, so the same list instance is kept.
     */
    private List<OwnerEntity> owners = new ArrayList<>();

    private OnOwnerSelectListener listener;

    public OwnerListDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private void setupRecyclerView() {
        // A new adapter is made on each onCreate and fed the current owners list.
        adapter = new OwnerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setList(owners);
        adapter.setOnItemClickListener(this::onItemClicked);
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the dialog's own adapter field rather than the callback parameter,
        // and calls the listener directly, so the listener must already be set.
        listener.onOwnerSelected(this.adapter.getItem(position).getCustName(), this.adapter.getItem(position).getCustId());
        dismiss();
    }

    private void onCloseClicked(View v) {
        ClickTracker.onClick(v);
        dismiss();
    }

    public void setOwners(List<OwnerEntity> owners) {
        // Null keeps the current owners; otherwise the contents are replaced, not appended to.
        if (owners != null) {
            this.owners.clear();
            this.owners.addAll(owners);
        }
    }

    public void setListener(OnOwnerSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.payment_list_dialog);

        recyclerView = findViewById(R.id.rv_list);
        ImageView closeView = findViewById(R.id.iv_close);

        if (closeView != null) {
            closeView.setOnClickListener(this::onCloseClicked);
        }

        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width and content height, with the decor padding removed so the match-parent
            // width is not inset by the window's default padding.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        setupRecyclerView();
    }
}
