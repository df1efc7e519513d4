/*
 * A titled section that shows key/value entries in a three-column grid, with an optional
 * description line. The adapter is built around this view's own dataList. setDataList refills that
 * same list and notifies the adapter, so new contents show up without replacing the adapter.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.http.R;
import com.galnodor.staff.widget.adapter.PaymentGridAdapter;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.util.ArrayList;
import java.util.List;

public class PaymentGridView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvDesc;
    private RecyclerView recyclerView;
    private PaymentGridAdapter adapter;
    private List<KeyValueEntity> dataList = new ArrayList<>();


    public PaymentGridView(Context context) {
        super(context);
        init(context);
    }

    public PaymentGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaymentGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = inflate(context, R.layout.payment_grid_view, this);
        tvTitle = view.findViewById(R.id.tv_title);
        tvDesc = view.findViewById(R.id.tv_desc);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter holds this dataList, which is why the field is only cleared and refilled,
        // never reassigned.
        adapter = new PaymentGridAdapter(context, dataList);
        recyclerView.setAdapter(adapter);
    }

    public void setDataList(List<KeyValueEntity> dataList) {
        // Every refill hides the description, so setDesc must come after setDataList for the
        // description to appear.
        tvDesc.setVisibility(GONE);
        this.dataList.clear();
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        // A null or empty list hides the grid entirely rather than leaving an empty area.
        if (dataList == null || dataList.size() == 0){
            recyclerView.setVisibility(GONE);
        }else {
            recyclerView.setVisibility(VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    public void setDesc(String desc){
        tvDesc.setVisibility(VISIBLE);
        tvDesc.setText(desc);
    }


}
