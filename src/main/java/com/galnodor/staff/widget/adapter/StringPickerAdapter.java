/*
 * Lists KeyValueEntity values as full-width picker rows of fixed height and reports which row was
 * tapped. Rows hold no selection state: the adapter shows only getValue() and passes each click to
 * the listener with its entity and position.
 */
package com.galnodor.staff.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zallato.parkcontrol.R;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.util.List;

import v2.ClickTracker;

import util.ResourceUtils;

public class StringPickerAdapter extends RecyclerView.Adapter<StringPickerAdapter.Holder>
{

    private Context context;

    private List<KeyValueEntity> dataList;

    private OnItemClickListener onItemClickListener;

    public StringPickerAdapter(Context context, List<KeyValueEntity> dataList)
    {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount()
    {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position)
    {
        // Only the value is shown; the key reaches the caller through the entity handed to
        // onItemClick.
        holder.tvContent.setText(dataList.get(position).getValue());

        holder.rootView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                if (onItemClickListener != null)
                {
                    // The entity is looked up in dataList at click time, using the position
                    // captured when the row was bound.
                    onItemClickListener.onItemClick(dataList.get(position), position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // View.inflate gets no parent, so the XML root's layout params are dropped. The params set
        // next give each row full width and a height of selector_item_height_54.
        View view = View.inflate(context, 2131493505, null);

        view.setLayoutParams(new RecyclerView.LayoutParams
                (RecyclerView.LayoutParams.MATCH_PARENT, ResourceUtils.getDimension(R.dimen.selector_item_height_54)));
        return new Holder(view);
    }

    public static class Holder extends RecyclerView.ViewHolder
    {

        /**
         * Private, yet the adapter's bind code can still use it because Holder is nested inside
         * the adapter class.
         */
        private View rootView;

        public TextView tvContent;

        public Holder(View itemView)
        {
            super(itemView);

            rootView = itemView;
            // The content id comes from a different R class than the dimension used for the row
            // height; if the layout lacks that view, tvContent is null.
            tvContent = (TextView) itemView.findViewById(com.galnodor.http.R.id.tv_content);
        }
    }

    public interface OnItemClickListener
    {
        void onItemClick(KeyValueEntity entity, int pos);
    }
}
