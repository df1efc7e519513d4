/*
 * Binds advance-payment entries into PrepaidInputLayout rows, filling in a default set of month
 * options when an entry has none. Price edits and check changes made in the layout are written
 * back into the entry and announced over EventBus. Price edits post REFRESH_CALL_BILL_ONLY tagged
 * with eventCode, and check changes post REFRESH_CALL_BILL. A check is refused with a toast when
 * the entry has neither an amount nor a chosen month option.
 */
package payment.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.common.oldarch.eventbus.ClientEvent;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.CallBillEntity;
import com.galnodor.payment.widget.PrepaidInputLayout;

import app.util.ToastUtils2;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 预存
 */
public class PrepaidAdapter extends BaseQuickAdapter<CallBillEntity.ObjectsEntity.AdvancePaymentEntity, BaseViewHolder> {
    /**
     * A comma-separated list of month counts, each of which must parse as an integer.
     */
    private final String monthOptions;
    private final int eventCode;

    public PrepaidAdapter(String monthOptions, int eventCode) {
        super(R.layout.payment_item_advance);
        this.monthOptions = monthOptions;
        this.eventCode = eventCode;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CallBillEntity.ObjectsEntity.AdvancePaymentEntity item) {
        PrepaidInputLayout layout = baseViewHolder.getView(R.id.prepaid_layout);
        if (item.getMonthList() == null || item.getMonthList().size() == 0) {
            List<CallBillEntity.ObjectsEntity.AdvancePaymentEntity.PaymentMonthEntity> lst = new ArrayList<>();
            // Example: "3,6,9,12" builds four options, which are then reversed into 12, 9, 6 and 3
            // months; an empty or null value falls back to that same default.
            String options = !TextUtils.isEmpty(monthOptions) ? monthOptions : "3,6,9,12";
            String[] optionArr = options.split(",");
            for (String option : optionArr) {
                lst.add(lst.size(), new CallBillEntity.ObjectsEntity.AdvancePaymentEntity.PaymentMonthEntity(option + "个月", Integer.parseInt(option)));
            }
            Collections.reverse(lst);
            // The list is stored in the entity, so later binds reuse it and keep any month
            // selection instead of rebuilding it.
            item.setMonthList(lst);
        }

        layout.bindData(item);
        layout.setOnPriceChangeListener((price) -> onPriceChanged(item, price));
        layout.setOnCheckedListener((checked) -> onCheckedChanged(item, checked));
        // The entity's own checked flag is applied last, after its data and listeners are bound.
        layout.setChecked(item.isChecked());
    }

    private void onPriceChanged(CallBillEntity.ObjectsEntity.AdvancePaymentEntity item, String price) {
        item.setInputAmount(price);
        EventBus.getDefault().post(new ClientEvent(ClientEvent.REFRESH_CALL_BILL_ONLY, eventCode));
    }

    private static void onCheckedChanged(CallBillEntity.ObjectsEntity.AdvancePaymentEntity item, boolean checked) {
        boolean isAnyMonthSelected = false;
        for (int i = 0; i < item.getMonthList().size(); i++) {
            if (item.getMonthList().get(i).isChecked()) {
                isAnyMonthSelected = true;
                break;
            }
        }
        // An empty amount or exactly "0" counts as no amount, while a value such as "0.00" passes
        // this check.
        if (checked && (TextUtils.isEmpty(item.getInputAmount()) || "0".equals(item.getInputAmount()))) {
            if (!isAnyMonthSelected) {
                ToastUtils2.showShortToast("请输入预存的金额");
                return;
            }
        }

        // On success the flag is stored before the event is posted, so receivers see the new
        // state.
        item.setChecked(checked);
        EventBus.getDefault().post(new ClientEvent(ClientEvent.REFRESH_CALL_BILL));
    }
}
