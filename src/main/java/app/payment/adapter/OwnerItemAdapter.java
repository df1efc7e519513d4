/*
 * Renders each fee type as a PaymentDetailItemView showing its sub-items, a type label, a total
 * and a select image drawn from the item's isB flag. Events raised inside each detail view are
 * re-sent through OwnerItemListener with this row's position added. Taps on the select image only
 * report the position, so the image changes only after isB is changed and the row is rebound.
 * hasCheckedItem scans the same isB flags.
 */
package app.payment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.payment.api.entity.PaymentDetailFinalEntity;
import com.galnodor.payment.api.entity.PaymentDetailOwnerEntity;
import com.galnodor.payment.widget.PaymentDetailItemView;
import com.galnodor.staff.R;

import v2.ClickTracker;
import app.util.MoneyFormatter;
import app.util.ResourceUtils2;

import java.util.List;

public class OwnerItemAdapter extends RecyclerView.Adapter<OwnerItemAdapter.OwnerItemHolder>{
    private Context context;
    private List<PaymentDetailFinalEntity> items;
    private OwnerItemListener ownerItemListener;

    public OwnerItemAdapter(Context context, List<PaymentDetailFinalEntity> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 看是否有选中的item
     */
    public boolean hasCheckedItem() {
        // Returns at the first item with isB set, and false for an empty list.
        for (int i = 0; i < items.size(); i++) {
            PaymentDetailFinalEntity item = items.get(i);
            if (item.isB()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(final OwnerItemHolder holder, final int position) {
        // Binding is skipped when the list is null or has no entry at position, leaving the
        // recycled view as it was.
        if (items != null && items.size() > position) {
            final PaymentDetailFinalEntity item = items.get(position);
            holder.detailView.setDataList(item.getSubTypeEntityList());
            holder.detailView.setLeftText(item.getTypeEntity().getPayType());
            holder.detailView.setRightText(ResourceUtils2.getString(R.string.payment_total)+ MoneyFormatter.formatMoney(item.getTypeEntity().getFeeAmount(),false,-1));
            // The listener is replaced on every bind so it captures this row's position.
            holder.detailView.setOnOwnerItemClickListener(new PaymentDetailItemView.OwnerItemClickListener() {
                @Override
                public void onOwnerChildClick(PaymentDetailOwnerEntity entity, int position) {
                    // Passes the inner entity and index through unchanged; this row's position is
                    // not added.
                    if(ownerItemListener!=null){
                        ownerItemListener.onOwnerClick(entity,position);
                    }
                }

                @Override
                public void onOwnerItemClick(int childPosition) {
                    if(ownerItemListener!=null){
                        // The inner callback's index becomes the second argument, with this row's
                        // position first.
                        ownerItemListener.onChildClick(position,childPosition);
                    }
                }

                @Override
                public void onOwnerChildChanged(int adapterPosition, int childPosition) {
                    if(ownerItemListener!=null){
                        // Arguments shift one place: this row's position goes first, then the two
                        // inner indexes in their original order.
                        ownerItemListener.onChildCheck(position,adapterPosition,childPosition);
                    }
                }
            });
            holder.detailView.selectImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClick(view);
                    // The image is not flipped here. It changes only when the item is rebound with
                    // a new isB value.
                    if(ownerItemListener!=null){
                        ownerItemListener.onCheckToggle(position);
                    }
                }
            });
            if(item.isB()){
                holder.detailView.selectImage.setImageResource(R.drawable.sel_check);
            }else{
                holder.detailView.selectImage.setImageResource(R.drawable.sel_nor);
            }
        }

    }

    @Override
    public OwnerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder wraps a PaymentDetailItemView, and the cast in OwnerItemHolder depends on
        // that.
        PaymentDetailItemView ownerView = new PaymentDetailItemView(context);
        return new OwnerItemHolder(ownerView);
    }

    public void setOwnerItemListener(OwnerItemListener ownerItemListener) {
        this.ownerItemListener = ownerItemListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class OwnerItemHolder extends RecyclerView.ViewHolder{
        public PaymentDetailItemView detailView;
        public OwnerItemHolder(View itemView) {
            super(itemView);
            this.detailView = (PaymentDetailItemView) itemView;
        }
    }

    public interface OwnerItemListener{
        void onChildClick(int adapterPosition,int childPosition);
        void onChildCheck(int adapterPosition,int checkChildPosition,int selectedChildPosition);
        void onOwnerClick(PaymentDetailOwnerEntity entity,int position);
        void onCheckToggle(int adapterPosition);
    }
}
