/*
 * Shows owned-info entries, each row a title over a nested list of owners that its own
 * PaymentHouseOwnerAdapter draws. The constructor keeps the caller's list itself, so later changes
 * to it show only after the caller notifies the adapter. Each holder gets its nested adapter and a
 * LinearLayoutManager once, when it is created, and binding only swaps that nested adapter's data,
 * so recycled rows reuse the nested list. Row taps go to an optional item listener.
 */
package app.payment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.PaymentOwnedInfoEntity;

import java.util.List;

import v2.ClickTracker;

public class PaymentOwnedAdapter extends RecyclerView.Adapter<PaymentOwnedAdapter.OwnedViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<PaymentOwnedInfoEntity> ownedInfos;
    private Context context;
    private OnOwnedItemClickListener itemClickListener;
    private OwnerChangeListener ownerChangeListener;

    public PaymentOwnedAdapter(Context con, List<PaymentOwnedInfoEntity> list) {
        context = con;
        ownedInfos = list;
    }

    @Override
    public void onBindViewHolder(@NonNull OwnedViewHolder holder, final int position) {
        final PaymentOwnedInfoEntity entity = ownedInfos.get(position);
        holder.titleLeftText.setText(entity.getObjName());
        // setDataList copies the entity's owner list into the nested adapter; null shows an empty
        // nested list.
        holder.adapter.setDataList(entity.getCustDatas());
        // A new listener replaces the one from this holder's previous row on each bind.
        holder.wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (itemClickListener != null) {
                    // Looks the entity up again at click time, using the position captured when
                    // this row was bound.
                    itemClickListener.onItemClick(ownedInfos.get(position), position);
                }
            }
        });

    }

    @NonNull
    @Override
    public OwnedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_send_result, null);
        OwnedViewHolder viewHolder = new OwnedViewHolder(view);
        // Built per holder, not per bind, so binding a row never creates a new nested adapter.
        viewHolder.adapter = new PaymentHouseOwnerAdapter(context);
        // The default LinearLayoutManager lays the owners out vertically.
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.recyclerView.setAdapter(viewHolder.adapter);
        return viewHolder;
    }

    public static class OwnedViewHolder extends RecyclerView.ViewHolder {
        public TextView titleLeftText;
        public TextView reasonText;
        public TextView titleRightText;
        public RecyclerView recyclerView;
        public PaymentHouseOwnerAdapter adapter;
        public LinearLayout wrapper;

        public OwnedViewHolder(@NonNull View ownedView) {
            super(ownedView);
            titleLeftText = (TextView) ownedView.findViewById(R.id.tv_title_left);
            reasonText = (TextView) ownedView.findViewById(R.id.mTvReson);
            titleRightText = (TextView) ownedView.findViewById(R.id.tv_title_right);
            recyclerView = (RecyclerView) ownedView.findViewById(R.id.rv);
            wrapper = (LinearLayout) ownedView.findViewById(R.id.ll_wrapper);

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return ownedInfos == null ? 0 : ownedInfos.size();
    }

    public interface OnOwnedItemClickListener {
        /**
         * Gets the tapped entry and its bound position.
         */
        void onItemClick(PaymentOwnedInfoEntity entity, int position);
    }

    public void setItemClickListener(OnOwnedItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOwnerChangeListener(OwnerChangeListener listener) {
        ownerChangeListener = listener;
    }

    public interface OwnerChangeListener {

    }
}
