/*
 * Shows each option's value text in a dropdown row and reports the tapped row's entity and
 * position to one listener.
 */
package com.brirador.rcwz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.rcwz.R;
import com.brirador.rcwz.bean.KeyValueEntity;

import java.util.List;

/**
 * Rows of a dropdown over the caller's list (kept, not copied), each showing an option's text.
 */
public class DropdownSelectorAdapter extends RecyclerView.Adapter<DropdownSelectorAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(KeyValueEntity entity, int position);
    }

    private final Context mContext;
    /**
     * This is the caller's own list, so changes to it show only after the caller notifies the
     * adapter.
     */
    private final List<KeyValueEntity> mData;
    private OnItemClickListener mOnItemClickListener;

    public DropdownSelectorAdapter(Context context, List<KeyValueEntity> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.wz_item_dropdown_selector, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        KeyValueEntity entity = mData.get(position);
        holder.tvContent.setText(entity.getValue());
        // A new listener is set on every bind. The entity is the one bound, but the position is
        // read at tap time, so a row moved since binding reports where it is now, or -1 if the
        // holder has no position.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(entity, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvContent;

        Holder(View view) {
            super(view);
            // Looked up once per holder, not on each bind.
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
