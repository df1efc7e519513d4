/*
 * Shows a title, an optional description and a three-column grid of KeyValueEntity items drawn by
 * PaymentGridAdapter. The adapter shares dataList, which setDataList refills in place before
 * notifying it. The description is hidden on each data update and shown again only by setDesc.
 */
package com.galnodor.moudule_butler_task.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.butler.adapter.PaymentGridAdapter;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;

import java.util.ArrayList;
import java.util.List;

public class PaymentGridView extends LinearLayout {

    private TextView titleView;
    private TextView descView;
    private RecyclerView recyclerView;
    private PaymentGridAdapter adapter;
    /**
     * Shared with the adapter; changed in place, never reassigned.
     */
    private List<KeyValueEntity> dataList = new ArrayList<>();

    public PaymentGridView(Context context) {
        super(context);
        initView(context);
    }

    public PaymentGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaymentGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        View view = View.inflate(context, R.layout.widget_payment_grid_item_view, this);
        titleView = view.findViewById(R.id.tv_title);
        descView = view.findViewById(R.id.tv_desc);
        recyclerView = view.findViewById(R.id.rv);
        // Three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new PaymentGridAdapter(context, dataList);
        recyclerView.setAdapter(adapter);
    }

    public void setDataList(List<KeyValueEntity> dataList){
        // Every data update hides the description, so call setDesc after setDataList if it should
        // stay visible.
        descView.setVisibility(GONE);
        this.dataList.clear();
        if(dataList!=null){
            this.dataList.addAll(dataList);
        }
        // The grid is hidden when the list is null or empty, and shown otherwise.
        if(dataList!=null&&dataList.size()!=0){
            recyclerView.setVisibility(VISIBLE);
        }else{
            recyclerView.setVisibility(GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    /**
     * Shows the description view even for empty text.
     */
    public void setDesc(String desc){
        descView.setVisibility(VISIBLE);
        descView.setText(desc);
    }
}
