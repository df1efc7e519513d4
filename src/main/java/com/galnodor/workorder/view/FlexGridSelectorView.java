/*
 * Titled selector that lays KeyValueEntity items out as wrapping tags in a RecyclerView driven by
 * a FlexboxLayoutManager. All three constructors inflate the same layout through initView.
 * setDataList replaces the contents of the list handed to the adapter, and a tap on a tag reaches
 * the listener set through setOnItemClickListener.
 */
package com.galnodor.workorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.workorder.R;

import java.util.ArrayList;
import java.util.List;

public class FlexGridSelectorView extends LinearLayout {
    private TextView titleView;
    private RecyclerView recyclerView;
    private List<KeyValueEntity> dataList = new ArrayList<>();
    private TagAdapter adapter;
    private ItemClickListener itemClickListener;

    public FlexGridSelectorView(Context context) {
        super(context);
        initView(context);

    }

    public interface ItemClickListener {
        void onItemClick(KeyValueEntity entity, int position);
    }

    public void initView(Context context) {
        View view = View.inflate(context, R.layout.widget_house_select_grid, this);
        titleView = view.findViewById(R.id.tv_title);

        recyclerView = view.findViewById(R.id.rv);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
        // The later WRAP call is the one that holds, so tags continue on a new line when a row is
        // full.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        // justify-content属性定义了项目在主轴上的对齐方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        recyclerView.setLayoutManager(flexboxLayoutManager);
        adapter = new TagAdapter(context, dataList);

        recyclerView.setAdapter(adapter);
        // The outer listener is read at click time, so it can be set or replaced after initView;
        // while it is null, clicks are dropped.
        adapter.setOnItemClickListener(new TagAdapter.OnTagClickListener() {
            @Override
            public void onItemClick(KeyValueEntity preBookEntity, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(preBookEntity, position);
                }
            }
        });
    }

    public void setDataList(List<KeyValueEntity> houseEntities) {
        // The list is changed in place rather than replaced, keeping the instance given to
        // TagAdapter; a null argument leaves it empty.
        dataList.clear();
        if (houseEntities != null) {
            dataList.addAll(houseEntities);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public FlexGridSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlexGridSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

}
