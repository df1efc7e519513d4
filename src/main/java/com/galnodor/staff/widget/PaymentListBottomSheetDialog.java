/*
 * A bottom sheet with a title, a close icon, a confirm button and a list whose adapter the caller
 * supplies. setTitle, setAdapter and setConfirmClickListener only store values, and onCreate
 * applies them. They must therefore be called before the first show; later changes don't reach the
 * views. The close icon is handled in onClick, which dismisses the sheet, while confirm runs only
 * the caller's listener and does not dismiss by itself.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galnodor.staff.R;
import com.galnodor.staff.client.util.StrongBottomSheetDialog;

import v2.ClickTracker;

@NBSInstrumented
public class PaymentListBottomSheetDialog extends StrongBottomSheetDialog implements View.OnClickListener {

    private String titleStr;
    private RecyclerView rvList;
    private View.OnClickListener onConfirmClickListener;
    private RecyclerView.Adapter adapter;

    public PaymentListBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and wired before the superclass onCreate runs.
        setContentView(R.layout.payment_list_bottom_sheet_dialog);
        TextView tvTitle = findViewById(R.id.tl_title);
        ImageView imgClose = findViewById(R.id.img_close);
        rvList = findViewById(R.id.rv_list);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        if (imgClose != null) {
            imgClose.setOnClickListener(this);
        }

        if (tvConfirm != null){
            // The listener is captured once, here; if none was set, the button gets no handler.
            tvConfirm.setOnClickListener(onConfirmClickListener);
        }

        if (titleStr != null) {
            if (tvTitle != null) {
                tvTitle.setText(titleStr);
            }
        }
        initAdapter();
        super.onCreate(savedInstanceState);
    }

    private void initAdapter() {
        // Without an adapter the list is left empty, with no layout manager.
        if (rvList != null && adapter != null) {
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvList.setAdapter(adapter);
        }
    }

    /**
     * This String overload only stores the text for onCreate; it is separate from
     * Dialog.setTitle(CharSequence).
     */
    public void setTitle(String str) {
        titleStr = str;
    }

    public void setAdapter(RecyclerView.Adapter iAdapter) {
        adapter = iAdapter;
    }

    public void setConfirmClickListener(View.OnClickListener confirmClickListener){
        onConfirmClickListener = confirmClickListener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.onClick(v);
        // Only the close icon is routed here, so any other id falls through with no action.
        if (v.getId() == R.id.img_close) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
