/*
 * A bottom-aligned dialog that lists phone numbers; tapping one opens the phone dialer with that
 * number and closes the dialog. setDataList copies entries into dataList, and onCreate inflates
 * the layout, styles the window as a full-width bottom sheet and hands dataList to a new
 * DialAdapter. show then caps the list at the height of seven rows. Dialog.onCreate runs during
 * the first show(), so the adapter exists by the time show reads it.
 */
package com.galnodor.staff.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.newpayment.DialEntity;

import java.util.ArrayList;
import java.util.List;

import kb.DialAdapter;

import v2.ClickTracker;

import zc.ResourceUtils;

public class PaymentDialDialog extends Dialog {

    /**
     * Owned by the dialog: setDataList copies into it and does not keep the caller's list.
     */
    private List<DialEntity> dataList = new ArrayList<>();
    private RecyclerView rvList;
    private DialAdapter dialAdapter;

    public PaymentDialDialog(Context context) {
        super(context, 2131886415);
    }

    private void initAdapter() {
        dialAdapter = new DialAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(dialAdapter);
        dialAdapter.setList(dataList);
        dialAdapter.setOnItemClickListener((adapter, view, position) -> {
            String num = dialAdapter.getData().get(position).getNumber();
            // A null or empty number opens nothing, but the dialog still closes. The number is
            // trimmed before it goes into the tel: URI. ACTION_DIAL only opens the dialer, so no
            // call is placed without the user.
            if (!TextUtils.isEmpty(num)){
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + num.trim()));
                getContext().startActivity(intent);
            }
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_dial_dialog);

        rvList = findViewById(R.id.rv_list);

        TextView tvCancel = findViewById(R.id.tv_picker_cancel);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(v -> {
                ClickTracker.onClick(v);
                dismiss();
            });
        }
        setCancelable(true);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.BottomSheetDialogAnimation);
            // Removing the decor padding together with MATCH_PARENT width lets the sheet span the
            // full screen width.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(layoutParams);
        }
        // 初始化
        initAdapter();
    }

    /**
     * A null list is ignored and leaves the previous entries; an empty list clears them.
     */
    public void setDataList(List<DialEntity> iList){
        if (iList != null){
            dataList.clear();
            dataList.addAll(iList);
        }
    }

    @Override
    public void show() {
        // super.show must come first: on the first show it runs onCreate, which creates rvList and
        // dialAdapter, and the lines below need both.
        super.show();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(rvList.getLayoutParams());
        // 如果数据超过7个，则限制高度
        if (dialAdapter.getData().size() > 7){
            layoutParams.height = 7 * ResourceUtils.getDimension(R.dimen.dp_56);
        }else {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        rvList.setLayoutParams(layoutParams);
        dialAdapter.notifyDataSetChanged();
    }
}
