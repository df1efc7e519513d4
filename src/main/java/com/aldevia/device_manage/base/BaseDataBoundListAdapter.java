/*
 * Base RecyclerView adapter that holds a list of T and creates each row's binding of type V by
 * reflection from the subclass's type arguments. onBindViewHolder wires click and long-click
 * listeners while items are clickable, then hands the row to the abstract bind and flushes its
 * bindings. replace computes a DiffUtil diff between the old and new lists on an AsyncTask, using
 * the subclass's areItemsTheSame and areContentsTheSame. A version counter discards results that
 * are overtaken by a later replace or replaceDats. Child-view listeners are stored here only and
 * left for subclasses to invoke.
 */
package com.aldevia.device_manage.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.utils.ReflectUtil;

import v2.ClickTracker;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataBoundListAdapter<T, V extends ViewDataBinding>
        extends RecyclerView.Adapter<BaseDataBoundViewHolder<V>> {

    /**
     * May be null, which getItemCount treats as empty. replace and replaceDats keep the caller's
     * list instance, so clear empties that same list.
     */
    protected List<T> items;
    /**
     * Null until the first onCreateViewHolder call.
     */
    protected Context mContext;
    /**
     * Bumped by replace and replaceDats; a background diff applies only if the version it captured
     * is still current.
     */
    private int mDataVersion = 0;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;
    private boolean mItemClickable = true;




    @Override
    public final BaseDataBoundViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        V binding = createBinding(parent, viewType);
        mContext = parent.getContext();
        return new BaseDataBoundViewHolder<>(binding);
    }

    private V createBinding(ViewGroup parent, int viewType) {
        // The concrete adapter must extend this class with concrete T and V, directly or through
        // one plain class that does. The first type argument assignable to ViewDataBinding is
        // used, so T must not itself be a binding.
        Type type = getClass().getGenericSuperclass();
        // Example: for a concrete subclass of ExpandBaseDataBoundListAdapter, the direct
        // superclass is that plain class, so the code steps up once more to reach
        // BaseDataBoundListAdapter<TaskSpaceDevice, ItemReceiveContentBinding>.
        if (type instanceof Class) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Type[] trueType = ((ParameterizedType) type).getActualTypeArguments();
        for (int i = 0; i < trueType.length; i++) {
            if (ViewDataBinding.class.isAssignableFrom((Class<?>) trueType[i])) {
                // Inflated with the parent but not attached, so the RecyclerView supplies layout
                // params and adds the view itself.
                return (V) ReflectUtil.reflectDataBinding(
                        (Class<ViewDataBinding>) trueType[i], LayoutInflater.from(parent.getContext()), parent, false);
            }
        }
        throw new IllegalAccessError("Cannot access data binding class, please " +
                "check your actual type arguments.");
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public final List<T> getItems() {
        return items;
    }

    public final void clear() {
        if (items != null) {
            items.clear();
        }
        // Notifies a full refresh even when items is null.
        this.notifyDataSetChanged();
    }

    public final T getItem(int position) {
        // Out-of-range positions at or past the size return null (size 3, position 3 gives null);
        // a negative position still reaches get and throws.
        return items != null && items.size() > position ? items.get(position) : null;
    }


    @Override
    public final void onBindViewHolder(final BaseDataBoundViewHolder<V> holder, final int position) {
        // While items are not clickable no listeners are set here, and a missing listener leaves
        // that gesture unset.
        if (isItemClickable()) {
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // The position is read at click time, since rows may have moved after
                        // binding; NO_POSITION, as during a pending removal, is ignored.
                        int current = holder.getAdapterPosition();
                        if (current != RecyclerView.NO_POSITION) {
                            mOnItemClickListener.onItemClick(BaseDataBoundListAdapter.this, current);
                        }
                    }
                });
            }

            if (mOnItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int current = holder.getAdapterPosition();
                        if (current != RecyclerView.NO_POSITION) {
                            mOnItemLongClickListener.onItemLongClick(BaseDataBoundListAdapter.this, current);
                        }
                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
                });
            }
        }
        // domain is null when the position is past the list's end.
        bind(holder, position, getItem(position));
        // Applies pending binding changes now, so the row is measured and drawn with the new
        // values.
        holder.binding.executePendingBindings();
    }

    @SuppressLint("StaticFieldLeak")
    public void replace(final List<T> update) {
        // The version is captured before any branch, so even the synchronous paths invalidate a
        // diff still running.
        final int startVersion = ++mDataVersion;
        if (this.items == null) {
            // null to null changes nothing; null to a list is a full refresh because there is
            // nothing to diff against.
            if (update == null) {
                return;
            }
            items = update;
            notifyDataSetChanged();
        } else if (update == null) {
            int oldSize = this.items.size();
            this.items = null;
            // Example: with 4 old items, items becomes null and rows 0 to 3 are reported removed,
            // so getItemCount returns 0.
            notifyItemRangeRemoved(0, oldSize);
        } else {//刷新列表中第一层数据
            // Both lists are read off the main thread while the diff runs, and items still shows
            // the old list until onPostExecute, so neither list may change in the meantime.
            final List<T> old = this.items;
            new AsyncTask<Void, Void, DiffUtil.DiffResult>() {
                @Override
                protected DiffUtil.DiffResult doInBackground(Void... voids) {
                    return DiffUtil.calculateDiff(new DiffUtil.Callback() {
                        @Override
                        public int getOldListSize() {
                            return old.size();
                        }

                        @Override
                        public int getNewListSize() {
                            return update.size();
                        }

                        @Override
                        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                            T o = old.get(oldItemPosition);
                            T n = update.get(newItemPosition);
                            return BaseDataBoundListAdapter.this.areItemsTheSame(o, n);
                        }

                        @Override
                        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                            T o = old.get(oldItemPosition);
                            T n = update.get(newItemPosition);
                            return BaseDataBoundListAdapter.this.areContentsTheSame(o, n);
                        }
                    });
                }

                @Override
                protected void onPostExecute(DiffUtil.DiffResult diffResult) {
                    // Example: replace(A) captures version 1, then replace(B) sets 2 before A's
                    // diff ends; A's result sees 1 ≠ 2 and is dropped, and only B is applied.
                    if (startVersion != mDataVersion) {
                        // ignore update
                        return;
                    }
                    // items must hold the new list before dispatch, because the RecyclerView reads
                    // getItemCount while applying the updates.
                    items = update;
                    diffResult.dispatchUpdatesTo(BaseDataBoundListAdapter.this);
                }
            }.execute();
        }
    }

    /**
     * Replaces the list without diffing and redraws everything. A null update becomes an empty
     * list, not null. mDataVersion is bumped, so a diff started earlier by replace is discarded when
     * it finishes.
     */
    public void replaceDats(List<T> update) {
        // No diff runs, so a null update becomes an empty ArrayList and everything is redrawn.
        ++mDataVersion;
        if (update == null) {
            this.items = new ArrayList<>();
            notifyDataSetChanged();
        } else {//刷新列表中第一层数据
            items = update;
            notifyDataSetChanged();
        }
    }

    public final void setItemClickable(boolean clickable) {
        this.mItemClickable = clickable;
    }

    public final boolean isItemClickable() {
        return mItemClickable;
    }

    protected final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    protected final OnItemLongClickListener getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    public final void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    protected OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    protected OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return mOnItemChildLongClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener onItemChildLongClickListener) {
        mOnItemChildLongClickListener = onItemChildLongClickListener;
    }

    /**
     * Positions passed to these callbacks are adapter positions read at the moment of the gesture.
     */
    public interface OnItemClickListener {
        /**
         * 条目点击监听
         */
        void onItemClick(BaseDataBoundListAdapter adapter, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(BaseDataBoundListAdapter adapter, int position);
    }

    /**
     * This class only stores the child listeners; subclasses fetch them through the getters and
     * attach them in bind.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseDataBoundListAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        /**
         * The boolean result is for the caller's long-click handler to return.
         */
        boolean onItemChildLongClick(BaseDataBoundListAdapter adapter, View view, int position);
    }

    /**
     * Called on the main thread for every bound row; domain may be null, as described for getItem.
     */
    protected abstract void bind(BaseDataBoundViewHolder<V> holder, int position, T domain);

    /**
     * replace data行为中Data方法之一，检查数据在旧集合和新集合中的id是否相同
     *
     * @return true-数据id相同，false-数据id不同
     */
    protected abstract boolean areItemsTheSame(T oldData, T newData);

    /**
     * replace data行为中Data方法之一，比较两个相同id的数据，检查数据的内容是否相同
     *
     * @return true-数据内容相同，false-数据内容不同
     */
    protected abstract boolean areContentsTheSame(T oldData, T newData);


}
