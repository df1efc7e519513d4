/*
 * Lists the owners of one house, showing each owner's name with a phone icon; HouseInfoAdapter
 * uses it as its nested list. A tap on the icon turns the owner's mobile field into a list of
 * numbers for the OwnerPhoneListener. A tap on the row goes to the HouseOwnerItemListener with the
 * owner and its position. Rows come from an internal list that setDataList refills.
 */
package app.payment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.PaymentHouseOwnerEntity;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class HouseOwnerAdapter extends RecyclerView.Adapter<HouseOwnerAdapter.HouseOwnerHolder>{
    private Context context;
    /**
     * Owned by the adapter and filled by copying, so a caller's list object is not kept. Starts
     * empty.
     */
    private List<PaymentHouseOwnerEntity> houseOwners = new ArrayList<>();
    private OwnerPhoneListener phoneListener;
    private HouseOwnerItemListener itemListener;

    public HouseOwnerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(HouseOwnerHolder holder,@SuppressLint("RecyclerView") final int position) {
        final PaymentHouseOwnerEntity model = houseOwners.get(position);
        holder.nameText.setText(model.getOwnerName());
        holder.phoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // No phone list is built when no listener is set.
                if(phoneListener!=null){
                    List<String> phones = new ArrayList<>();
                    // Splits a comma-separated mobile field without trimming: "a,b" gives
                    // ["a","b"], while "a, b" gives ["a"," b"]. An empty or null field still calls
                    // the listener, with an empty list.
                    if(!TextUtils.isEmpty(model.getMobile())){
                        if(model.getMobile().contains(",")){
                            String[] mobiles = model.getMobile().split(",");
                            for(String mobile:mobiles){
                                phones.add(mobile);
                            }
                        }else{
                            phones.add(model.getMobile());
                        }
                    }
                    phoneListener.onPhonesClick(phones);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if(itemListener!=null){
                    itemListener.onItemClick(houseOwners.get(position),position);
                }
            }
        });
    }

    @Override
    public HouseOwnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(context, R.layout.item_payment_house_owner,null);
        // Inflating without a parent leaves the view without layout params, so full width and
        // wrap-content height are set here explicitly.
        v.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        return new HouseOwnerHolder(v);
    }

    @Override
    public int getItemCount() {
        return houseOwners==null ?0:houseOwners.size();
    }


    public static class HouseOwnerHolder extends RecyclerView.ViewHolder{
        public TextView leftText;
        public TextView nameText;
        public ImageView phoneIcon;
        public View itemView;
        public HouseOwnerHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            leftText = itemView.findViewById(R.id.tv_left);
            nameText = itemView.findViewById(R.id.tv_middle);
            phoneIcon = itemView.findViewById(R.id.iv_phone);
        }
    }


    public void setPhoneListener(OwnerPhoneListener phoneListener) {
        this.phoneListener = phoneListener;
    }

    public void setItemListener(HouseOwnerItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Clears the list, then copies the given owners; null leaves it empty. The whole nested list
     * is redrawn each time.
     */
    public void setDataList(List<PaymentHouseOwnerEntity> houseOwners) {
        if(this.houseOwners!=null){
            this.houseOwners.clear();
            if(houseOwners!=null){
                this.houseOwners.addAll(houseOwners);
            }
            notifyDataSetChanged();
        }
    }

    public interface OwnerPhoneListener{
        void onPhonesClick(List<String> phones);
    }

    public interface HouseOwnerItemListener{
        void onItemClick(PaymentHouseOwnerEntity model,int position);
    }
}
