/*
 * Shows the months available for an advance payment. Each month is priced as its multiple times a
 * shared unit price, and checked months get a highlighted border.
 */
package payment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.CallBillEntity;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public class PaymentMonthAdapter extends BaseQuickAdapter<CallBillEntity.ObjectsEntity.AdvancePaymentEntity.PaymentMonthEntity, BaseViewHolder> {

    /**
     * Shared by all rows. It must be set through setUnitPrice before rows bind, because convert
     * parses it with BigDecimal. Example: multiple "3" with unit price "25.5" shows "76.5元".
     */
    private String unitPrice;

    public PaymentMonthAdapter() {
        super(R.layout.payment_item_month);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CallBillEntity.ObjectsEntity.AdvancePaymentEntity.PaymentMonthEntity item) {
        helper.setText(R.id.tv_month, item.getMonth());
        BigDecimal multiple = new BigDecimal(item.getMultiple());
        BigDecimal unitPriceB = new BigDecimal(unitPrice);
        BigDecimal money = multiple.multiply(unitPriceB);
        helper.setText(R.id.tv_money, money +"元");
        if(item.isChecked()){
            helper.setBackgroundResource(R.id.ll_month, R.drawable.yellow_border_checked_bg);
        }else {
            helper.setBackgroundResource(R.id.ll_month, R.drawable.yellow_border_bg);
        }
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
        // Redraws every row, because each displayed price depends on this value.
        this.notifyDataSetChanged();
    }
}
