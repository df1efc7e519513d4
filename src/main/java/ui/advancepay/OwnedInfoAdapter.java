/*
 * Shows payment items, each with a name, a formatted fee and a nested list of its house owners.
 * Each outer row builds its own HouseOwnerAdapter once; each bind refills it with that item's
 * owners and rewires its callbacks. Phone taps from the nested list pass up through
 * PhoneSelectListener. A tap on the row wrapper or on any owner inside it reports the outer item
 * and its position to OwnedItemClickListener.
 */
package ui.advancepay;

import android.content.Context;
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

import app.util.MoneyFormatter;

import java.util.List;

public class OwnedInfoAdapter extends RecyclerView.Adapter<OwnedInfoAdapter.OwnedInfoViewHolder> {
    /**
     * The caller's list as given and read directly; getItemCount treats null as empty.
     */
    private List<PaymentOwnedInfoEntity> ownedInfos;
    private Context context;
    private PhoneSelectListener phoneSelectListener;
    private OwnedItemClickListener ownedItemClickListener;

    public OwnedInfoAdapter(Context context, List<PaymentOwnedInfoEntity> infos) {
        this.context = context;
        this.ownedInfos = infos;
    }

    @Override
    public void onBindViewHolder(OwnedInfoViewHolder holder, final int position) {
        PaymentOwnedInfoEntity model = ownedInfos.get(position);
        holder.titleLeft.setText(model.getObjName());
        holder.titleRight.setText(MoneyFormatter.formatMoney(model.getFeeAmount(), false, -1.0));

        List<PaymentHouseOwnerEntity> custDatas = model.getCustDatas();
        // setDataList copies the owners and refreshes the nested list, so a recycled row drops the
        // previous item's owners.
        holder.ownerAdapter.setDataList(custDatas);

        // Listeners are set again on every bind, so a recycled nested adapter forwards to this
        // adapter's listeners for the current position.
        holder.ownerAdapter.setPhoneClickListener(new HouseOwnerAdapter.PhoneClickListener() {
            @Override
            public void onPhonesSelected(List<String> phones) {
                if (phoneSelectListener != null) {
                    phoneSelectListener.onPhonesSelected(phones);
                }
            }
        });

        //整个控件的点击事件
        holder.wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v2.ClickTracker.onClick(v);
                if (ownedItemClickListener != null) {
                    ownedItemClickListener.onItemClick(ownedInfos.get(position), position);
                }
            }
        });

        holder.ownerAdapter.setOwnerClickListener(new HouseOwnerAdapter.OwnerClickListener() {
            @Override
            public void onOwnerClick(PaymentHouseOwnerEntity ownerEntityParam, int positionParam) {
                if (ownedItemClickListener != null) {
                    ownedItemClickListener.onItemClick(ownedInfos.get(position), position);
                }
            }
        });
    }

    @Override
    public OwnedInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The nested adapter and its vertical layout manager are set up once per holder here, so
        // binding only swaps data and listeners.
        View view = View.inflate(context, R.layout.item_advancepay_house_info, null);
        OwnedInfoViewHolder holder = new OwnedInfoViewHolder(view);

        holder.ownerAdapter = new HouseOwnerAdapter(context);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerView.setAdapter(holder.ownerAdapter);
        return holder;
    }

    @Override
    public int getItemCount() {
        return ownedInfos == null ? 0 : ownedInfos.size();
    }

    /**
     * ownerAdapter is assigned by onCreateViewHolder, not by this constructor, so a holder built
     * any other way has no nested adapter.
     */
    public static class OwnedInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleLeft;
        public TextView titleRight;
        public RecyclerView recyclerView;
        public HouseOwnerAdapter ownerAdapter;
        public LinearLayout wrapper;
        public AppCompatCheckBox checkBox;

        public OwnedInfoViewHolder(View itemView) {
            super(itemView);
            titleLeft = (TextView) itemView.findViewById(R.id.tv_title_left);
            titleRight = (TextView) itemView.findViewById(R.id.tv_title_right);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv);
            wrapper = (LinearLayout) itemView.findViewById(R.id.ll_wrapper);
            checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.checkBox);
        }
    }

    public interface PhoneSelectListener {
        void onPhonesSelected(List<String> phones);
    }

    public interface OwnedItemClickListener {
        void onItemClick(PaymentOwnedInfoEntity ownerInfoEntity, int position);
    }

    public void setPhoneSelectListener(PhoneSelectListener phoneSelectListener) {
        this.phoneSelectListener = phoneSelectListener;
    }

    public void setOwnedItemClickListener(OwnedItemClickListener ownedItemClickListener) {
        this.ownedItemClickListener = ownedItemClickListener;
    }
}
