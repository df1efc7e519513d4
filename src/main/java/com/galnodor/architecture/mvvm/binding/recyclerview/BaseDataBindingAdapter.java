/*
 * onCreateViewHolder inflates a row for each view type and puts one click listener on each row's
 * root. onBindViewHolder gets the binding back from the row view, lets the subclass fill it, and
 * runs the pending bindings at once.
 */
package com.galnodor.architecture.mvvm.binding.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import v2.ClickTracker;

/**
 * A list adapter whose rows are data-binding layouts: subclasses name the row layout and fill a
 * row's binding in {@link #onBindItem}. Lists come through submitList; the diff callback decides
 * which rows are redrawn (by default, rows whose items are equal stay as they are).
 */
public abstract class BaseDataBindingAdapter<M, B extends ViewDataBinding> extends ListAdapter<M, RecyclerView.ViewHolder> {

    protected Context mContext;
    /**
     * While this is null, row clicks are ignored.
     */
    protected OnItemClickListener<M> mOnItemClickListener;

    public BaseDataBindingAdapter(Context context) {
        this(context, new DiffUtil.ItemCallback<M>() {
            @Override
            public boolean areItemsTheSame(@NonNull M oldItem, @NonNull M newItem) {
                // The default uses equals for both identity and contents, so an item whose equals
                // result changes is treated as removed and inserted, not changed. Types that do
                // not override equals are compared by reference.
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull M oldItem, @NonNull M newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    public BaseDataBindingAdapter(Context context, @NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(diffCallback);
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener<M> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    protected abstract int getLayoutResId(int viewType);

    protected abstract void onBindItem(B binding, M item, RecyclerView.ViewHolder holder);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; getLayoutResId must
        // name a data-binding layout whose binding is B.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutResId(viewType), parent, false);
        RecyclerView.ViewHolder holder = new BaseBindingViewHolder(binding.getRoot());
        binding.getRoot().setOnClickListener(v -> {
            ClickTracker.onClick(v);
            // The position is read at click time, not when the holder is created, because the
            // holder is reused for other items. NO_POSITION, for example while the item is being
            // removed, is skipped.
            int position = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                // v.getId() is the row root's id, since the listener sits on the root;
                // getCurrentList gives the item shown at that position now.
                mOnItemClickListener.onItemClick(v.getId(), getCurrentList().get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This works because DataBindingUtil.inflate tied the binding to its root view.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        onBindItem(binding, getItem(position), holder);
        // Without this the new values would apply on the next frame, and a recycled row could
        // briefly show the previous item.
        binding.executePendingBindings();
    }

    public interface OnItemClickListener<M> {
        void onItemClick(int viewId, M item, int position);
    }

    public static class BaseBindingViewHolder extends RecyclerView.ViewHolder {
        BaseBindingViewHolder(@NonNull android.view.View itemView) {
            super(itemView);
        }
    }
}
