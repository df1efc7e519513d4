/*
 * Shows a list of fee owners, each row giving owner, month and formatted amount plus a selection
 * icon. The caller fills rows through setDataList and receives taps through an OwnerClickListener
 * set with setListener. Tapping the row reports the entity and its position through onOwnerClick,
 * and tapping the icon reports only the position through onItemClick. The icon is drawn from the
 * entity's isOwner flag at bind time, so the adapter never changes selection itself. Whoever
 * handles the callback must update the entities and refill or notify the adapter.
 */
package payment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.MoneyFormatter;

import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.PaymentDetailOwnerEntity;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class OwnerAdapter2 extends RecyclerView.Adapter<OwnerAdapter2.OwnerViewHolder> {

    private Context context;
    /**
     * Starts as an empty list, so the null check in setDataList always passes and getItemCount
     * returns 0 until data arrives.
     */
    private List<PaymentDetailOwnerEntity> dataList = new ArrayList<>();
    private OwnerClickListener listener;

    public OwnerAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public OwnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root view's layout params are not taken from the
        // RecyclerView.
        View item = View.inflate(context, R.layout.item_payment_detail_owner, null);
        OwnerViewHolder viewHolder = new OwnerViewHolder(item);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final OwnerViewHolder holder, final int position) {
        PaymentDetailOwnerEntity ownerEntity = dataList.get(position);
        holder.ownerText.setText(ownerEntity.getFeeOwner());
        holder.monthText.setText(ownerEntity.getFeeMonth());
        // The amount string is produced by MoneyFormatter from the entity's raw fee amount; the
        // other two arguments are passed through unchanged.
        holder.amountText.setText(MoneyFormatter.formatMoney(ownerEntity.getFeeAmount(), true, -1.0));
        holder.wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (listener != null) {
                    // The entity is read again from the list at click time, using the position
                    // captured when the row was bound.
                    listener.onOwnerClick(dataList.get(position), position);
                }
            }
        });
        holder.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                listener.onItemClick(position);
            }
        });
        // A checked icon for entities flagged as owner, otherwise the normal icon; both branches
        // set an image so a recycled row never keeps the previous row's icon.
        if (dataList.get(position).isOwner()) {
            holder.selectImage.setImageResource(R.drawable.sel_check);
        } else {
            holder.selectImage.setImageResource(R.drawable.sel_nor);
        }
    }


    public void setListener(OwnerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * do not show until this is called again; passing null simply empties the list before the
     * redraw.
     */
    public void setDataList(List<PaymentDetailOwnerEntity> dataList) {
        if (this.dataList != null) {
            this.dataList.clear();
            if (null != dataList) {
                this.dataList.addAll(dataList);
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Caches the row's views once so binding does not repeat the findViewById lookups; the whole
     * row view serves as the click target.
     */
    public static class OwnerViewHolder extends RecyclerView.ViewHolder {

        public View wrapper;
        public TextView ownerText, monthText, amountText;
        public ImageView selectImage;

        public OwnerViewHolder(View itemView) {
            super(itemView);
            wrapper = itemView;
            ownerText = itemView.findViewById(R.id.tv_left);
            monthText = itemView.findViewById(R.id.tv_middle);
            amountText = itemView.findViewById(R.id.tv_right);
            selectImage = itemView.findViewById(R.id.img_select);
        }
    }


    public interface OwnerClickListener {
        void onItemClick(int position);

        void onOwnerClick(PaymentDetailOwnerEntity detailOwnerEntity, int ownerPosition);
    }

}
