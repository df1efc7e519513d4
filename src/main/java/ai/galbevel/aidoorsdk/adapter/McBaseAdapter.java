/*
 * Generic RecyclerView adapter that inflates getLayoutId through DataBinding. It hands the
 * existing binding, the item and its position to the abstract three-argument onBindViewHolder. The
 * holder keeps no binding of its own; on each bind the binding is fetched back from itemView with
 * DataBindingUtil.getBinding. An optional position listener is attached to a holder only on its
 * first bind.
 */
package ai.galbevel.aidoorsdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 带有databinding的adapter类
 */

public abstract class McBaseAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter<McBaseViewHolder> {

    protected List<T> items;
    protected Context context;
    /**
     * Stays null with the two-argument constructor, in which case holders get no click listener.
     */
    protected McBaseViewHolder.RecyclerViewClickListener listener;

    public McBaseAdapter(Context context, List<T> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public void refresh(List<T> items) {
        // A null list is ignored: the previous list and the display stay as they were, with no
        // notify.
        if (items == null) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(McBaseViewHolder holder, int position) {
        // A recycled holder keeps the listener from its first bind, so it is set once per holder.
        if (holder.getListener() == null && listener != null) {
            holder.setListener(listener);
        }
        // getBinding returns the binding created by inflate in onCreateViewHolder; the assignment
        // to V is an unchecked generic conversion.
        onBindViewHolder(DataBindingUtil.getBinding(holder.itemView), items.get(position), position);
    }

    @Override
    public McBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        V v = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), parent, false);
        return new McBaseViewHolder(v.getRoot());
    }

    /**
     * 绑定数据
     */
    protected abstract void onBindViewHolder(V v, T t, int position);

    public McBaseAdapter(Context context, List<T> items, McBaseViewHolder.RecyclerViewClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * 绑定layoutId
     */
    protected abstract int getLayoutId();
}
