/*
 * Shows a list of PickerData phone entries through a RecyclerView and PhoneListAdapter, next to an
 * add control. The adapter is built over the dataList object this view owns, so any change to that
 * list appears once the adapter is notified. Adding an entry is left to the caller: the add
 * listener receives dataList itself, and afterwards the view announces an insertion at the last
 * position, which matches one appended item.
 */
package com.galnodor.moudule_butler_task.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.moudule_butler_task.R;

import butler.task.adapter.PhoneListAdapter;

import picker.PickerData;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class AddPhoneLayout extends LinearLayout {
    private TextView addView;
    private RecyclerView recyclerView;

    private List<PickerData> dataList = new ArrayList<>();
    private PhoneListAdapter adapter;

    private OnAddClickListener addClickListener;

    public AddPhoneLayout(Context context) {
        super(context);
        initView(context);
    }

    public AddPhoneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddPhoneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.widget_add_phone_layout, this);
        recyclerView = view.findViewById(R.id.rv);
        addView = view.findViewById(R.id.tv_add);

        // Inserted and removed rows animate over 300 ms each.
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(300);
        animator.setRemoveDuration(300);
        recyclerView.setItemAnimator(animator);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PhoneListAdapter(context, dataList);
        recyclerView.setAdapter(adapter);

        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Without a listener a tap does nothing at all, not even a notify.
                if (addClickListener != null) {
                    addClickListener.onAddClick(dataList);
                    adapter.notifyItemInserted(dataList.size() - 1);
                }
            }
        });
    }

    /**
     * Dismisses any picker the adapter has open; it does nothing if no adapter exists.
     */
    public void release() {
        if (adapter != null) {
            adapter.dismissPicker();
        }
    }

    public List<PickerData> getDataList() {
        if (adapter != null) {
            return adapter.getDataList();
        }
        return dataList;
    }

    /**
     * The list is refilled in place rather than replaced, because the adapter holds this same list
     * object; a null argument just leaves it empty.
     */
    public void setDataList(List<PickerData> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        addClickListener = listener;
    }


    public interface OnAddClickListener {
        void onAddClick(List<PickerData> list);
    }
}
