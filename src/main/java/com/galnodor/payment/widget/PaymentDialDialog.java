/*
 * A bottom-anchored dialog listing phone numbers. Tapping one opens the system dialer with that
 * number and closes the dialog. Callers pass numbers through setDialList, which copies them into
 * an internal list, and onCreate binds that list to the adapter. show then limits the list height
 * to seven rows and refreshes it. The cancel text only dismisses.
 */
package com.galnodor.payment.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.DialEntity;

import app.util.ResourceUtils2;

import payment.adapter.DialAdapter;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 拨打电话
 */
public class PaymentDialDialog extends Dialog {

    private RecyclerView dialRecycler;
    private DialAdapter dialAdapter;
    /**
     * setDialList copies into this list, so later changes to the caller's own list do not reach
     * it.
     */
    private List<DialEntity> dialList = new ArrayList<>();

    public PaymentDialDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    private void initList() {
        dialAdapter = new DialAdapter();
        dialRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        dialRecycler.setAdapter(dialAdapter);
        dialAdapter.setList(dialList);
        dialAdapter.setOnItemClickListener(this::callNumber);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. An empty
     * number skips the launch, but the dialog is still dismissed.
     */
    private void callNumber(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        String phone = dialAdapter.getData().get(position).getNumber();
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
            getContext().startActivity(intent);
        }
        dismiss();
    }

    public void setDialList(List<DialEntity> dialList) {
        // A null list is ignored, which keeps the numbers set earlier.
        if (dialList != null) {
            this.dialList.clear();
            this.dialList.addAll(dialList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_dial_dialog);
        dialRecycler = findViewById(R.id.rv_list);
        TextView cancelText = findViewById(R.id.tv_cancel);
        if (cancelText != null) {
            cancelText.setOnClickListener(this::onCancelClick);
        }
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialogAnim);
            // The decor padding is set to zero so that the MATCH_PARENT width reaches the screen
            // edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // Has to come after findViewById, because initList uses dialRecycler.
        initList();
    }

    @Override
    public void show() {
        // super.show comes first because on the first show it runs onCreate, which creates
        // dialRecycler and dialAdapter. Before that call both are null.
        super.show();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dialRecycler.getLayoutParams());
        // For example, with ten numbers the height is 7 × dp_56 pixels and the list scrolls. With
        // seven or fewer the list wraps its content.
        if (dialAdapter.getData().size() > 7) {
            params.height = ResourceUtils2.getDimensionPixelSize(R.dimen.dp_56) * 7;
        } else {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        dialRecycler.setLayoutParams(params);
        dialAdapter.notifyDataSetChanged();
    }

    private void onCancelClick(View view) {
        ClickTracker.onClick(view);
        dismiss();
    }
}
