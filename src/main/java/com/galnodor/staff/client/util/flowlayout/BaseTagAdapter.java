/*
 * Keeps its own copy of the tag items and builds each tag view from the subclass's layout, then
 * hands the view from getTagView and the item to onBindTag. A data change notifies the registered
 * observers, which is how a FlowTagLayout rebuilds its tags.
 */
package com.galnodor.staff.client.util.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags a FlowTagLayout shows, each drawn from the subclass's layout and bound by it; setting
 * new tags redraws the layout.
 */
public abstract class BaseTagAdapter<T, V extends View> extends BaseAdapter {
    protected final Context context;
    private final List<T> data = new ArrayList<>();

    public BaseTagAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> list) {
        // The list is copied, so later changes to the caller's list are not shown; null empties
        // the tags.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    protected abstract void onBindTag(V tagView, T item, int position);

    protected abstract V getTagView(View convertView);

    protected abstract int getLayoutId();

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is rebound as it is; otherwise the layout is inflated against the parent
        // without attaching it.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        onBindTag(getTagView(view), getItem(position), position);
        return view;
    }
}
