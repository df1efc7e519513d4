/*
 * Shows KeyValueEntity values as tags whose selected flag is both drawn and toggled in place.
 * onBindViewHolder paints each tag from isSelect(). Its click handler flips the flag on the shared
 * entity, repaints the same holder, then passes the entity and its bound position to the listener.
 * The constructor keeps the caller's list by reference, so the caller sees the new flag in its own
 * entities.
 */
package com.galnodor.staff.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.util.List;

import v2.ClickTracker;

import util.ResourceUtils;

/**
 * 自适应网格选择器
 */
public class FlexGridSelectorAdapter extends RecyclerView.Adapter<FlexGridSelectorAdapter.Holder>
{

    private Context context;

    /**
     * The caller's list, held by reference: toggles write into its entities, and getItemCount
     * treats null as an empty list.
     */
    private List<KeyValueEntity> dataList;

    private OnItemClickListener onItemClickListener;

    public FlexGridSelectorAdapter(Context context, List<KeyValueEntity> dataList)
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
    public void onBindViewHolder(final Holder holder, final int position)
    {
        final KeyValueEntity entity = dataList.get(position);

        holder.tvTag.setText(entity.getValue());
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the style of the entity it showed before.
        if (entity.isSelect())
        {
            holder.tvTag.setBackground(ResourceUtils.getDrawable(2131231769));
            holder.tvTag.setTextColor(ResourceUtils.getColor(2131100816));
        }
        else
        {
            holder.tvTag.setBackground(ResourceUtils.getDrawable(2131231660));
            holder.tvTag.setTextColor(ResourceUtils.getColor(2131100794));
        }

        holder.rootView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                // The flag flips only when a listener is registered; with none, a tap leaves both
                // the entity and its styling unchanged.
                if (onItemClickListener != null)
                {
                    entity.setSelect(!entity.isSelect());
                    // Repaints with the same resources the bind step uses, so the look after a tap
                    // matches what a later rebind would draw, without any notify call.
                    if (entity.isSelect())
                    {
                        holder.tvTag.setBackground(ResourceUtils.getDrawable(2131231769));
                        holder.tvTag.setTextColor(ResourceUtils.getColor(2131100816));
                    }
                    else
                    {
                        holder.tvTag.setBackground(ResourceUtils.getDrawable(2131231660));
                        holder.tvTag.setTextColor(ResourceUtils.getColor(2131100794));
                    }

                    // position is the value captured when the row was bound, not read again from
                    // the holder.
                    onItemClickListener.onItemClick(entity, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with a null parent, so layout params on the XML root are not applied to the
        // row.
        View view = View.inflate(context, 2131493416, null);
        return new Holder(view);
    }

    public static class Holder extends RecyclerView.ViewHolder
    {

        public View rootView;

        public TextView tvTag;


        public Holder(View itemView)
        {
            super(itemView);

            rootView = itemView;
            tvTag = (TextView) itemView.findViewById(2131299781);
        }
    }

    public interface OnItemClickListener
    {
        void onItemClick(KeyValueEntity entity, int pos);
    }
}
