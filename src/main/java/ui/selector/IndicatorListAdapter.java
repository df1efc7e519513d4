/*
 * RecyclerView adapter that shows each key/value entry as an IndicatorView. The key is the label,
 * and the value is placed above or below it depending on valueUp, with "--" shown for a null
 * value. Item width and padding are applied only when a view holder is created, so they must be
 * set before the list first lays out. valueUp, showDividers and spanCount are read on every bind,
 * so they take effect once the rows are rebound. The entry list is held by reference, not copied.
 */
package ui.selector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.IndicatorView;
import com.galnodor.common.widget.entity.KeyValueEntity;

import v2.ClickTracker;

import java.util.List;

public class IndicatorListAdapter extends RecyclerView.Adapter<IndicatorListAdapter.IndicatorViewHolder> {
    private Context context;

    /**
     * -1 means no grid. Any value of 0 or less makes the divider logic treat all items as one row.
     */
    private int spanCount = -1;

    /**
     * 0 or less leaves the IndicatorView's own layout params in place.
     */
    private int itemWidth = 0;

    private IndicatorItemClickListener itemClickListener;

    private List<KeyValueEntity> items;

    private boolean hasPadding = false;

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    private boolean showDividers;

    private boolean valueUp = false;

    public IndicatorListAdapter(Context context, List<KeyValueEntity> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final IndicatorViewHolder holder,  final int position) {
        holder.indicator.setKeyText(items.get(position).getKey());
        String value = items.get(position).getValue() == null ? "--" : items.get(position).getValue();
        if(valueUp) {
            holder.indicator.setValueUpText(value);
        } else {
            holder.indicator.setValueDown(value);
        }
        if(showDividers) {
            if(spanCount > 0) {
                // With spanCount 3, positions 2, 5 and 8 give (position + 1) % 3 == 0, so the last
                // cell of each row hides its right divider.
                if((position + 1) % spanCount == 0) {
                    holder.indicator.setRightDividerVisible(false);
                } else {
                    holder.indicator.setRightDividerVisible(true);
                }
            } else {
                // Without a span count, only the last item hides its divider.
                if(position == items.size() - 1) {
                    holder.indicator.setRightDividerVisible(false);
                } else {
                    holder.indicator.setRightDividerVisible(true);
                }
            }
        } else {
            holder.indicator.setRightDividerVisible(false);
        }

        holder.indicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Reads the position at click time rather than the bound position, so a row that
                // has moved reports its current item. NO_POSITION appears for a row removed before
                // the next layout pass.
                int currentPosition = holder.getAdapterPosition();
                if(null != itemClickListener && currentPosition != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(items.get(currentPosition), currentPosition);
                }
            }
        });
    }

    @Override
    public IndicatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IndicatorView view = new IndicatorView(context);
        // A width of 0 or less leaves the width to the IndicatorView. When a width is set, the
        // height wraps its content.
        if(itemWidth > 0) {
            RecyclerView.LayoutParams p = new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(p);
        }
        if(hasPadding) {
            view.setWrapperPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        return new IndicatorViewHolder(view);
    }

    public void setSpanCount(int spanCount){
        this.spanCount = spanCount;
    }
    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    public static class IndicatorViewHolder extends RecyclerView.ViewHolder {

        public IndicatorView indicator;
        public IndicatorViewHolder(View view) {
            super(view);
            // The cast holds because onCreateViewHolder always creates an IndicatorView.
            this.indicator = (IndicatorView) view;
        }

    }

    public void setItemWidth(int itemWidth){
        this.itemWidth = itemWidth;
    }

    public static interface IndicatorItemClickListener{
        void onItemClick(KeyValueEntity item, int position);
    }

    public void setItemClickListener(IndicatorItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Sets the flag, so from then on every newly created view holder gets this wrapper padding.
     * Existing views keep their old padding.
     */
    public void setIndicatorPadding(int left, int top, int right, int bottom){
        hasPadding = true;
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setShowDividers(boolean showDividers) {
        this.showDividers = showDividers;
    }

    public void setValueUp(boolean valueUp) {
        this.valueUp = valueUp;
    }
}
