/*
 * Generic RecyclerView adapter over a list: subclasses give a layout per view type and bind each
 * item, and the adapter routes whole-row clicks to an optional OnItemClickListener. The nested
 * holder caches child views by id, so binding again skips findViewById. Data is replaced with
 * setDataList or appended with addDataList, and each is followed by a full notifyDataSetChanged.
 */
package com.norbelia.rx_base.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

/**
 * 通用列表适配器：子类给出条目布局并绑定数据，点击整行回调 OnItemClickListener
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter.CommonViewHolder> {
    protected Context mContext;
    /**
     * setDataList stores the caller's list itself, so later outside changes to that list show
     * after the next notify.
     */
    protected List<T> dataList = new ArrayList<>();
    private OnItemClickListener<T> itemClickListener;

    public CommonAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 条目布局
     */
    public abstract int bindItemView(int viewType);

    public abstract void onBindView(CommonViewHolder holder, T itemData, int position);

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(bindItemView(viewType), parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        final T item = getItemData(position);
        onBindView(holder, item, position);
        // A new listener is set on every bind. It reads the position at click time, so a row that
        // moved since binding reports its current position and data.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to ClickTracker before the listener check, so tracking
                // happens even when no listener is set.
                ClickTracker.onClick(v);
                if (itemClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    // NO_POSITION means the row is being removed or the data changed before a new
                    // layout pass, and such clicks are dropped.
                    if (pos != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(pos, getItemData(pos));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The public setters never store null, so null here comes only from a subclass assigning
        // the field directly.
        return dataList == null ? 0 : dataList.size();
    }

    public T getItemData(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list; BannerPagerAdapter
        // overrides this method to wrap positions.
        return dataList.get(position);
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * 替换全部数据，null 视为空列表
     */
    public void setDataList(List<T> list) {
        this.dataList = list == null ? new ArrayList<T>() : list;
        // A full refresh rebinds every visible row and plays no item animations.
        notifyDataSetChanged();
    }

    public void addDataList(List<T> list) {
        if (list == null) {
            return;
        }
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // This appends to the stored list itself, so any list given to setDataList must be
        // mutable.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    public static class CommonViewHolder extends RecyclerView.ViewHolder {
        /**
         * Per-holder cache keyed by view id; an id that is not found caches null and is looked up
         * again on each call.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public CommonViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            // This is an unchecked cast, so asking for the wrong view type fails with
            // ClassCastException at the caller.
            return (V) view;
        }

        public View getView(int id) {
            return findView(id);
        }

        public ImageView getImageView(int id) {
            return findView(id);
        }

        public TextView getTextView(int id) {
            return findView(id);
        }

        public CommonViewHolder setText(int id, CharSequence text) {
            getTextView(id).setText(text);
            return this;
        }

        /**
         * color 为颜色资源 id
         */
        public CommonViewHolder setTextColor(int id, int color) {
            // The int is resolved as a color resource, so a raw ARGB value will not be found as a
            // resource.
            getTextView(id).setTextColor(ContextCompat.getColor(itemView.getContext(), color));
            return this;
        }

        public CommonViewHolder setVisible(int id, boolean visible) {
            // Hidden views use GONE and give up their layout space.
            getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public CommonViewHolder setBackgroundResource(int id, int resId) {
            getView(id).setBackgroundResource(resId);
            return this;
        }

        public CommonViewHolder setImageResource(int id, int resId) {
            getImageView(id).setImageResource(resId);
            return this;
        }
    }
}
