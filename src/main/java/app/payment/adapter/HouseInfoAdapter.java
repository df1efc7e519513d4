/*
 * Shows one row per owed-fee house entry, with a name, a formatted fee amount, an optional
 * checkbox, an optional reason line and a nested owner list drawn by its own HouseOwnerAdapter.
 * Binding sends the row click and every nested owner click down the same path. When the checkbox
 * is visible, the click toggles selection and posts the new selected total over EventBus;
 * otherwise it goes to the HouseItemListener. Phone taps from the nested list are forwarded
 * unchanged to the PhoneListener. The list passed in is kept by reference, and the clickCheck
 * flags of its entries are the selection state that the count reads.
 */
package app.payment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.PaymentHouseOwnerEntity;
import com.galnodor.staff.bean.payment.PaymentOwnedInfoEntity;

import org.greenrobot.eventbus.EventBus;
import app.holder.IntHolder;
import v2.ClickTracker;
import app.util.MoneyFormatter;
import app.util.ToastUtils2;

import java.util.List;

public class HouseInfoAdapter extends RecyclerView.Adapter<HouseInfoAdapter.HouseInfoHolder>{
    private Context context;
    /**
     * The caller's list, held by reference. getItemCount treats null as empty, and
     * handleCheckClick counts checked entries across all of it.
     */
    private List<PaymentOwnedInfoEntity> wrapperItems;
    private HouseItemListener itemListener;
    private PhoneListener phoneListener;

    public HouseInfoAdapter(Context context, List<PaymentOwnedInfoEntity> items) {
        this.context = context;
        this.wrapperItems = items;
    }

    @Override
    public void onBindViewHolder(final HouseInfoHolder holder,@SuppressLint("RecyclerView") final int position) {
        final PaymentOwnedInfoEntity model = wrapperItems.get(position);
        holder.titleLeft.setText(model.getObjName());
        holder.titleRight.setText(MoneyFormatter.formatMoney(model.getFeeAmount(),false,-1));
        // The checkbox is reset from the model on every bind, because a recycled holder still
        // shows the previous row's state.
        holder.checkBox.setChecked(model.isClickCheck());
        if(model.isCheckboxVisibile()){
            holder.checkBox.setVisibility(View.VISIBLE);
        }else{
            holder.checkBox.setVisibility(View.GONE);
        }
        // Only "否" shows the reason text. "是", any other value and null all hide the line, so a
        // recycled row never keeps a stale reason.
        if("是".equals(model.getIsReminder())){
            holder.sendText.setVisibility(View.GONE);
        }else if("否".equals(model.getIsReminder())){
            holder.sendText.setVisibility(View.VISIBLE);
            holder.sendText.setText(model.getNotReminderReson());
        }else{
            holder.sendText.setVisibility(View.GONE);
        }

        // The nested adapter belongs to this holder and is reused. setDataList replaces its rows,
        // and the listeners below are replaced on each bind.
        final List<PaymentHouseOwnerEntity> houseOwners = model.getCustDatas();
        holder.ownerAdapter.setDataList(houseOwners);
        holder.ownerAdapter.setPhoneListener(new HouseOwnerAdapter.OwnerPhoneListener() {
            @Override
            public void onPhonesClick(List<String> phones) {
                if(phoneListener!=null){
                    phoneListener.onPhonesClick(phones);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // A visible checkbox consumes the click, so the item listener fires only for rows
                // whose checkbox is hidden.
                if(handleCheckClick(holder,model)){
                    return;
                }
                if(itemListener!=null){
                    itemListener.onItemClick(wrapperItems.get(position),position);
                }
            }
        });
        // A tap on an owner row inside the nested list acts like a tap on the house row itself;
        // the owner and its index are not passed on.
        holder.ownerAdapter.setItemListener(new HouseOwnerAdapter.HouseOwnerItemListener() {
            @Override
            public void onItemClick(PaymentHouseOwnerEntity owner, int ownerPosition) {
                if(handleCheckClick(holder,wrapperItems.get(position))){
                    return;
                }
                if(itemListener!=null){
                    itemListener.onItemClick(wrapperItems.get(position),position);
                }
            }
        });
    }

    /**
     * Returns true whenever the checkbox is visible, whether it toggled or only showed a toast,
     * and false when it is hidden. A non-empty notReminderMsg blocks the toggle first, then an
     * empty whId does. On a toggle the view and the model are flipped together and every entry is
     * counted. For example, with three entries of which one was checked, checking a second posts
     * IntHolder(2).
     */
    private boolean handleCheckClick(HouseInfoHolder holder,PaymentOwnedInfoEntity model){
        if(holder.checkBox.getVisibility() == View.VISIBLE){
            //如果不可点
            if(!TextUtils.isEmpty(model.getNotReminderMsg())){
                ToastUtils2.showShortToast(model.getNotReminderMsg());
                return true;
            }
            if(TextUtils.isEmpty(model.getWhId())){
                ToastUtils2.showShortToast("该资源未获取到围合ID");
                return true;
            }
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
            model.setClickCheck(!model.isClickCheck());
            int selectCount = 0;
            for(PaymentOwnedInfoEntity infoModel:wrapperItems){
                if(infoModel.isClickCheck()){
                    selectCount++;
                }
            }
            EventBus.getDefault().post(new IntHolder(selectCount));
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return wrapperItems == null ?0:wrapperItems.size();
    }

    @Override
    public HouseInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not applied
        // here.
        View v = View.inflate(context, R.layout.item_payment_house_info,null);
        HouseInfoHolder houseInfoHolder = new HouseInfoHolder(v);
        // Each holder gets its own owner adapter and layout manager once, at creation; later binds
        // only swap the data.
        houseInfoHolder.ownerAdapter = new HouseOwnerAdapter(context);
        houseInfoHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        houseInfoHolder.recyclerView.setAdapter(houseInfoHolder.ownerAdapter);
        return houseInfoHolder;
    }

    public static class HouseInfoHolder extends RecyclerView.ViewHolder{
        public TextView titleLeft;
        public TextView titleRight;
        public RecyclerView recyclerView;
        public HouseOwnerAdapter ownerAdapter;
        public LinearLayout wrapper;
        public TextView sendText;
        public AppCompatCheckBox checkBox;
        public HouseInfoHolder(View itemView) {
            super(itemView);
            titleLeft = itemView.findViewById(R.id.tv_title_left);
            titleRight = itemView.findViewById(R.id.tv_title_right);
            recyclerView = itemView.findViewById(R.id.rv);
            wrapper = itemView.findViewById(R.id.ll_wrapper);
            sendText = itemView.findViewById(R.id.tv_send);
            checkBox = itemView.findViewById(R.id.checkBox);
        }
    }

    public void setPhoneListener(PhoneListener phoneListener) {
        this.phoneListener = phoneListener;
    }

    public void setItemListener(HouseItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface HouseItemListener{
        void onItemClick(PaymentOwnedInfoEntity model,int position);
    }

    public interface PhoneListener{
        void onPhonesClick(List<String> phones);
    }
}
