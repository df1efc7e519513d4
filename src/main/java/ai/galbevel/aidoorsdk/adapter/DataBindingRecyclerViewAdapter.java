/*
 * Binds each row's item into one data-binding layout. onCreateViewHolder inflates mLayoutId
 * through DataBindingUtil, and onBindViewHolder sets the item as mVariableId and runs the bindings
 * at once. After that, an optional bind listener may adjust the holder. A row tap goes to
 * ClickTracker and then to the click listener, with the position captured at bind time. addData
 * and cleanData change the list held, while refresh swaps in another; each redraws all rows.
 */
package ai.galbevel.aidoorsdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import v2.ClickTracker;

/**
 * A list of one data-binding layout: each row's item is set as the layout's variable. The adapter
 * works on the list it was given, so cleanData empties the caller's list too.
 */
public class DataBindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<DataBindingRecyclerViewAdapter.DataBindingViewHolder> {
    private final Context mContext;
    private final int mLayoutId;
    private final int mVariableId;
    /**
     * Not copied; null only counts as zero rows in getItemCount.
     */
    private List<T> mData;
    private ItemClickListener mItemClickListener;
    private OnBindingViewHolderListener mOnBindingViewHolderListener;

    public DataBindingRecyclerViewAdapter(Context context, int layoutId, int variableId, List<T> data) {
        mContext = context;
        mLayoutId = layoutId;
        mVariableId = variableId;
        mData = data;
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutId, parent, false);
        return new DataBindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, final int position) {
        holder.getBinding().setVariable(mVariableId, mData.get(position));
        // Runs the pending bindings now, so the row already shows its item when the bind listener
        // below runs.
        holder.getBinding().executePendingBindings();
        if (mOnBindingViewHolderListener != null) {
            mOnBindingViewHolderListener.onHolderBinding(holder, position);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (mItemClickListener != null) {
                    // position is the one captured at bind, not read at tap time.
                    mItemClickListener.itemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void cleanData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /** Shows the given list from now on. */
    public void refresh(List<T> data) {
        // Later cleanData and addData calls act on this list, not on the earlier one.
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemCkickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnBindingViewHolderListener(OnBindingViewHolderListener listener) {
        mOnBindingViewHolderListener = listener;
    }

    /**
     * Holds the row's binding so each bind reuses it instead of looking up views.
     */
    public static class DataBindingViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public DataBindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public interface ItemClickListener {
        void itemClick(View view, int position);
    }

    public interface OnBindingViewHolderListener {
        void onHolderBinding(DataBindingViewHolder holder, int position);
    }
}
