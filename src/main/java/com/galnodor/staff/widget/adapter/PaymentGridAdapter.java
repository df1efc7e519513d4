/*
 * Read-only grid that shows each KeyValueEntity's key as a title and its value as content, with no
 * click handling or selection state.
 */
package com.galnodor.staff.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.util.List;

public class PaymentGridAdapter extends RecyclerView.Adapter<PaymentGridAdapter.Holder>
{

    private final Context context;

    private List<KeyValueEntity> dataList;

    public PaymentGridAdapter(Context context, List<KeyValueEntity> dataList)
    {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount()
    {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position)
    {
        KeyValueEntity entity = dataList.get(position);
        // Key and value are both written on every bind, so a recycled holder's text is fully
        // replaced.
        holder.tvTitle.setText(entity.getKey());
        holder.tvContext.setText(entity.getValue());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated without a parent, so layout params on the XML root are not attached.
        View view = View.inflate(context, 2131493449, null);
        return new Holder(view);
    }

    public static class Holder extends RecyclerView.ViewHolder
    {

        public TextView tvTitle;

        public TextView tvContext;

        public Holder(View itemView)
        {
            super(itemView);

            // The title id comes from the imported R class and the content view uses a numeric id;
            // if either view is missing from the inflated layout, findViewById returns null.
            tvTitle = (TextView) itemView.findViewById(R.id.title);
            tvContext = (TextView) itemView.findViewById(2131296887);
        }
    }
}
