/*
 * Fills a list of IndicatorView items from KeyValueEntity key/value pairs, with layout options
 * given through setters. Width and padding are applied in onCreateViewHolder, so they reach only
 * holders created after the setter call. Value placement, the right divider and the click listener
 * are applied in onBindViewHolder on every bind. When gridNum is positive, the divider rule hides
 * the divider at each row end; otherwise it hides it only on the final item.
 */
package com.galnodor.staff.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.galnodor.staff.widget.IndicatorView;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.util.List;

import v2.ClickTracker;

public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.Holder>
{

    private Context context;

    private List<KeyValueEntity> dataList;

    /**
     * When false, no item shows a right divider, whatever gridNum is.
     */
    private boolean isShowRightDivider;

    /**
     * 每个item宽度,仅大于0时生效
     */
    private int itemWidth;

    private OnItemClickListener onItemClickListener;

    /**
     * Items per row for the divider rule; 0 or a negative value falls back to hiding only the last
     * item's divider.
     */
    private int gridNum;

    /**
     * Set only by setPadding; while it is false the view's own wrapper padding is left alone.
     */
    private boolean isSetPadding;

    private int paddingLeft;

    private int paddingTop;

    private int paddingRight;

    private int paddingBottom;

    /**
     * Chooses between setValueUpText and setValueDown for showing the value.
     */
    private boolean showUpValue;

    public IndicatorAdapter(Context context, List<KeyValueEntity> dataList)
    {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount()
    {
        return dataList == null ? 0 : dataList.size();
    }

    public void setGridNum(int gridNum)
    {
        this.gridNum = gridNum;
    }

    public void setItemWidth(int itemWidth)
    {
        this.itemWidth = itemWidth;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Read only in onCreateViewHolder, so call it before holders are created; views that already
     * exist keep their old padding.
     */
    public void setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom)
    {
        this.isSetPadding = true;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    public void setShowRightDivider(boolean showRightDivider)
    {
        isShowRightDivider = showRightDivider;
    }

    public void setShowUpValue(boolean showUpValue)
    {
        this.showUpValue = showUpValue;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position)
    {
        holder.indicatorView.setKeyText(dataList.get(position).getKey());
        // A null value is shown as "--"; an empty string is passed through unchanged.
        String value = dataList.get(position).getValue() == null ? "--" : dataList.get(position).getValue();

        if (showUpValue)
        {
            holder.indicatorView.setValueUpText(value);
        }
        else
        {
            holder.indicatorView.setValueDown(value);
        }

        if (isShowRightDivider)
        {
            // Example with gridNum 3: positions 2 and 5 give (position + 1) % 3 == 0 and hide the
            // divider, while positions 0, 1, 3 and 4 show it.
            if (gridNum > 0)
            {
                // 如果是整数行则没有分隔符
                if ((position + 1) % gridNum == 0)
                {
                    holder.indicatorView.showRightDivider(false);
                }
                else
                {
                    holder.indicatorView.showRightDivider(true);
                }
            }
            else
            {
                // 最后一个没有分隔符
                if (position == dataList.size() - 1)
                {
                    holder.indicatorView.showRightDivider(false);
                }
                else
                {
                    holder.indicatorView.showRightDivider(true);
                }
            }
        }
        else
        {
            // Set explicitly to false because a recycled holder may still carry a divider from an
            // earlier bind.
            holder.indicatorView.showRightDivider(false);
        }

        holder.indicatorView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                if (onItemClickListener != null)
                {
                    // The entity is looked up again at click time, using the position captured at
                    // bind.
                    onItemClickListener.onItemClick(dataList.get(position), position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        IndicatorView indicatorView = new IndicatorView(context);

        // With an itemWidth of 0 or less, no layout params are set here.
        if (itemWidth > 0)
        {
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
            indicatorView.setLayoutParams(lp);
        }

        if (isSetPadding)
        {
            indicatorView.setWrapperPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }

        return new Holder(indicatorView);
    }

    public static class Holder extends RecyclerView.ViewHolder
    {

        public IndicatorView indicatorView;

        public Holder(View itemView)
        {
            super(itemView);

            // The item view is the IndicatorView that onCreateViewHolder built, so a cast is
            // enough and no child lookup is needed.
            indicatorView = (IndicatorView) itemView;
        }
    }

    public interface OnItemClickListener
    {
        void onItemClick(KeyValueEntity entity, int pos);
    }
}
