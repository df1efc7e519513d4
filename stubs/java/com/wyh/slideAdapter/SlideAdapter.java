// Stand-in for SlideAdapter (com.wyh.slideAdapter, JitPack only, not served): a RecyclerView
// adapter over a list the caller keeps, one row layout, rows filled by an ItemBinder (no swipe
// menus: nothing here asks for them).
package com.wyh.slideAdapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SlideAdapter extends RecyclerView.Adapter<SlideViewHolder> {
    private final List<?> data;
    private ItemBinder binder;
    private int layoutId;

    private SlideAdapter(List<?> data) {
        this.data = data;
    }

    public static SlideAdapter of(List<?> data) {
        return new SlideAdapter(data);
    }

    public SlideAdapter bind(ItemBinder binder) {
        this.binder = binder;
        return this;
    }

    public SlideAdapter layout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public SlideAdapter into(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    @Override
    public SlideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SlideViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(SlideViewHolder holder, int position) {
        if (binder != null) {
            binder.onBind(holder, data.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
