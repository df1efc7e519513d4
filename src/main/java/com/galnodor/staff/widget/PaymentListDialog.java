/*
 * Shows a dialog listing owner entries and reports the tapped entry's name and id to a listener,
 * then closes itself. Callers fill the list with setDataList and register the listener. onCreate
 * inflates the layout, stretches the window to full width with wrapped height, and then lets
 * initAdapter bind the shared dataList to a new OwnerAdapter.
 */
package com.galnodor.staff.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.bean.newpayment.OwnerEntity;

import java.util.ArrayList;
import java.util.List;

import owner.OwnerAdapter;

import v2.ClickTracker;

public class PaymentListDialog extends Dialog {


    private RecyclerView rvList;
    /**
     * This is the dialog's own list. setDataList copies into it, and initAdapter hands this same
     * instance to the adapter.
     */
    private List<OwnerEntity> dataList = new ArrayList();
    private OnItemClickListener onItemClickListener;
    private OwnerAdapter ownerAdapter;

    public PaymentListDialog(@NonNull Context context) {
        super(context, 2131886415);
    }

    /**
     * Runs once from onCreate, after rvList has been looked up. Calling it earlier would
     * dereference a null rvList.
     */
    private void initAdapter(){
        ownerAdapter = new OwnerAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(ownerAdapter);
        ownerAdapter.setList(dataList);

        // A tap reads the name and id from the adapter's item at that position, passes both to the
        // listener and then dismisses. The listener is called with no null check, so one has to be
        // set before any row is tapped.
        ownerAdapter.setOnItemClickListener((adapter,view,position)->{
            onItemClickListener.OnItemClick(ownerAdapter.getItem(position).getCustName(),ownerAdapter.getItem(position).getCustId());
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493704);
        rvList = findViewById(2131298815);


        ImageView icClose = findViewById(2131297767);
        if (icClose != null) {
            icClose.setOnClickListener(v -> {
                ClickTracker.onClick(v);
                dismiss();
            });
        }

        setCancelable(true);
        Window window = this.getWindow();
        if (window != null) {
            View decor = window.getDecorView();
            // Zero decor padding combined with MATCH_PARENT width lets the content reach both
            // screen edges.
            decor.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }

        initAdapter();
    }


    public void setDataList(List<OwnerEntity> dataList) {
        // A null list is ignored and the current entries stay. Otherwise the contents are
        // replaced, not appended to.
        if(dataList!=null){
            this.dataList.clear();
            this.dataList.addAll(dataList);
        }
    }




    public interface OnItemClickListener {
        void OnItemClick(String name,String id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
