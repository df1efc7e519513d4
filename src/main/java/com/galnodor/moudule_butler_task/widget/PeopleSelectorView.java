/*
 * Shows a titled two-column grid of KeyValueEntity items in which each tap flips that item's
 * selected flag. It also keeps a separate list of the currently selected entries and reports that
 * list to a listener after every change. setDataList replaces the items and fills the selected
 * list from flags already set on the incoming entries. Later taps add entries to that list or
 * remove them. setIsEnable(false) makes taps do nothing.
 */
package com.galnodor.moudule_butler_task.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;

import java.util.ArrayList;
import java.util.List;

import app.butler.adapter.PeopleSelectorAdapter;

/**
 * 人员选择控件
 */
public class PeopleSelectorView extends LinearLayout {

    private TextView titleView;
    private RecyclerView recyclerView;
    private PeopleSelectorAdapter adapter;

    private OnSelectListener selectListener;

    /**
     * Handed to the adapter at construction; setDataList clears and refills this same list object
     * rather than assigning a new one.
     */
    private List<KeyValueEntity> dataList = new ArrayList<>();
    /**
     * Holds the entries whose flag is on; setDataList fills it in data order, and each tap that
     * turns an entry on appends it at the end.
     */
    private List<KeyValueEntity> selectedList = new ArrayList<>();
    /**
     * Only gates tap handling in the click listener; the grid is still drawn and refreshed when
     * false.
     */
    private boolean enabled = true;

    public PeopleSelectorView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Called by every constructor; inflates the layout with this view as parent, so the title and
     * grid become its children.
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.widget_people_selector_view, this);
        titleView = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.rv);

        adapter = new PeopleSelectorAdapter(context, dataList);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new PeopleSelectorAdapter.OnPeopleClickListener() {
            @Override
            public void onPeopleClick(int position, KeyValueEntity project) {
                if (!enabled) {
                    return;
                }
                // The tapped entity's own flag is flipped first, so the check that follows reads
                // the new state.
                project.setSelected(!project.isSelected());
                if (dataList.get(position).isSelected()) {
                    selectedList.add(project);
                } else {
                    selectedList.remove(project);
                }
                // The adapter gets the new count before a full refresh redraws every cell.
                adapter.setSelectedCount(selectedList.size());
                adapter.notifyDataSetChanged();
                if (selectListener != null) {
                    // The listener receives selectedList itself, so later taps keep changing the
                    // list it was given.
                    selectListener.onSelect(selectedList);
                }
            }
        });
    }

    public PeopleSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PeopleSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * A null list just empties the grid; e.g. three entries with only the second flagged leave a
     * one-element selection, and the listener is not called here.
     */
    public void setDataList(List<KeyValueEntity> projects) {
        dataList.clear();
        selectedList.clear();
        if (projects != null) {
            dataList.addAll(projects);
            for (KeyValueEntity project : projects) {
                if (project.isSelected()) {
                    selectedList.add(project);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setIsEnable(boolean enable) {
        this.enabled = enable;
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * A null or empty title leaves the current text unchanged.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public interface OnSelectListener {
        void onSelect(List<KeyValueEntity> selectedProjects);
    }
}
