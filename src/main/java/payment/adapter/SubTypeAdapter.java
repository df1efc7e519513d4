/*
 * Shows fee subtypes, each row holding a title, price, selection icon, divider and a nested
 * OwnerAdapter2 list of that subtype's owners. Every holder creates its own nested adapter once,
 * and each bind refills it and swaps in a fresh owner listener for the current subtype. Taps are
 * passed up through the single SubTypeClickListener: the subtype icon as onItemClick, an owner's
 * icon as onSubItemClick with both positions, and an owner row as onOwnerClick. The icon follows
 * the entity's flag, so the caller must change the entities and refresh the adapter to see a new
 * state.
 */
package payment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.PaymentDetailFinalEntity;
import com.galnodor.payment.api.entity.PaymentDetailOwnerEntity;
import com.galnodor.payment.api.entity.PaymentDetailSubTypeEntity;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class SubTypeAdapter extends RecyclerView.Adapter<SubTypeAdapter.SubTypeViewHolder> {

    private Context context;
    private List<PaymentDetailSubTypeEntity> dataList = new ArrayList<>();
    /**
     * Declared and filled with an empty list but not read by any method here.
     */
    private List<PaymentDetailFinalEntity> finalEntities = new ArrayList<>();

    private SubTypeClickListener listener;

    public SubTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SubTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = View.inflate(context, R.layout.item_payment_detail_type, null);
        SubTypeViewHolder viewHolder = new SubTypeViewHolder(item);
        // The nested adapter and its layout manager are made once per holder, so rebinding only
        // swaps data and listener rather than rebuilding the inner list.
        viewHolder.ownerAdapter = new OwnerAdapter2(context);
        viewHolder.ownerList.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.ownerList.setAdapter(viewHolder.ownerAdapter);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SubTypeViewHolder holder, final int position) {
        PaymentDetailSubTypeEntity subTypeEntity = dataList.get(position);
        // Replaces the inner rows with this subtype's owners; a null owner list leaves the inner
        // list empty.
        holder.ownerAdapter.setDataList(dataList.get(position).getOwnerEntityList());

        holder.titleLeft.setText(subTypeEntity.getSubTypeName());
        holder.titleRight.setText(subTypeEntity.getFeePrice());
        // The last subtype hides its divider, e.g. with 3 subtypes only position 2 has none.
        if (position == dataList.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind because holders are recycled and the subtype
        // position it reports must match the row now shown.
        holder.ownerAdapter.setListener(new OwnerAdapter2.OwnerClickListener() {
            @Override
            public void onItemClick(int ownerPosition) {
                if (listener != null) {
                    // An owner icon tap becomes onSubItemClick carrying the subtype position from
                    // the outer bind and the owner position from the inner adapter.
                    listener.onSubItemClick(position, ownerPosition);
                }
            }

            @Override
            public void onOwnerClick(PaymentDetailOwnerEntity detailOwnerEntity, int position) {
                if (listener != null) {
                    listener.onOwnerClick(detailOwnerEntity, position);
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
        // The checked image follows the entity's check state (isB).
        if (dataList.get(position).isB()) {
            holder.selectImage.setImageResource(R.drawable.sel_check);
        } else {
            holder.selectImage.setImageResource(R.drawable.sel_nor);
        }
    }


    public void setListener(SubTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Copies the entries into the adapter's own list and redraws; a null argument just clears the
     * rows.
     */
    public void setDataList(List<PaymentDetailSubTypeEntity> dataList) {
        if (this.dataList != null) {
            this.dataList.clear();
            if (null != dataList) {
                this.dataList.addAll(dataList);
            }
            notifyDataSetChanged();
        }
    }


    public static class SubTypeViewHolder extends RecyclerView.ViewHolder {

        public TextView titleLeft, titleRight;
        public RecyclerView ownerList;
        public ImageView selectImage;
        public View divider;
        public OwnerAdapter2 ownerAdapter;


        public SubTypeViewHolder(View itemView) {
            super(itemView);
            titleLeft = (TextView) itemView.findViewById(R.id.tv_title_left);
            titleRight = (TextView) itemView.findViewById(R.id.tv_title_right);
            ownerList = (RecyclerView) itemView.findViewById(R.id.rv);
            divider = itemView.findViewById(R.id.v_divider);
            selectImage = (ImageView) itemView.findViewById(R.id.img_select);
        }
    }


    public interface SubTypeClickListener {
        void onOwnerClick(PaymentDetailOwnerEntity detailOwnerEntity, int ownerPosition);

        void onItemClick(int position);

        void onSubItemClick(int position, int ownerPosition);
    }

}
