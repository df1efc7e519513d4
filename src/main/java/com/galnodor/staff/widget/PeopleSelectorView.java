/*
 * A titled two-column grid of key/value entries where each tap toggles an entry's selected flag
 * and reports the current selection list. setDataList fills both dataList and selectList, seeding
 * the selection from entries already flagged as selected. Taps then add to or remove from
 * selectList, so it follows the flags. After setIsEnable(false), taps change nothing.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.http.R;
import com.galnodor.staff.widget.adapter.PeopleSelectorAdapter;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.util.ArrayList;
import java.util.List;

public class PeopleSelectorView extends LinearLayout {

    private RecyclerView recyclerView;
    private PeopleSelectorAdapter adapter;
    private List<KeyValueEntity> dataList = new ArrayList();
    /**
     * Holds the selected entries in the order they were flagged. The same list instance goes to
     * the listener on every tap.
     */
    private List<KeyValueEntity> selectList = new ArrayList();
    private OnSelectListener onSelectListener;
    private boolean isEnable = true;
    private TextView tvTitle;

    public PeopleSelectorView(Context context) {
        super(context);
        init(context);
    }

    public PeopleSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PeopleSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View rootView = View.inflate(context, R.layout.view_people_selector, this);
        tvTitle = rootView.findViewById(R.id.tv_title);
        recyclerView = rootView.findViewById(R.id.id_recyclerview);

        adapter = new PeopleSelectorAdapter(context, dataList);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PeopleSelectorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, KeyValueEntity entity) {
                // When disabled, the tap is dropped before any flag changes, so neither the
                // selection nor the listener is touched.
                if (!isEnable) {
                    return;
                }

                // The flag is flipped first and then read back through dataList at position to
                // decide whether the entity joins or leaves selectList.
                entity.setSelect(!entity.isSelect());
                adapter.notifyDataSetChanged();

                if (dataList.get(position).isSelect()) {
                    selectList.add(entity);
                } else {
                    selectList.remove(entity);
                }

                // Called on every enabled tap with no null check, so a listener has to be set
                // before taps arrive.
                onSelectListener.onSelect(selectList);

            }
        });
    }

    /**
     * Both lists are rebuilt from scratch, and a null list leaves both empty.
     */
    public void setDataList(List<KeyValueEntity> destDataList) {
        dataList.clear();
        selectList.clear();
        if (destDataList != null) {
            dataList.addAll(destDataList);
            for (KeyValueEntity entity : destDataList) {
                if (entity.isSelect()) {
                    selectList.add(entity);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setIsEnable(boolean enable) {
        this.isEnable = enable;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * An empty or null title keeps the layout's default text.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public interface OnSelectListener {
        void onSelect(List<KeyValueEntity> selectList);
    }

}
