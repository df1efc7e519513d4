/*
 * Lets the user pick one reason from a list of key/value entries, showing each entry's value as
 * its label. Selection lives in the entries' own selected flags, and the adapter keeps a reference
 * to the caller's list rather than a copy. A tap clears every flag, sets the tapped one, redraws
 * all rows and then tells the optional ReasonClickListener which entry and position were chosen.
 * Because the flags are written on the caller's entities, the caller can read the current choice
 * straight from its list.
 */
package payment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.payment.R;

import app.util.ResourceUtils2;

import java.util.List;

import v2.ClickTracker;

/**
 * @Description:修改理由
 */
 public  class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder> {

    private Context context;
    private List<KeyValueEntity> items;
    private ReasonClickListener listener;

    public ReasonAdapter(Context context, List<KeyValueEntity> items) {
        // The list is stored by reference: selection changes made here are visible to the caller,
        // and entries the caller adds show up after a notify.
        this.items = items;
        this.context = context;
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = View.inflate(context, R.layout.item_payment_update_reason, null);
        return new ReasonViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, final int position) {
        final KeyValueEntity item = items.get(position);
        holder.label.setText(item.getValue());
        // Selected rows show the indicator and a tinted background; unselected rows use INVISIBLE
        // so the indicator keeps its space and the label does not shift.
        if (item.isSelected()) {
            holder.indicator.setVisibility(View.VISIBLE);
            holder.wrapper.setBackgroundColor(ResourceUtils2.getColor(R.color.yellow_F39800_10));
        } else {
            holder.indicator.setVisibility(View.INVISIBLE);
            holder.wrapper.setBackgroundColor(Color.TRANSPARENT);
        }
        holder.wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Clearing every entry before setting the tapped one keeps at most one selected,
                // e.g. tapping row 2 while row 0 was selected leaves only row 2 set.
                for (KeyValueEntity entity : items) {
                    entity.setSelected(false);
                }
                item.setSelected(true);
                // A full redraw is needed because the row that lost its selection may be anywhere
                // in the list, not just the tapped one.
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });
    }


    public void setListener(ReasonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor yields zero rows instead of failing.
        return items == null ? 0 : items.size();
    }



    public static class ReasonViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout wrapper;
        private ImageView indicator;
        private TextView label;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            wrapper = itemView.findViewById(R.id.rl_wrapper);
            label = itemView.findViewById(R.id.tv_left);
            indicator = itemView.findViewById(R.id.iv_indicator);
        }
    }

    public interface ReasonClickListener {
        void onItemClick(KeyValueEntity data, int position);
    }


}
