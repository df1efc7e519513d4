/*
 * Shows KeyValueEntity items as person cards whose look follows each entity's isSelect() flag. A
 * tap does not change the flag. It only passes the bound position and the entity to the listener.
 * A change of selection therefore shows up only after the caller updates the entities and the rows
 * are bound again.
 */
package com.galnodor.staff.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.util.List;

import v2.ClickTracker;

import util.ResourceUtils;

public class PeopleSelectorAdapter extends RecyclerView.Adapter<PeopleSelectorAdapter.Holder>
{

    private Context context;

    private List<KeyValueEntity> dataList;

    private OnItemClickListener onItemClickListener;

    public PeopleSelectorAdapter(Context context, List<KeyValueEntity> dataList)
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
        KeyValueEntity entity = dataList.get(position);

        holder.tvDesc.setText(entity.getValue());
        // Selected rows get a different card background, text colour and header image, and the
        // indicator is shown. Unselected rows hide the indicator with GONE so it takes no space.
        // All four properties are set in both branches, so recycled holders carry no stale look.
        if (entity.isSelect())
        {
            holder.llOuter.setBackgroundDrawable(ResourceUtils.getDrawable(2131231730));
            holder.tvDesc.setTextColor(ResourceUtils.getColor(2131100816));
            holder.ivHeader.setImageDrawable(ResourceUtils.getDrawable(2131624035));
            holder.ivIndicator.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.llOuter.setBackgroundDrawable(ResourceUtils.getDrawable(2131231731));
            holder.tvDesc.setTextColor(ResourceUtils.getColor(2131100793));
            holder.ivHeader.setImageDrawable(ResourceUtils.getDrawable(2131624034));
            holder.ivIndicator.setVisibility(View.GONE);
        }

        holder.rootView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                if (onItemClickListener != null)
                {
                    // The listener takes the position first and then the entity, unlike the other
                    // listener interfaces in this package.
                    onItemClickListener.onItemClick(position, dataList.get(position));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with a null parent, so layout params on the XML root are not applied.
        View view = View.inflate(context, 2131493453, null);
        return new Holder(view);
    }

    public static class Holder extends RecyclerView.ViewHolder
    {

        public View rootView;

        public ImageView ivHeader;

        public TextView tvDesc;

        public ImageView ivIndicator;

        public LinearLayout llOuter;

        public Holder(View itemView)
        {
            super(itemView);

            rootView = itemView;
            // All four views must exist in the inflated layout, or findViewById leaves the
            // matching field null and binding fails on it.
            ivHeader = (ImageView) itemView.findViewById(2131297783);
            tvDesc = (TextView) itemView.findViewById(2131299671);
            ivIndicator = (ImageView) itemView.findViewById(2131297787);
            llOuter = (LinearLayout) itemView.findViewById(2131298070);
        }
    }

    public interface OnItemClickListener
    {
        void onItemClick(int pos, KeyValueEntity entity);
    }
}
