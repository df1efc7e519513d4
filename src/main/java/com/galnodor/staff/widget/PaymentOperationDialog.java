/*
 * Shows a caller-supplied RecyclerView adapter in a three-column vertical grid under an optional
 * title, with a close icon. setTitle and setAdapter only store their values. onCreate applies them
 * through initView and then initAdapter, so both calls take effect only if made before the dialog
 * is first created.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.c_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import v2.ClickTracker;

public class PaymentOperationDialog extends c_2 {

    private RecyclerView rvItem;
    private String titleStr;
    private RecyclerView.Adapter adapter;

    public PaymentOperationDialog(@NonNull Context context) {
        super(context);
    }

    public PaymentOperationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493706);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = this.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        initView();
        initAdapter();
    }

    private void initView(){
        TextView tvTitle = findViewById(2131299515);
        ImageView icClose = findViewById(2131297772);
        rvItem = findViewById(2131298805);

        if (icClose != null) {
            icClose.setOnClickListener(v -> {
                ClickTracker.onClick(v);
                dismiss();
            });
        }

        // When no title was stored, the layout's own text stays.
        if(titleStr!=null&&tvTitle!=null){
            tvTitle.setText(titleStr);
        }

    }

    private void initAdapter(){
        // If no adapter was set, the list gets neither a layout manager nor an adapter and stays
        // empty.
        if(rvItem!=null&&adapter!=null){
            rvItem.setLayoutManager(new GridLayoutManager(getContext(),3,RecyclerView.VERTICAL,false));
            rvItem.setAdapter(adapter);
        }
    }

    /**
     * Overloads the inherited setTitle. A String argument is only stored here and shown later by
     * initView, not applied at once.
     */
    public void setTitle(String titleStr){
        this.titleStr = titleStr;
    }

    public void setAdapter(RecyclerView.Adapter adapter){
        this.adapter = adapter;
    }
}
