/*
 * Keeps a stack of tabs for the arrears-reason levels and draws it as a horizontal list backed by
 * that same tabs list. addCrumb pushes a tab and reports onTabSelected. selectTab either reports
 * the current tab again or cuts the stack back to an earlier tab and reports onTabChanged. Tabs
 * are only removed from the end, so each tab's level stays equal to its position. The tap handler
 * relies on this when it passes the tab's level to selectTab. The listener is told only after the
 * list and the adapter have changed.
 */
package com.galnodor.payment.widget.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.payment.api.entity.ArrearsReasonEntity;

import java.util.ArrayList;
import java.util.List;

import om.galnodor.sacunimpcore.databinding.LayoutBreadcrumbsContainerBinding;
import om.galnodor.sacunimpcore.databinding.LayoutBreadcrumbsTabBinding;
import v2.ClickTracker;

/**
 * 欠费原因的面包屑导航：每一级为一个 tab（名称 + 该级的原因列表），最后一个 tab 为当前级。
 * A tap on an earlier tab drops the tabs after it and reports onTabChanged; a tap on the last one
 * reports onTabReselected. Every tab but the first shows its arrow.
 */
public class BreadCrumbsView extends FrameLayout {

    /**
     * Each callback gets a tab whose reasons the caller shows. With no listener set, the tabs
     * still change but nothing is reported.
     */
    public interface OnTabChangeListener {
        void onTabSelected(BreadCrumbTab tab);

        void onTabReselected(BreadCrumbTab tab);

        void onTabChanged(BreadCrumbTab tab);
    }

    public static class BreadCrumbTab {
        private final String name;
        private final int level;
        /**
         * Kept as the list given to addCrumb, not a copy.
         */
        private final List<ArrearsReasonEntity> reasons;

        BreadCrumbTab(String name, int level, List<ArrearsReasonEntity> reasons) {
            this.name = name;
            this.level = level;
            this.reasons = reasons;
        }

        public String getName() {
            return name;
        }

        public int getLevel() {
            return level;
        }

        public List<ArrearsReasonEntity> getReasons() {
            return reasons;
        }
    }

    /**
     * Ordered bottom to top: index 0 is the first level and the last entry is the current one.
     */
    private final List<BreadCrumbTab> tabs = new ArrayList<>();
    private final TabAdapter adapter = new TabAdapter();
    private RecyclerView recyclerView;
    private OnTabChangeListener listener;

    public BreadCrumbsView(Context context) {
        super(context);
        init(context);
    }

    public BreadCrumbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BreadCrumbsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutBreadcrumbsContainerBinding binding = LayoutBreadcrumbsContainerBinding.inflate(LayoutInflater.from(context), this, true);
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public void setOnTabListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 添加一级并选中
     */
    public void addCrumb(String name, List<ArrearsReasonEntity> reasons) {
        // The new tab's level is the count before the add. With two tabs present, the new tab gets
        // level 2 and sits at position 2.
        BreadCrumbTab tab = new BreadCrumbTab(name, tabs.size(), reasons);
        tabs.add(tab);
        // A full refresh rather than an insert, because the tab that was last loses its selected
        // look while the new one gains it.
        adapter.notifyDataSetChanged();
        // Keeps the newest tab in sight when the row is wider than the view.
        recyclerView.scrollToPosition(tabs.size() - 1);
        if (listener != null) {
            listener.onTabSelected(tab);
        }
    }

    /**
     * 当前级（最后一个 tab），还没有 tab 时为 null
     */
    public BreadCrumbTab getLastTab() {
        return tabs.isEmpty() ? null : tabs.get(tabs.size() - 1);
    }

    /**
     * 回到第 level 级，其后的各级移除
     */
    public void selectTab(int level) {
        // Out-of-range levels are ignored with no callback. This includes any call while there are
        // no tabs.
        if (level < 0 || level >= tabs.size()) {
            return;
        }
        BreadCrumbTab tab = tabs.get(level);
        if (level == tabs.size() - 1) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        // With four tabs and level 1, this drops levels 2 and 3 in place, leaving level 1 as the
        // current tab.
        tabs.subList(level + 1, tabs.size()).clear();
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onTabChanged(tab);
        }
    }

    private static class TabHolder extends RecyclerView.ViewHolder {
        final LayoutBreadcrumbsTabBinding binding;

        TabHolder(LayoutBreadcrumbsTabBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class TabAdapter extends RecyclerView.Adapter<TabHolder> {
        @NonNull
        @Override
        public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TabHolder(LayoutBreadcrumbsTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TabHolder holder, int position) {
            BreadCrumbTab tab = tabs.get(position);
            holder.binding.tvContent.setText(tab.getName());
            // Selection is recomputed on every bind, which is why add and select refresh every
            // row.
            holder.binding.tvContent.setSelected(position == tabs.size() - 1);
            holder.binding.ivArrow.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // Set again on each bind because holders are recycled between positions. The captured
            // tab's level equals its position.
            holder.itemView.setOnClickListener(v -> {
                ClickTracker.onClick(v);
                selectTab(tab.getLevel());
            });
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }
    }
}
