/*
 * Vertical list of phone entries with an add button beneath. The list lives in addPhoneEntityList,
 * which the adapter is built from. Tapping add hands that list to the outside listener, which is
 * expected to append an entry, and then the adapter is told the last item was inserted.
 * setDataList refills the same list, and dismissDialog passes through to the adapter.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calnonia.firecontrol.R;
import com.galnodor.staff.bean.document.AddPhoneEntity;
import com.galnodor.staff.widget.adapter.AddPhoneAdapter;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class AddPhoneLayout extends LinearLayout {
    private RecyclerView recyclerView;
    private TextView tvAdd;
    private AddPhoneAdapter addPhoneAdapter;
    /**
     * Owned list given to the adapter at construction. setDataList refills it in place, so the
     * object handed to the adapter is never swapped for another.
     */
    private List<AddPhoneEntity> addPhoneEntityList = new ArrayList<>();
    private OnAddClickListener onAddClickListener;

    public AddPhoneLayout(Context context) {
        super(context);
        init(context);
    }

    public AddPhoneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddPhoneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View view = View.inflate(context, 2131493892, this);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvAdd = (TextView) view.findViewById(R.id.tv_add);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.w(300L);         // 设置item动画
        itemAnimator.z(300L);
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addPhoneAdapter = new AddPhoneAdapter(context,addPhoneEntityList);
        recyclerView.setAdapter(addPhoneAdapter);
        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instrumentation enter and exit calls bracket the whole handler, so the
                // tracked click covers both the callback and the notify.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                if (onAddClickListener != null) {
                    // The listener must add its entry at the end before returning, since only the
                    // last index is reported as inserted. Without a listener, nothing is added or
                    // notified.
                    onAddClickListener.onAddClick(addPhoneEntityList);
                    addPhoneAdapter.notifyItemInserted(addPhoneEntityList.size() - 1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    //关闭选择电话对话框
    public void dismissDialog() {
        if (addPhoneAdapter != null) {
            addPhoneAdapter.dismissDialog();
        }
    }

    public interface OnAddClickListener {
        void onAddClick(List<AddPhoneEntity> addPhoneEntityList);
    }

    public List<AddPhoneEntity> getDataList(){
        // Reads through the adapter, which init always creates. The local list would be returned
        // only if the adapter were missing.
        if(addPhoneAdapter != null){
            return addPhoneAdapter.getDataList();
        }
        return addPhoneEntityList;
    }

    public void setDataList(List<AddPhoneEntity> dataList){
        addPhoneEntityList.clear();
        // A null argument leaves the list empty, and the adapter is still refreshed.
        if(dataList != null){
            addPhoneEntityList.addAll(dataList);
        }
        addPhoneAdapter.notifyDataSetChanged();
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }
}
