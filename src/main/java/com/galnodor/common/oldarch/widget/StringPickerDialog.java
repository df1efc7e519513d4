/*
 * Bottom-sheet dialog that lists key/value items in a RecyclerView for the user to pick one.
 * setDataList refills the list that was given to the adapter, show() then sizes the list and
 * refreshes the adapter, and a tap on a row is passed to the listener set with
 * setOnItemClickListener. Picking an item does not close the dialog; the cancel text or the back
 * key does.
 */
package com.galnodor.common.oldarch.widget;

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

import com.galnodor.common.R;
import com.galnodor.common.oldarch.widget.adapter.StringPickerAdapter;
import com.galnodor.common.widget.entity.KeyValueEntity;

import app.util.ResourceUtils2;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class StringPickerDialog extends Dialog{
    private TextView tvTitle;
    private TextView tvCancel;
    private RecyclerView recyclerView;

    private StringPickerAdapter adapter;

    private List<KeyValueEntity> dataList;
    private StringPickerView.OnItemClickListener onItemClickListener;

    public StringPickerDialog(Context context) {
        super(context, R.style.CustomDialog);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.widget_string_picker_view);
        setCancelable(true);
        Window window = getWindow();
        // Pins the window to the bottom edge at full width and content height, and clears the
        // decor padding so the sheet reaches the screen edges.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialogAnim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        tvTitle = findViewById(R.id.tv_title);
        tvCancel = findViewById(R.id.tv_cancel);
        recyclerView = (RecyclerView) findViewById(R.id.rv);


        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // This one list instance is kept for the dialog's lifetime; setDataList only clears and
        // refills it and never reassigns it.
        dataList = new ArrayList<>();
        adapter = new StringPickerAdapter(context, dataList);
        recyclerView.setAdapter(adapter);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                dismiss();
            }
        });
        adapter.setOnItemClickListener(new StringPickerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity item, int position) {
                // With no listener set, the tap is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, position);
                }
            }
        });
    }


    /**
     * Copies the given items into the existing list, and a null argument leaves it empty. The
     * adapter is not notified here, so the change appears on the next show().
     */
    public void setDataList(List<KeyValueEntity> dataList) {
        if (this.dataList != null){
            this.dataList.clear();
            if (dataList != null){
                this.dataList.addAll(dataList);
            }
        }

    }

    public void setOnItemClickListener(StringPickerView.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Runs the layout change after super.show(). More than five items fix the list height to five
     * rows so the rest scroll; for example, 8 items give 5 × selector_item_height_54. Five or
     * fewer items wrap their content.
     */
    @Override
    public void show() {
        super.show();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(recyclerView.getLayoutParams());//取控件recyclerView当前的布局参数
        if(dataList.size() > 5){
            params.height = 5 * ResourceUtils2.getDimensionPixelSize(R.dimen.selector_item_height_54);
        }else {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        recyclerView.setLayoutParams(params);
        adapter.notifyDataSetChanged();
    }

    /**
     * A null or empty title keeps the title already in the layout.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public interface OnItemClickListener{
        public void onItemClick(KeyValueEntity item , int position);
    }
}
