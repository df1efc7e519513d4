/*
 * Shows owner entries in a RecyclerView, one row per entity, with the owner name in the middle
 * text. The adapter keeps its own list, which setDataList refills, and passes row taps and
 * phone-icon taps to two optional listeners set from outside. A phone tap turns the entity's
 * mobile string into a list of numbers split on commas before handing it to the phone listener.
 * The phone icon starts hidden in each new holder, and binding does not change that.
 */
package app.payment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.PaymentHouseOwnerEntity;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

/**
 * 业主信息的适配器
 *
 */
public class PaymentHouseOwnerAdapter extends RecyclerView.Adapter<PaymentHouseOwnerAdapter.HouseOwnerViewHolder> {

    /**
     * Created once and only cleared and refilled by setDataList, so the caller's list is copied
     * into this one rather than shared.
     */
    private List<PaymentHouseOwnerEntity> owners = new ArrayList<>();
    /**
     * Used only to inflate row views in onCreateViewHolder.
     */
    private Context context;
    /**
     * May stay null; a row tap is then only tracked and nothing else happens.
     */
    private OnOwnerClickListener ownerClickListener;
    private OnPhoneClickListener phoneClickListener;

    public PaymentHouseOwnerAdapter(@NonNull Context con) {
        context = con;
    }

    public void setOnOwnerClickListener(OnOwnerClickListener listener) {
        ownerClickListener = listener;
    }

    public void setOnPhoneClickListener(OnPhoneClickListener listener) {
        phoneClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final HouseOwnerViewHolder holder, final int position) {
        // The phone handler keeps this entity, while the row handler reads owners.get(position)
        // again at click time.
        final PaymentHouseOwnerEntity entity = owners.get(position);
        holder.middleText.setText(entity.getOwnerName());
        // A new listener is set on each bind and replaces the one left from the row this holder
        // showed before.
        holder.phoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking runs on every tap, even when no phone listener is set.
                ClickTracker.onClick(v);
                if (phoneClickListener != null) {
                    List<String> phones = new ArrayList<>();
                    // A null or empty mobile leaves the list empty, and the listener is still
                    // called, with zero numbers.
                    if (!TextUtils.isEmpty(entity.getMobile())) {
                        // For "a,b" the list is ["a","b"]; pieces are not trimmed, and split drops
                        // trailing empty strings, so "a," gives ["a"] while ",a" gives ["", "a"].
                        if (entity.getMobile().contains(",")) {
                            for (String phone : entity.getMobile().split(",")) {
                                phones.add(phone);
                            }
                        } else {
                            phones.add(entity.getMobile());
                        }
                    }
                    phoneClickListener.onPhoneClick(phones);
                }
            }
        });

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (ownerClickListener != null) {
                    // Uses the position captured at bind time; setDataList calls
                    // notifyDataSetChanged, so rows are bound again and get a fresh position after
                    // each data change.
                    ownerClickListener.onOwnerClick(owners.get(position), position);
                }
            }
        });
    }

    @NonNull
    @Override
    public HouseOwnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent drops the root's layout params, so full width and wrap-content
        // height are set on the next line.
        View ownerView = View.inflate(context, R.layout.item_payment_house_owner, null);
        ownerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new HouseOwnerViewHolder(ownerView);
    }

    public static class HouseOwnerViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView leftText;
        public TextView middleText;
        public ImageView phoneIcon;

        public HouseOwnerViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            leftText = (TextView) itemView.findViewById(R.id.tv_left);
            middleText = (TextView) itemView.findViewById(R.id.tv_middle);
            phoneIcon = (ImageView) itemView.findViewById(R.id.iv_phone);
            // Every holder starts with the icon gone.
            phoneIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return owners == null ? 0 : owners.size();
    }

    /**
     * Copies the given owners into this adapter's own list; null leaves it empty. The whole list
     * is then redrawn.
     */
    public void setDataList(List<PaymentHouseOwnerEntity> datas) {
        // Clearing first means rows from the previous data do not stay when the new list is
        // shorter or null.
        owners.clear();
        if (datas != null) {
            owners.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public interface OnOwnerClickListener {
        /**
         * Gets the tapped row's entity and its position as captured at bind time.
         */
        void onOwnerClick(PaymentHouseOwnerEntity entity, int position);
    }

    public interface OnPhoneClickListener {
        /**
         * The list holds the split mobile numbers and may be empty.
         */
        void onPhoneClick(List<String> phones);
    }

}
