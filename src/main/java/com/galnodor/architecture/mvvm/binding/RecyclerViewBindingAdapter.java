package com.galnodor.architecture.mvvm.binding;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.architecture.mvvm.binding.viewadapter.recyclerview.LayoutManagers;

import java.util.List;

/**
 * What the bindings do for a RecyclerView's adapter, layoutManager and dataList attributes.
 */
public class RecyclerViewBindingAdapter {

    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        if (adapter != null && recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory) {
        recyclerView.setLayoutManager(factory.create(recyclerView));
    }

    /** Hands the list to the list's adapter, which shows what changed. */
    @SuppressWarnings("unchecked")
    public static void dataList(RecyclerView recyclerView, List list) {
        if (recyclerView.getAdapter() instanceof ListAdapter) {
            ((ListAdapter) recyclerView.getAdapter()).submitList(list);
        }
    }
}
