/*
 * Lists house owners by name, each row with a phone icon, a QR-code icon and a whole-row tap. The
 * adapter owns its own list, which setDataList fills by copying the given entries before
 * refreshing every row. A phone tap turns the owner's mobile field into a list of numbers for
 * PhoneClickListener. A QR tap opens PaymentQrcodeCreateActivity from the stored context, and a
 * row tap hands the owner and its position to OwnerClickListener. If a listener is absent, its tap
 * is only tracked.
 */
package ui.advancepay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.advancepay.activity.PaymentQrcodeCreateActivity;
import com.galnodor.staff.bean.payment.PaymentHouseOwnerEntity;

import java.util.ArrayList;
import java.util.List;

public class HouseOwnerAdapter extends RecyclerView.Adapter<HouseOwnerAdapter.OwnerViewHolder> {
    /**
     * Starts empty and is only refilled by copying, so later changes to a list the caller passed
     * in do not reach the adapter.
     */
    private List<PaymentHouseOwnerEntity> owners = new ArrayList<>();
    private Context context;
    private PhoneClickListener phoneClickListener;
    private OwnerClickListener ownerClickListener;

    public HouseOwnerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(OwnerViewHolder holder, final int position) {
        final PaymentHouseOwnerEntity owner = owners.get(position);
        holder.middleText.setText(owner.getOwnerName());
        holder.phoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v2.ClickTracker.onClick(v);
                if (phoneClickListener != null) {
                    // The list is built only when a listener exists; an empty or null mobile field
                    // still produces an empty list that is passed on.
                    List<String> phones = new ArrayList<>();
                    if (!TextUtils.isEmpty(owner.getMobile())) {
                        // Several numbers share one field, separated by commas: "111,222" gives
                        // ["111", "222"], while "111," gives just ["111"] because split drops
                        // trailing empty strings.
                        if (owner.getMobile().contains(",")) {
                            String[] array = owner.getMobile().split(",");
                            for (String number : array) {
                                phones.add(number);
                            }
                        } else {
                            phones.add(owner.getMobile());
                        }
                    }

                    phoneClickListener.onPhonesSelected(phones);
                }

            }
        });
        holder.qrCodeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v2.ClickTracker.onClick(v);
                if (context != null) {
                    // The activity starts with no extras, so nothing about the owner on this row
                    // is passed to it.
                    Intent intent = new Intent(context, PaymentQrcodeCreateActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v2.ClickTracker.onClick(v);
                if (ownerClickListener != null) {
                    // Reads the owner again using the position captured when the row was bound.
                    ownerClickListener.onOwnerClick(owners.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return owners == null ? 0 : owners.size();
    }

    @Override
    public OwnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null parent leaves the row without layout params, so they are set
        // here to full width and content height.
        View view = View.inflate(context, R.layout.item_advancepay_house_owner, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new OwnerViewHolder(view);
    }

    /**
     * rootView is the whole inflated row and receives the row tap; the other views are looked up
     * by id once per holder.
     */
    public static class OwnerViewHolder extends RecyclerView.ViewHolder {
        public TextView leftText;
        public TextView middleText;
        public ImageView phoneIcon;
        public ImageView qrCodeIcon;
        public View rootView;
        public OwnerViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            leftText = (TextView) itemView.findViewById(R.id.tv_left);
            middleText = (TextView) itemView.findViewById(R.id.tv_middle);
            phoneIcon = (ImageView) itemView.findViewById(R.id.iv_phone);
            qrCodeIcon = (ImageView) itemView.findViewById(R.id.iv_qr_code);
        }
    }

    public interface PhoneClickListener {
        public void onPhonesSelected(List<String> phones);

    }

    public interface OwnerClickListener {
        public void onOwnerClick(PaymentHouseOwnerEntity ownerEntity, int position);
    }

    public void setPhoneClickListener(PhoneClickListener phoneClickListener) {
        this.phoneClickListener = phoneClickListener;
    }

    public void setOwnerClickListener(OwnerClickListener ownerClickListener) {
        this.ownerClickListener = ownerClickListener;
    }

    /**
     * Clears the list and then copies, so passing null empties it; notifyDataSetChanged redraws
     * every row because no finer change is reported.
     */
    public void setDataList(List<PaymentHouseOwnerEntity> datas) {
        if (this.owners != null) {
            this.owners.clear();
            if (datas != null) {
                this.owners.addAll(datas);
            }
            notifyDataSetChanged();
        }
    }
}
