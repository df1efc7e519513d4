/*
 * Multi-view-type adapter in which subclasses map each item to a view type through
 * getViewTypeByModel, create holders in onMyCreateViewHolder and fill views in the four-argument
 * onBindViewHolder. After refresh with a null or empty list, mEmptyType becomes EMPTY_VIEW (-1)
 * and adds one row. That row gets type -1, inflates setEmptyLayout and skips data binding. Clicks
 * are delivered to a GmItemClickListener as the item model, not as a position.
 */
package ai.galbevel.aidoorsdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public abstract class MultipleBaseAdapter<T> extends RecyclerView.Adapter<McBaseViewHolder> {

    protected List<T> items;
    protected Context context;
    protected GmItemClickListener listener;
    /**
     * Serves as both the empty-state flag value and the view type returned for the empty row.
     */
    private final int EMPTY_VIEW = -1;
    private int mEmptyType = 0;

    @Override
    public int getItemCount() {
        // items must be non-null here, since the constructor stores it as given. Example: after
        // refresh with an empty list, the count is 0 + 1 = 1 row.
        return mEmptyType == EMPTY_VIEW ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mEmptyType == EMPTY_VIEW) {
            return EMPTY_VIEW ;
        }
        return getViewTypeByModel(items.get(position));
    }

    public List<T> getItems() {
        return items;
    }

    public void refresh(List<T> items) {
        if (items == null || items.isEmpty()) {
            mEmptyType = EMPTY_VIEW;
        } else {
            mEmptyType = 0;
        }
        // null sets the empty flag and replaces the previous list with an empty one; the notify still runs.
        this.items = items != null ? items : new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final McBaseViewHolder holder, final int position) {
        if (mEmptyType == EMPTY_VIEW) {
            DataBindingUtil.bind(holder.itemView);
            return;
        }
        // The view type is passed along so the subclass can fill each layout according to its
        // type.
        onBindViewHolder(holder.itemView, items.get(position), getItemViewType(position), position);

        if (listener != null) {

            // A new listener is set on each bind, and it captures the position from that bind; on
            // a tap it looks up items.get of that position at that moment.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    listener.onItemClick(items.get(position));
                }
            });
        }

    }


    @Override
    public McBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mEmptyType == EMPTY_VIEW) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), setEmptyLayout(), parent, false);
            return new McBaseViewHolder(binding.getRoot());
        }
        // Delegates to the subclass with the type that getViewTypeByModel chose for the item.
        return onMyCreateViewHolder(parent, viewType);
    }

    protected abstract McBaseViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType);

    public MultipleBaseAdapter(Context context, List<T> items, GmItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * 绑定数据
     */
    protected abstract void onBindViewHolder(View v, T t, int type, int position);

    protected abstract int setEmptyLayout();

    protected abstract int getViewTypeByModel(T t);
}
