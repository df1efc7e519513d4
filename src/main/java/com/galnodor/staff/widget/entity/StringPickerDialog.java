/*
 * A bottom-anchored dialog that lists KeyValueEntity options in a RecyclerView and reports taps to
 * one listener. init builds the window, views and adapter once. setDataList replaces the contents
 * of the list the adapter was given, and show() sizes the list and refreshes the adapter, so data
 * set before show() appears when the dialog opens. The cancel label only dismisses, and item taps
 * are passed on without dismissing.
 */
package com.galnodor.staff.widget.entity;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.galnodor.http.R;
import com.galnodor.staff.widget.StringPickerView;
import com.galnodor.staff.widget.adapter.StringPickerAdapter;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

import util.ResourceUtils;

public class StringPickerDialog extends Dialog {
    private TextView tvTitle,tvCancel;
    private RecyclerView recyclerView;
    private List<KeyValueEntity> dataList;
    private StringPickerAdapter adapter;

    public StringPickerDialog(Context context) {
        super(context, 2131886415);
        init(context);
    }

    private void init(Context context) {
        setContentView(2131493919);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(2131886402);
        // Clearing the decor padding, together with the MATCH_PARENT width, lets the sheet reach
        // both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCancel = (TextView) findViewById(2131299447);
        recyclerView = (RecyclerView) findViewById(2131298752);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // This list object is kept for the dialog's lifetime: the adapter receives it here, and
        // later updates change its contents rather than the field.
        dataList = new ArrayList<>();
        adapter = new StringPickerAdapter(context, dataList);
        recyclerView.setAdapter(adapter);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        adapter.setOnItemClickListener(new StringPickerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity data, int position) {
                // Reads the field at tap time, so a listener set after construction is used; with
                // no listener set, the tap is ignored.
                if (onItemClickListener != null) onItemClickListener.onItemClick(data, position);
            }
        });
    }

    public void setDataList(List<KeyValueEntity> dataList) {
        if(this.dataList!=null){
            this.dataList.clear();
            // The incoming items are copied in, so later changes to the caller's list do not reach
            // the dialog; a null argument just leaves it empty.
            if(dataList!=null)this.dataList.addAll(dataList);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(KeyValueEntity data, int position);
    }

    private StringPickerView.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(StringPickerView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setTitle(String title){
        // A null or empty title keeps whatever text the label already shows.
        if(!TextUtils.isEmpty(title)) tvTitle.setText(title);
    }
    @Override
    public void show() {
        super.show();
        // The height is worked out from the item count when the dialog opens. For example, 8 items
        // give five fixed row heights, while 3 items wrap to their content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(recyclerView.getLayoutParams());
        // at most five rows are shown before the list scrolls
        if(dataList.size()>5){
            params.height = ResourceUtils.getDimensionPixelSize(com.zallato.parkcontrol.R.dimen.selector_item_height_54) * 5;
        }else{
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        recyclerView.setLayoutParams(params);
        adapter.notifyDataSetChanged();
    }
}
