/*
 * Renders key-value pairs as rows, with the key in the title text and the value in the
 * content_left text. Rows have no click handling, and the adapter keeps no state beyond its
 * context and list.
 */
package app.butler.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;

import java.util.List;

public class PaymentGridAdapter extends RecyclerView.Adapter<PaymentGridAdapter.PaymentGridViewHolder> {

    private final Context context;
    private List<KeyValueEntity> items;

    public PaymentGridAdapter(Context context, List<KeyValueEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public PaymentGridViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // With a null parent, the XML layout attributes of the item's root element are dropped. No
        // params are set here, so RecyclerView's layout manager supplies its default ones.
        View root = View.inflate(context, R.layout.item_payment_grid, null);
        PaymentGridViewHolder viewHolder = new PaymentGridViewHolder(root);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(PaymentGridViewHolder holder, int position) {
        KeyValueEntity entity = items.get(position);
        holder.titleText.setText(entity.getKey());
        holder.contentText.setText(entity.getValue());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    public static class PaymentGridViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView contentText;

        public PaymentGridViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.title);
            contentText = (TextView) itemView.findViewById(R.id.content_left);
        }
    }
}
