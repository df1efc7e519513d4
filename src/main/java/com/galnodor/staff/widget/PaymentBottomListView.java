/*
 * Form row that lets the user pick an arrears reason from a bottom list dialog and shows the
 * choice. setData sets the row title and the adapter's items. The first tap on the row creates the
 * dialog and later taps reopen it; either way a toast appears instead when there are no items.
 * Choosing an item stores its code and name, shows the name in the row and closes the dialog.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.newpayment.ArrearsReasonEntity;

import java.util.List;

import adapter.ArrearsReasonAdapter;

import v2.ClickTracker;

import utils.ClickLogger;
import utils.ToastUtils;

/**
 * 缴费底部列表view
 */
public class PaymentBottomListView extends LinearLayout {

    private Context context;

    private TextView tvTitle;
    private TextView tvSelect;

    /**
     * Both stay null until the user picks an item.
     */
    private String arcCode;
    private String arcName;

    private ArrearsReasonAdapter adapter;

    private PaymentBottomListDialog dialog;

    public PaymentBottomListView(Context context) {
        this(context, null);
    }

    public PaymentBottomListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentBottomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public String getArcCode() {
        return arcCode;
    }

    /**
     * Returns the displayed text, which setText can also change, not the arcName field.
     */
    public String getArcName() {
        return tvSelect.getText().toString();
    }

    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        View view = View.inflate(context, R.layout.view_payment_bottom_list, this);
        tvTitle = view.findViewById(R.id.tv_title);
        tvSelect = view.findViewById(R.id.tv_select);
        adapter = new ArrearsReasonAdapter();
        // The first tap goes to initDialog, which also shows the dialog, hence the return.
        view.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            ClickLogger.log();
            if (dialog == null){
                initDialog();
                return;
            }
            if (adapter.getData().size()==0){
                ToastUtils.showToast("暂无欠费原因");
                return;
            }
            dialog.show();

        });
    }

    /**
     * Items set after the dialog exists are used at its next show, because the dialog shares this
     * adapter and refreshes it on show.
     */
    public void setData(String title,List<ArrearsReasonEntity> list){
        tvTitle.setText(title);
        adapter.setList(list);
    }

    public void setText(String text){
        tvSelect.setText(text);
    }

    public void initDialog() {
        dialog = new PaymentBottomListDialog(context);
        dialog.setTitle(context.getString(R.string.click_select_pay_arrears_reason));

        dialog.setAdapter(adapter);
        // this.adapter is needed because the lambda's first parameter shadows the field name.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            arcName = this.adapter.getItem(position).getArcName();
            arcCode = this.adapter.getItem(position).getArcCode();
            tvSelect.setText(arcName);
            dialog.dismiss();
        });
        if (adapter.getData().size()==0){
            ToastUtils.showToast("暂无欠费原因");
            return;
        }
        dialog.show();
    }
}
