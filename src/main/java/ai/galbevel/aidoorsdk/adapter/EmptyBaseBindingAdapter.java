/*
 * Extends the data-binding base adapter so that, after refresh with an empty list, it shows one
 * extra row inflated from setEmptyLayout. mEmptyType is both a flag and the count of extra rows.
 * When it is 1, it adds one row and forces every view type to EMPTY_VIEW, and onCreateViewHolder
 * and onBindViewHolder then skip the normal layout and data binding.
 */
package ai.galbevel.aidoorsdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * 请求结果为空时，显示空view
 */

public abstract class EmptyBaseBindingAdapter<T, V extends ViewDataBinding> extends McBaseAdapter<T, V> {

    private final int EMPTY_VIEW = 1;
    /**
     * Starts at 0, so a list passed to the constructor shows no empty row, even if that list is
     * empty, until refresh runs.
     */
    private int mEmptyType = 0;

    public EmptyBaseBindingAdapter(Context context, List<T> item) {
        this(context, item, null);
    }

    @Override
    public int getItemCount() {
        // With an empty list and the flag at 1, the count is 0 + 1 = 1: the single empty row.
        return super.getItemCount() + mEmptyType;
    }

    @Override
    public int getItemViewType(int position) {
        if (mEmptyType == EMPTY_VIEW) {
            return EMPTY_VIEW;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void refresh(List<T> items) {
        // The flag is set before super.refresh so its notifyDataSetChanged sees the new state;
        // super.refresh returns without notifying for null, so null keeps the flag as it is.
        if (items != null) {
            mEmptyType = items.isEmpty() ? EMPTY_VIEW : 0;
        }
        super.refresh(items);
    }

    public EmptyBaseBindingAdapter(Context context, List<T> item, McBaseViewHolder.RecyclerViewClickListener listener) {
        super(context, item, listener);
    }

    @Override
    public void onBindViewHolder(McBaseViewHolder holder, int position) {
        if (mEmptyType == EMPTY_VIEW) {
            // Binds the empty layout with no data and skips super, whose items.get(position) would
            // throw on the empty list.
            DataBindingUtil.bind(holder.itemView);
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public McBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mEmptyType == EMPTY_VIEW) {
            V v = DataBindingUtil.inflate(LayoutInflater.from(context), setEmptyLayout(), parent, false);
            return new McBaseViewHolder(v.getRoot());
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * 返回layout 空加载等待框
     */
    protected abstract int setEmptyLayout();
}
