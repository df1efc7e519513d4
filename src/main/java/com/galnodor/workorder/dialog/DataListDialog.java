/*
 * A generic bottom-sheet, single-choice list. It shows the given items through
 * SelectableListAdapter and, on confirm, posts the checked item to the LiveEventBus channel named
 * by eventKey, then closes. When confirmEnabled is false the confirm button does nothing; the flag
 * is also passed to the adapter.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;

import app.util.AppUtils;
import app.util.ToastUtils2;
import v2.ClickTracker;

import java.util.List;

import workorder.list.SelectableListAdapter;

/**
 * 选择数据项dialog（单选）
 *
 */
public class DataListDialog<T> extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private TextView cancelView;
    private TextView confirmView;
    private Context context;
    private String eventKey;
    private boolean confirmEnabled;
    /**
     * The adapter is built from this list, and its checked position indexes into it.
     */
    private List<T> dataItems;
    private SelectableListAdapter listAdapter;
    private RecyclerView dataList;

    public DataListDialog(Context context, List<T> dataItems, boolean confirmEnabled, String eventKey) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.confirmEnabled = confirmEnabled;
        this.dataItems = dataItems;
        this.eventKey = eventKey;
        // Views are built inside the constructor, so setTitleText works before show().
        setupWindow();
    }

    /**
     * A position of -1 (nothing checked), or an empty list, only shows a toast and keeps the
     * dialog open. Otherwise the item at the checked position is posted as-is.
     */
    private void confirmSelection() {
        int position = listAdapter.getCheckedPosition();
        if (position >= 0) {
            if(!dataItems.isEmpty()){
                T t= dataItems.get(position);
                LiveEventBus.get(eventKey).post(t);
                dismiss();
            }else{
                ToastUtils2.showShortToast("请选择一条数据");
            }
        } else {
            ToastUtils2.showShortToast("请选择一条数据");
        }
    }

    private void bindViews(Window dialogWindow) {
        // 设置标题文字
        titleView = dialogWindow.findViewById(R.id.txtDialogTitle);
        // 取消
        cancelView = dialogWindow.findViewById(R.id.txtCancel);
        cancelView.setOnClickListener(this);
        // 确认
        confirmView = dialogWindow.findViewById(R.id.txtConfirm);
        confirmView.setOnClickListener(this);

        // 列表适配器
        listAdapter = new SelectableListAdapter<T>(context, dataItems, confirmEnabled);
        // 列表实现
        dataList = dialogWindow.findViewById(R.id.rvDataList);
        dataList.setLayoutManager(new LinearLayoutManager(context));
        // 设置分隔线
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_inset_recyclerview_divider));
        dataList.addItemDecoration(divider);
        dataList.setAdapter(listAdapter);
    }

    /**
     * Full screen width, 480dp high and anchored to the bottom. The content must be set before
     * bindViews looks the views up through the window.
     */
    private void setupWindow() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_list_data, null);
        this.setCancelable(true);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.height = AppUtils.dpToPx(context, 480.0F);
        dialogWindow.setAttributes(lp);
        this.setContentView(rootView);
        bindViews(dialogWindow);
    }

    public void setTitleText(String text) {
        this.titleView.setText(text);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.txtCancel) {
            this.dismiss();
        } else if (v.getId() == R.id.txtConfirm) {
            // Confirm is ignored unless the dialog was created with confirmEnabled.
            if (confirmEnabled) {
                // 提交选择
                confirmSelection();
            }
        }
    }
}
