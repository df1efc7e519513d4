/*
 * Provides a RecyclerView adapter base that routes clicks on any item's root view to a single
 * OnItemClickListener, with the item's position. onCreateViewHolder asks the subclass for the root
 * view, registers the adapter itself as that view's click listener, and then wraps the view with
 * getViewHolder. onBindViewHolder stores the position in the view's tag before updateViewHolder
 * fills the holder. onClick reads the tag back, so a click reaches the listener only after the
 * view has been bound at least once.
 */
package ai.galbevel.aidoorsdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

/**
 * AbsItemClickableRcViewAdapter
 * 给item进行click设定
 */

public abstract class
AbsItemClickableRcViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements View.OnClickListener {

    /**
     * Raw list that setData may replace with null; getItemCount and cleanData both treat null as
     * an empty list.
     */
    protected List mDataList = new ArrayList();
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener;

    public AbsItemClickableRcViewAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void cleanData() {
        if (mDataList == null) {
            return;
        }
        mDataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // onClick casts this tag back to int, so it must stay an Integer holding the position from
        // the latest bind.
        holder.itemView.setTag(position);
        updateViewHolder(holder, position);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (mOnItemClickListener != null && v.getTag() != null) {
            // The tag is non-null here, so the cast unboxes the Integer set in onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getRootView(parent, viewType);
        view.setOnClickListener(this);
        VH vh = getViewHolder(view, viewType);
        return vh;
    }

    public void setData(List data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public abstract View getRootView(ViewGroup parent, int viewType);

    public abstract VH getViewHolder(View rootView, int viewType);

    public abstract void updateViewHolder(VH holder, int position);

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);

        void showConflict(View view, int position);
    }
}
