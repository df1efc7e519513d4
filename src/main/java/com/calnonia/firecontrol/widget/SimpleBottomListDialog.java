/*
 * Shows a list of key-value entries in a dialog pinned to the bottom of the screen, at full width
 * and three quarters of the screen height. Callers set the title, data and check mode with
 * initTitle, initDataList and hasCheckStatus before the dialog is first shown, because onCreate
 * reads those fields to fill the views and build the adapter. A row tap reports the entry's key,
 * value and position to the OnItemClickListener, can move the selection mark to that row, and then
 * closes the dialog.
 */
package com.calnonia.firecontrol.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.SimpleListAdapter;
import com.calnonia.firecontrol.bean.KeyValueEntity;

import java.util.List;

import v2.ClickTracker;

public class SimpleBottomListDialog extends Dialog {

    private final Context context;
    /**
     * When true, a row tap also clears the old selection and marks the tapped entry as selected.
     */
    private boolean checkStatus = true;
    private String titleStr;
    private List<KeyValueEntity> dataList;
    private TextView tvDialogTitle;
    private RecyclerView rvList;
    private SimpleListAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public SimpleBottomListDialog(Context context) {
        super(context, R.style.animation_dialog);
        this.context = context;
    }

    /**
     * Runs once from onCreate after rvList is found; the adapter field stays null until then,
     * which is why setDataList does nothing before the dialog is shown.
     */
    private void initAdapter() {
        adapter = new SimpleListAdapter();
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
           if(onItemClickListener!=null){
               KeyValueEntity entity = (KeyValueEntity) SimpleBottomListDialog.this.adapter.getItem(position);
               if(entity!=null) onItemClickListener.onListItemClick(entity.getKey(),entity.getValue(),position);;
           }

            if (checkStatus) {
                // Clears only the first selected entry it finds, so the list is expected to hold
                // at most one selected entry at a time.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    KeyValueEntity item = (KeyValueEntity) adapter.getItem(i);
                    if (item.isSelect()) {
                        ((KeyValueEntity) (adapter.getItem(i))).setSelect(false);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                ((KeyValueEntity) (adapter.getItem(position))).setSelect(true);
                adapter.notifyItemChanged(position);
            }
            // The dialog closes after every row tap, whether check mode is on or off.
            SimpleBottomListDialog.this.dismiss();
        });
        // A null list leaves the adapter empty until setDataList is called.
        if (dataList != null) {
            SimpleBottomListDialog.this.adapter.setNewData(dataList);
        }

    }

    public void hasCheckStatus(boolean isCheck) {
        this.checkStatus = isCheck;
    }

    public void initDataList(List<KeyValueEntity> list) {
        dataList = list;
    }

    public void initTitle(String title) {
        titleStr = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_bottom_list);
        setCancelable(true);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            // Integer math multiplies before dividing, so a 1920-pixel-high screen gives 1920 * 3
            // / 4 = 1440 pixels.
            lp.height = context.getResources().getDisplayMetrics().heightPixels * 3 / 4;
            dialogWindow.setAttributes(lp);
        }
        tvDialogTitle = findViewById(R.id.tv_dialog_title);
        ImageView ivClose = findViewById(R.id.iv_close);
        rvList = findViewById(R.id.rv_list);
        ivClose.setOnClickListener((v) -> {
            ClickTracker.onClick(v);
            SimpleBottomListDialog.this.dismiss();
        });

        if (titleStr != null && tvDialogTitle != null)
            tvDialogTitle.setText(titleStr);


        initAdapter();
    }

    /**
     * Replaces the shown rows once onCreate has built the adapter; before that the call is
     * ignored, and initDataList must be used instead.
     */
    public void setDataList(List<KeyValueEntity> lists) {
        if (adapter != null)
            adapter.setNewData(lists);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Takes effect only after onCreate has found the title view; before then, initTitle sets the
     * text shown on creation.
     */
    public void setTitle(String title) {
        if (tvDialogTitle != null) tvDialogTitle.setText(title);
    }
}
